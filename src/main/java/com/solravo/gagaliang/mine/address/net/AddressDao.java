/*
 * Wraps the six address calls of AddressNetService so that callers get results through an
 * RxNetCallback on the Android main thread. Each method reads an optional dialog flag, builds the
 * service from NetworkRequest with a fixed base URL, and runs the request on the io scheduler.
 * Each one subscribes with a BaseObserver that records its Disposable in disposables and passes
 * only the response's data payload, or the ApiException, to the callback. A single shared instance
 * comes from getInstance.
 */
package com.solravo.gagaliang.mine.address.net;

import android.content.Context;

import com.solravo.gagaliang.mine.address.bean.AddressInfoDataBean;
import com.solravo.gagaliang.mine.address.bean.AddressListDataBean;
import com.solravo.gagaliang.mine.address.body.AddressInfoBody;
import com.solravo.gagaliang.net.ApiException;
import com.solravo.gagaliang.net.BaseObserver;
import com.solravo.gagaliang.net.BaseRequestDao;
import com.solravo.gagaliang.net.BaseResponse;
import com.solravo.gagaliang.net.CommonNetBean;
import com.solravo.gagaliang.net.NetworkRequest;
import com.solravo.gagaliang.net.PageBody;
import com.solravo.gagaliang.net.RxNetCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AddressDao extends BaseRequestDao {

    /**
     * Created lazily by getInstance and reused by every later call.
     */
    private static AddressDao dao;

    public static AddressDao getInstance(){
        if (dao == null) {
            dao = new AddressDao();
        }
        return dao;
    }

    /**
     * Only the first isShowDialog value is read. Leaving it out, or passing null, means false, and
     * the flag goes to BaseObserver. The callback gets the CommonNetBean from the envelope, not
     * the whole BaseResponse.
     */
    public void deleteAddress(Context context, String sessionId, long addressId, final RxNetCallback<CommonNetBean<Boolean>> callback, boolean... isShowDialog){
        boolean isShow = false;
        if (isShowDialog != null && isShowDialog.length > 0) {
            isShow = isShowDialog[0];
        }

        NetworkRequest.getNetService(context, AddressNetService.class, "https://www.shop.example/api/")
                .deleteAddress(sessionId,addressId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<CommonNetBean<Boolean>>>(context,isShow) {
                    // The base class sees the Disposable first, then it is added to disposables so
                    // the request can be cancelled together with the others.
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    // Unlike onNext, this calls callback without a null check, so any caller that
                    // can see an error must pass a non-null callback.
                    @Override
                    public void onError(ApiException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onNext(BaseResponse<CommonNetBean<Boolean>> response) {
                        if (callback != null) {
                            callback.onSuccess(response.getData());
                        }
                    }
                });
    }

    /**
     * Asks for the session's default address. subscribeOn sends the request to an io thread, and
     * observeOn delivers onNext and onError on the main thread.
     */
    public void getDefAddress(Context context, String sessionId, final RxNetCallback<AddressInfoDataBean> callback, boolean... isShowDialog){
        boolean isShow = false;
        if (isShowDialog != null && isShowDialog.length > 0) {
            isShow = isShowDialog[0];
        }

        NetworkRequest.getNetService(context, AddressNetService.class, "https://www.shop.example/api/")
                .getDefAddress(sessionId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<AddressInfoDataBean>>(context,isShow) {
                    // The same registration as in the other five methods.
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onError(ApiException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onNext(BaseResponse<AddressInfoDataBean> response) {
                        if (callback != null) {
                            callback.onSuccess(response.getData());
                        }
                    }
                });
    }

    /**
     * pageBody becomes the POST body. The callback gets an AddressListDataBean with the paged
     * results.
     */
    public void getAddressInfoList(Context context, String sessionId, PageBody pageBody, final RxNetCallback<AddressListDataBean> callback, boolean... isShowDialog){
        boolean isShow = false;
        if (isShowDialog != null && isShowDialog.length > 0) {
            isShow = isShowDialog[0];
        }

        NetworkRequest.getNetService(context, AddressNetService.class, "https://www.shop.example/api/")
                .getAddressInfoList(sessionId,pageBody)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<AddressListDataBean>>(context,isShow) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onError(ApiException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onNext(BaseResponse<AddressListDataBean> response) {
                        if (callback != null) {
                            callback.onSuccess(response.getData());
                        }
                    }
                });
    }

    /**
     * Saves the address in addressInfoBody, including its id and its isDefault value. The callback
     * gets the server's CommonNetBean<Boolean> payload.
     */
    public void savaAddress(Context context, String sessionId, AddressInfoBody addressInfoBody, final RxNetCallback<CommonNetBean<Boolean>> callback, boolean... isShowDialog){
        boolean isShow = false;
        if (isShowDialog != null && isShowDialog.length > 0) {
            isShow = isShowDialog[0];
        }

        NetworkRequest.getNetService(context, AddressNetService.class, "https://www.shop.example/api/")
                .savaAddress(sessionId,addressInfoBody)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<CommonNetBean<Boolean>>>(context,isShow) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onError(ApiException e) {
                        callback.onError(e);
                    }

                    // response.getData() is passed as is, so the callback may get whatever data
                    // the envelope holds, including null.
                    @Override
                    public void onNext(BaseResponse<CommonNetBean<Boolean>> response) {
                        if (callback != null) {
                            callback.onSuccess(response.getData());
                        }
                    }
                });
    }

    /**
     * Marks addressId as the default address. The request goes out as a GET with the id in the
     * path.
     */
    public void setDefAddress(Context context, String sessionId, long addressId, final RxNetCallback<CommonNetBean<Boolean>> callback, boolean... isShowDialog){
        boolean isShow = false;
        if (isShowDialog != null && isShowDialog.length > 0) {
            isShow = isShowDialog[0];
        }

        NetworkRequest.getNetService(context, AddressNetService.class, "https://www.shop.example/api/")
                .setDefAddress(sessionId,addressId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<CommonNetBean<Boolean>>>(context,isShow) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onError(ApiException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onNext(BaseResponse<CommonNetBean<Boolean>> response) {
                        if (callback != null) {
                            callback.onSuccess(response.getData());
                        }
                    }
                });
    }

    /**
     * Fetches one address by addressId. The sessionId travels as a header on every call in this
     * class.
     */
    public void getAddressInfo(Context context, String sessionId, long addressId, final RxNetCallback<AddressInfoDataBean> callback, boolean... isShowDialog){
        boolean isShow = false;
        if (isShowDialog != null && isShowDialog.length > 0) {
            isShow = isShowDialog[0];
        }

        NetworkRequest.getNetService(context, AddressNetService.class, "https://www.shop.example/api/")
                .getAddressInfo(sessionId,addressId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<AddressInfoDataBean>>(context,isShow) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onError(ApiException e) {
                        callback.onError(e);
                    }

                    // A null callback makes a successful result be ignored without notice.
                    @Override
                    public void onNext(BaseResponse<AddressInfoDataBean> response) {
                        if (callback != null) {
                            callback.onSuccess(response.getData());
                        }
                    }
                });
    }

}
