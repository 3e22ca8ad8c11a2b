/*
 * Runs each EvaluateNetService endpoint for the order-comment feature. Each method builds the
 * service against one fixed base URL, subscribes on the RxJava io scheduler, delivers results on
 * the Android main thread, and passes the response's data to an RxNetCallback. Each method follows
 * the same pattern. An optional trailing flag decides whether BaseObserver shows loading, and each
 * subscription is added to the shared disposables collection. onNext unwraps
 * BaseResponse.getData() before calling back. The count and list methods read the session id from
 * UserUtils themselves, while the like, unlike and save methods take the session header from the
 * caller.
 */
package com.solravo.gagaliang.evaluate.net;

import android.content.Context;

import com.solravo.gagaliang.evaluate.bean.EvaluateListDataBean;
import com.solravo.gagaliang.evaluate.body.EvaluateMsgBody;
import com.solravo.gagaliang.evaluate.body.GiveEvaluateBody;
import com.solravo.gagaliang.mine.utils.UserUtils;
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

public class EvaluateDao extends BaseRequestDao {

    /**
     * Single shared instance, created lazily by getInstance.
     */
    private static EvaluateDao dao;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static EvaluateDao getInstance() {
        if (dao == null) {
            dao = new EvaluateDao();
        }
        return dao;
    }

    /**
     * 获取商品或者品牌的订单评价数量
     */
    public void getProductEvaluateCount(Context context, long productCode, long brandId
            , RxNetCallback<CommonNetBean<Integer>> callBack, boolean... showloading) {
        // The varargs flag defaults to no loading indicator. A call with no flag gives false, a
        // call ending in true gives true, and any flags after the first are ignored. productCode
        // and brandId reach the server as the categoryId and categoryParentId query parameters.
        boolean isShow = showloading != null && showloading.length > 0 ? showloading[0] : false;
        // The base URL is fixed here and repeated in every method, so changing the host means
        // editing each call.
        NetworkRequest.getNetService(context, EvaluateNetService.class, "https://www.shop.example/api/")
                .getProductEvaluateCount(UserUtils.getSessionId(),productCode,brandId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<CommonNetBean<Integer>>>(context, isShow) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Registers the subscription so the request can be disposed later along
                        // with the others in the collection, for example when the screen goes
                        // away.
                        disposables.add(d);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // callBack must be non-null whenever a request can fail, because this path
                        // uses it without the check that onNext makes.
                        callBack.onError(e);
                    }

                    @Override
                    public void onNext(BaseResponse<CommonNetBean<Integer>> obj) {
                        if (callBack != null) {
                            // Only the data payload is handed on and the BaseResponse wrapper is
                            // dropped. For the count request this is a CommonNetBean holding the
                            // Integer count.
                            callBack.onSuccess(obj.getData());
                        }
                    }
                });
    }

    /**
     * 获取评价列表
     */
    public void getEvaluateDatas(Context context, PageBody bodyPage,
                                 RxNetCallback<EvaluateListDataBean> callBack, boolean... showloading) {
        // Lists comments page by page. The caller's PageBody is posted as the request body, and
        // the session id is read from UserUtils at call time, so a request made before login
        // carries whatever UserUtils returns then.
        boolean isShow = showloading != null && showloading.length > 0 ? showloading[0] : false;
        NetworkRequest.getNetService(context, EvaluateNetService.class, "https://www.shop.example/api/")
                .getEvaluateDatas(UserUtils.getSessionId(),bodyPage)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<EvaluateListDataBean>>(context, isShow) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Same registration as the other methods, so this list request can be
                        // disposed along with the rest.
                        disposables.add(d);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // As in the count request, a null callBack fails here on error while
                        // onNext skips it.
                        callBack.onError(e);
                    }

                    @Override
                    public void onNext(BaseResponse<EvaluateListDataBean> obj) {
                        if (callBack != null) {
                            callBack.onSuccess(obj.getData());
                        }
                    }
                });
    }

    /**
     * 获取商品或者品牌的评论数据列表
     */
    public void getProductEvaluateDatas(Context context, PageBody bodyPage,
                                 RxNetCallback<EvaluateListDataBean> callBack, boolean... showloading) {
        // Lists comments for a product or a brand, using the same PageBody paging as
        // getEvaluateDatas but a different endpoint.
        boolean isShow = showloading != null && showloading.length > 0 ? showloading[0] : false;
        // The session id is read once into header before the request is built, which behaves the
        // same as the inline call in the other methods.
        String header = UserUtils.getSessionId();
        NetworkRequest.getNetService(context, EvaluateNetService.class, "https://www.shop.example/api/")
                .getProductEvaluateDatas(header,bodyPage)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<EvaluateListDataBean>>(context, isShow) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onError(ApiException e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onNext(BaseResponse<EvaluateListDataBean> obj) {
                        if (callBack != null) {
                            // Hands on the EvaluateListDataBean page from the response.
                            callBack.onSuccess(obj.getData());
                        }
                    }
                });
    }

    /**
     * 点赞
     */
    public void giveEvaluate(Context context, String header, GiveEvaluateBody body,
                                 RxNetCallback<CommonNetBean<Boolean>> callBack, boolean... showloading) {
        // Likes a comment. Unlike the list methods, the session header comes from the caller, so
        // the caller chooses which session is sent. The comment is identified by body.
        boolean isShow = showloading != null && showloading.length > 0 ? showloading[0] : false;
        NetworkRequest.getNetService(context, EvaluateNetService.class, "https://www.shop.example/api/")
                .giveEvaluate(header,body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<CommonNetBean<Boolean>>>(context, isShow) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onError(ApiException e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onNext(BaseResponse<CommonNetBean<Boolean>> obj) {
                        if (callBack != null) {
                            // Hands on the server's Boolean result wrapped in CommonNetBean.
                            callBack.onSuccess(obj.getData());
                        }
                    }
                });
    }

    /**
     * 取消点赞
     */
    public void cancelGiveEvaluate(Context context, String header, GiveEvaluateBody body,
                             RxNetCallback<CommonNetBean<Boolean>> callBack, boolean... showloading) {
        // Removes a like. It takes the same header and GiveEvaluateBody shape as giveEvaluate, but
        // calls the praise decrement endpoint.
        boolean isShow = showloading != null && showloading.length > 0 ? showloading[0] : false;
        NetworkRequest.getNetService(context, EvaluateNetService.class, "https://www.shop.example/api/")
                .cancelGiveEvaluate(header,body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<CommonNetBean<Boolean>>>(context, isShow) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onError(ApiException e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onNext(BaseResponse<CommonNetBean<Boolean>> obj) {
                        if (callBack != null) {
                            // Hands on the Boolean result of the unlike request.
                            callBack.onSuccess(obj.getData());
                        }
                    }
                });
    }

    /**
     * 保存评价
     */
    public void savaEvaluate(Context context, String header, EvaluateMsgBody body,
                                   RxNetCallback<CommonNetBean<Boolean>> callBack, boolean... showloading) {
        // Saves a written comment from an EvaluateMsgBody. The session header is supplied by the
        // caller, as in the like methods.
        boolean isShow = showloading != null && showloading.length > 0 ? showloading[0] : false;
        NetworkRequest.getNetService(context, EvaluateNetService.class, "https://www.shop.example/api/")
                .savaEvaluate(header,body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<CommonNetBean<Boolean>>>(context, isShow) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onError(ApiException e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onNext(BaseResponse<CommonNetBean<Boolean>> obj) {
                        if (callBack != null) {
                            // Hands on the Boolean result of the save.
                            callBack.onSuccess(obj.getData());
                        }
                    }
                });
    }

}
