/*
 * Sends a GET or POST to an address chosen by the caller through a Retrofit service. The request
 * runs on the io scheduler, and the unwrapped CommonNetBean reaches an RxNetCallback on the main
 * thread. The two request methods differ only in which service method they call. Each subscription
 * is added to the disposables collection so it can be disposed along with the others.
 */
package com.solravo.gagaliang.richtext.net;

import android.content.Context;

import com.solravo.gagaliang.net.ApiException;
import com.solravo.gagaliang.net.BaseObserver;
import com.solravo.gagaliang.net.BaseRequestDao;
import com.solravo.gagaliang.net.BaseResponse;
import com.solravo.gagaliang.net.CommonNetBean;
import com.solravo.gagaliang.net.NetworkRequest;
import com.solravo.gagaliang.net.RxNetCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RichTextDao extends BaseRequestDao {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static RichTextDao dao;

    public static RichTextDao getInstance() {
        if (dao == null){
            dao = new RichTextDao();
        }
        return dao;
    }

    /**
     * isShowLoading is optional and only its first element is read. RichTextActivity omits it, so
     * isShow stays false for BaseObserver.
     */
    public void postRichText(Context context, String url, final RxNetCallback<CommonNetBean<String>> callback, boolean... isShowLoading) {
        boolean isShow = false;
        if (isShowLoading != null && isShowLoading.length > 0) {
            isShow = isShowLoading[0];
        }
        RichTextNetService service = NetworkRequest.getNetService(context, RichTextNetService.class, "https://www.shop.example/api/");
        // subscribeOn keeps the network call off the main thread, and observeOn moves the results
        // back so the callback can touch views.
        service.postRichText(url)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<BaseResponse<CommonNetBean<String>>>(context, isShow) {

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
                public void onNext(BaseResponse<CommonNetBean<String>> commonNetBeanBaseResponse) {
                    // Only getData is unwrapped here. Checking the result code is left to the
                    // callback, as RichTextActivity does with 200.
                    if (callback != null) {
                        callback.onSuccess(commonNetBeanBaseResponse.getData());
                    }
                }
            });
    }

    /**
     * Same flow as postRichText, but it uses the service's GET method.
     */
    public void getRichText(Context context, String url, final RxNetCallback<CommonNetBean<String>> callback, boolean... isShowLoading) {
        boolean isShow = false;
        if (isShowLoading != null && isShowLoading.length > 0) {
            isShow = isShowLoading[0];
        }
        RichTextNetService service = NetworkRequest.getNetService(context, RichTextNetService.class, "https://www.shop.example/api/");
        service.getRichText(url)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<CommonNetBean<String>>>(context, isShow) {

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
                    public void onNext(BaseResponse<CommonNetBean<String>> commonNetBeanBaseResponse) {
                        if (callback != null) {
                            callback.onSuccess(commonNetBeanBaseResponse.getData());
                        }
                    }
                });
    }
}
