/*
 * Sends the after-sale requests behind the order screens (applying, cancelling, submitting return
 * logistics, paging the list and loading one record) and hands the results back through
 * RxNetCallback. Every method takes the same path: it reads the optional loading flag, builds the
 * AfterSaleDaoNetService against one fixed base URL, runs the call on the io scheduler, delivers
 * on the Android main thread, and subscribes a BaseObserver. That observer records its Disposable
 * in the inherited disposables collection. On success the caller gets only the response's data
 * payload, and on failure it gets the ApiException.
 */
package com.solravo.gagaliang.mine.order.return_goods.net;

import android.content.Context;

import com.solravo.gagaliang.mine.order.return_goods.bean.AfterSaleDataBean;
import com.solravo.gagaliang.mine.order.return_goods.bean.AfterSaleListDataBean;
import com.solravo.gagaliang.mine.order.return_goods.body.AfterSaleBody;
import com.solravo.gagaliang.mine.order.return_goods.body.LogisticsBody;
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

public class AfterSaleDao extends BaseRequestDao {

    /**
     * Created on the first getInstance() call and reused after that, so every caller shares one
     * object and the same inherited disposables.
     */
    private static AfterSaleDao userDao;

    public static AfterSaleDao getInstance() {
        if (userDao == null) {
            userDao = new AfterSaleDao();
        }
        return userDao;
    }


    //申请售后
    public void afterSale(Context context, String sessionId, AfterSaleBody body, final RxNetCallback<CommonNetBean<Boolean>> callback, boolean... isShowLoading) {

        // isShowLoading is optional and only its first element counts. For example, afterSale(ctx,
        // sid, body, cb) passes false to BaseObserver, and afterSale(ctx, sid, body, cb, true)
        // passes true.
        boolean isShow = false;
        if(isShowLoading != null && isShowLoading.length > 0){
            isShow = isShowLoading[0];
        }

            // A service is requested through NetworkRequest on every call, but nothing is sent
            // until subscribe runs at the end of this chain; the io and main-thread schedulers
            // keep the network work off the UI thread and the callbacks on it.
            NetworkRequest.getNetService(context, AfterSaleDaoNetService.class, "https://mall.example/api/")
                    .afterSale(sessionId, body)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseResponse<CommonNetBean<Boolean>>>(context,isShow) {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // super.onSubscribe runs first so that BaseObserver, which was given
                            // isShow, can handle the start of the request. The Disposable is then
                            // added to the inherited disposables so this request can be cancelled
                            // along with the others.
                            super.onSubscribe(d);
                            disposables.add(d);
                        }

                        @Override
                        public void onError(ApiException bean) {
                            // Receives the ApiException produced through BaseObserver and forwards
                            // it unchanged to the caller.
                            callback.onError(bean);
                        }

                        @Override
                        public void onNext(BaseResponse<CommonNetBean<Boolean>> response) {
                            // The success path is skipped when no callback was passed. Otherwise
                            // only the data part of the response is handed over, exactly as it
                            // arrived, including when it is null.
                            if (callback != null) {
                                callback.onSuccess(response.getData());
                            }
                        }
                    });
    }


    //取消售后
    public void afterSaleCancel(Context context, String sessionId, String refundCode, final RxNetCallback<CommonNetBean<Boolean>> callback, boolean... isShowLoading) {

        boolean isShow = false;
        if(isShowLoading != null && isShowLoading.length > 0){
            isShow = isShowLoading[0];
        }

            // refundCode is not sent in a body; the service places it in the request path of a GET
            // call.
            NetworkRequest.getNetService(context, AfterSaleDaoNetService.class, "https://mall.example/api/")
                    .afterSaleCancel(sessionId, refundCode)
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
                        public void onError(ApiException bean) {
                            callback.onError(bean);
                        }

                        @Override
                        public void onNext(BaseResponse<CommonNetBean<Boolean>> response) {
                            if (callback != null) {
                                callback.onSuccess(response.getData());
                            }
                        }
                    });
    }

    //设置物流信息
    public void setLogistics(Context context, String sessionId, LogisticsBody body, final RxNetCallback<CommonNetBean<Boolean>> callback, boolean... isShowLoading) {

        boolean isShow = false;
        if(isShowLoading != null && isShowLoading.length > 0){
            isShow = isShowLoading[0];
        }

            // The return shipment details travel in LogisticsBody as a POST body; the reply
            // carries only a Boolean wrapped in CommonNetBean.
            NetworkRequest.getNetService(context, AfterSaleDaoNetService.class, "https://mall.example/api/")
                    .setLogistics(sessionId, body)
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
                        public void onError(ApiException bean) {
                            callback.onError(bean);
                        }

                        @Override
                        public void onNext(BaseResponse<CommonNetBean<Boolean>> response) {
                            if (callback != null) {
                                callback.onSuccess(response.getData());
                            }
                        }
                    });
    }

    //获取售后列表
    public void getAfterSaleDatas(Context context, String sessionId, PageBody pageBody, final RxNetCallback<AfterSaleListDataBean> callback, boolean... isShowLoading) {

        boolean isShow = false;
        if(isShowLoading != null && isShowLoading.length > 0){
            isShow = isShowLoading[0];
        }

            // PageBody decides which page of after-sale records is returned; the whole page
            // arrives as one AfterSaleListDataBean.
            NetworkRequest.getNetService(context, AfterSaleDaoNetService.class, "https://mall.example/api/")
                    .getAfterSaleDatas(sessionId,pageBody)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseResponse<AfterSaleListDataBean>>(context,isShow) {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            disposables.add(d);
                        }

                        @Override
                        public void onError(ApiException bean) {
                            callback.onError(bean);
                        }

                        @Override
                        public void onNext(BaseResponse<AfterSaleListDataBean> response) {
                            if (callback != null) {
                                callback.onSuccess(response.getData());
                            }
                        }
                    });
    }

    //获取售后详情
    public void getAfterSaleInfo(Context context, String sessionId, String id, final RxNetCallback<AfterSaleDataBean> callback, boolean... isShowLoading) {

        boolean isShow = false;
        if(isShowLoading != null && isShowLoading.length > 0){
            isShow = isShowLoading[0];
        }

         // id becomes part of the request path and selects a single record, which is delivered as
         // AfterSaleDataBean.
         NetworkRequest.getNetService(context, AfterSaleDaoNetService.class, "https://mall.example/api/")
                    .getAfterSaleInfo(sessionId,id)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseResponse<AfterSaleDataBean>>(context,isShow) {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            disposables.add(d);
                        }

                        @Override
                        public void onError(ApiException bean) {
                            callback.onError(bean);
                        }

                        @Override
                        public void onNext(BaseResponse<AfterSaleDataBean> response) {
                            if (callback != null) {
                                callback.onSuccess(response.getData());
                            }
                        }
                    });

    }

}
