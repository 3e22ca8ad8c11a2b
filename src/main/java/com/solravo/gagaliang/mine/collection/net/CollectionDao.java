/*
 * Sends the collection requests: add a product, delete by product id, delete by collection id, and
 * fetch a page of the list. Each method gets the CollectionNetService for one fixed base URL, runs
 * the call on the io scheduler and delivers results on the Android main thread. Only the
 * response's data payload is passed to the callback. Each subscription's Disposable goes into
 * disposables so pending calls can be disposed together. An optional trailing boolean is handed to
 * BaseObserver as its show-loading flag.
 */
package com.solravo.gagaliang.mine.collection.net;

import android.content.Context;

import com.solravo.gagaliang.mine.collection.bean.CollectionDataBean;
import com.solravo.gagaliang.mine.collection.body.CollectionBody;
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

public class CollectionDao extends BaseRequestDao {

    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static CollectionDao dao;

    public static CollectionDao getInstance() {
        if (dao == null) {
            dao =  new CollectionDao();
        }
        return dao;
    }


    /**
     * 添加收藏夹
     * @param context
     * @param sessionId
     * @param collectionBody
     * @param callback
     * @param isShowLoading
     */
    public void addColllection(Context context, String sessionId, CollectionBody collectionBody, RxNetCallback<CommonNetBean<Boolean>> callback, boolean... isShowLoading) {
        // Only the first varargs value counts; omitting it, or passing an empty array, leaves the
        // flag false.
        boolean tmpIsShowLoading = false;

        if(isShowLoading != null && isShowLoading.length > 0){
            tmpIsShowLoading = isShowLoading[0];
        }

        // Subscribing sends the request; subscribeOn keeps network work off the UI thread, and
        // observeOn runs the callbacks on the main thread so they can touch views.
        NetworkRequest.getNetService(context, CollectionNetService.class, "https://www.shop.example/api/").addColllection(sessionId, collectionBody)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<CommonNetBean<Boolean>>>(context, tmpIsShowLoading) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Keeping the Disposable lets this request be cancelled together with the
                        // others tracked there.
                        disposables.add(d);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Failures arrive already converted by BaseObserver into an ApiException
                        // and are forwarded unchanged.
                        callback.onError(e);
                    }

                    @Override
                    public void onNext(BaseResponse<CommonNetBean<Boolean>> commonNetBeanBaseResponse) {
                        if (callback != null) {
                            // The BaseResponse wrapper is unwrapped here, so callers receive only
                            // its data.
                            callback.onSuccess(commonNetBeanBaseResponse.getData());
                        }
                    }
                });
    }

    /**
     * Removes a collected product by its product id, using the same threading and callback flow as
     * addColllection.
     */
    public void deleteCollectionProductId(Context context, String sessionId, long productId, RxNetCallback<CommonNetBean<Boolean>> callback, boolean... isShowLoading) {
        boolean tmpIsShowLoading = false;

        if(isShowLoading != null && isShowLoading.length > 0){
            tmpIsShowLoading = isShowLoading[0];
        }

        NetworkRequest.getNetService(context, CollectionNetService.class, "https://www.shop.example/api/").deleteCollectionProductId(sessionId, productId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<CommonNetBean<Boolean>>>(context, tmpIsShowLoading) {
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
                    public void onNext(BaseResponse<CommonNetBean<Boolean>> commonNetBeanBaseResponse) {
                        if (callback != null) {
                            callback.onSuccess(commonNetBeanBaseResponse.getData());
                        }
                    }
                });
    }

    /**
     * Removes a collection entry by its collection record id; it shares the endpoint with the
     * product-id delete but sends a different query parameter.
     */
    public void deleteCollectionCollectId(Context context, String sessionId, long collectId, RxNetCallback<CommonNetBean<Boolean>> callback, boolean... isShowLoading) {
        boolean tmpIsShowLoading = false;

        if(isShowLoading != null && isShowLoading.length > 0){
            tmpIsShowLoading = isShowLoading[0];
        }

        NetworkRequest.getNetService(context, CollectionNetService.class, "https://www.shop.example/api/").deleteCollectionCollectId(sessionId, collectId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<CommonNetBean<Boolean>>>(context, tmpIsShowLoading) {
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
                    public void onNext(BaseResponse<CommonNetBean<Boolean>> commonNetBeanBaseResponse) {
                        if (callback != null) {
                            callback.onSuccess(commonNetBeanBaseResponse.getData());
                        }
                    }
                });
    }


    /**
     * Fetches the page described by pageBody and hands the resulting CollectionDataBean to the
     * callback.
     */
    public void getColllectionList(Context context, String sessionId, PageBody pageBody, RxNetCallback<CollectionDataBean> callback, boolean... isShowLoading) {
        boolean tmpIsShowLoading = false;

        if(isShowLoading != null && isShowLoading.length > 0){
            tmpIsShowLoading = isShowLoading[0];
        }

        NetworkRequest.getNetService(context, CollectionNetService.class, "https://www.shop.example/api/").getColllectionList(sessionId, pageBody)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<CollectionDataBean>>(context, tmpIsShowLoading) {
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
                    public void onNext(BaseResponse<CollectionDataBean> colllectionListResBaseResponse) {
                        if (callback != null) {
                            callback.onSuccess(colllectionListResBaseResponse.getData());
                        }
                    }
                });
    }
}
