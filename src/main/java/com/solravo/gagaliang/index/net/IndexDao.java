/*
 * Wraps the home-screen and product-list endpoints of IndexNetService in callback-style methods,
 * shared through one lazily created instance. Every request method follows the same path: read the
 * optional loading flag, build the service against a fixed base address, run the call on the
 * RxJava IO scheduler, deliver results on the Android main thread, and pass the response's data or
 * an ApiException to the caller's RxNetCallback. Each subscription handle is added to the
 * inherited disposables as soon as the stream starts, so the DAO's outstanding requests are
 * gathered in one place. Two of the calls also send the current session id taken from UserUtils.
 */
package com.solravo.gagaliang.index.net;

import android.content.Context;

import com.solravo.gagaliang.classify.bean.request.ClassifyPhoneBandBody;
import com.solravo.gagaliang.classify.bean.request.ClassifyPhoneListBody;
import com.solravo.gagaliang.classify.bean.response.ClassifyPhoneBandDataBean;
import com.solravo.gagaliang.classify.bean.response.ClassifyPhoneListDataBean;
import com.solravo.gagaliang.index.bean.ClassifyPhoneDataBean;
import com.solravo.gagaliang.index.bean.IndexActivityInfoDataBean;
import com.solravo.gagaliang.index.bean.IndexActivityPageDataBean;
import com.solravo.gagaliang.index.bean.IndexActivityProductPageDataBean;
import com.solravo.gagaliang.index.bean.IndexBulletinDataBean;
import com.solravo.gagaliang.index.bean.IndexCarouselImageDataBean;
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

/**
 * Keeps no per-request state of its own; every request shares the disposables inherited from
 * BaseRequestDao.
 */
public class IndexDao extends BaseRequestDao {
    /**
     * The single shared instance, null until getInstance first runs.
     */
    private static IndexDao dao;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static IndexDao getInstance() {
        if (dao == null) {
            dao = new IndexDao();
        }
        return dao;
    }

    /**
     * Posts the category-page body with no session header and hands the unwrapped data to the
     * callback. showLoading is optional, only its first element is read, and the result is passed
     * to BaseObserver as its loading flag.
     */
    public void productCategoryPage(Context context, ClassifyPhoneBandBody body, RxNetCallback<ClassifyPhoneBandDataBean> callback, boolean... showLoading) {
        boolean isShowLoading = false;
        // The varargs array may be empty or null, and both leave the flag false. For example, a
        // call with no trailing arguments gives false, and (true, false) gives true because values
        // after the first are ignored.
        if (showLoading != null && showLoading.length > 0) {
            isShowLoading = showLoading[0];
        }
        // Retrofit builds the call from IndexNetService against the shared base address.
        // subscribeOn runs the request on the IO scheduler, unsubscribeOn moves disposal there as
        // well, and observeOn delivers onNext and onError on the Android main thread so callbacks
        // can touch views.
        NetworkRequest.getNetService(context, IndexNetService.class, "https://www.mall.example/api/").productCategoryPage(body)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<ClassifyPhoneBandDataBean>>(context, isShowLoading) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The superclass runs its own subscribe handling first; the handle is then
                        // stored so this request can be disposed together with the DAO's other
                        // requests.
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onError(ApiException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onNext(BaseResponse<ClassifyPhoneBandDataBean> value) {
                        if (callback != null) {
                            // Only the response's data payload is passed on, and the BaseResponse
                            // wrapper is dropped at this point.
                            callback.onSuccess(value.getData());
                        }
                    }
                });
    }

    /**
     * Follows the same flow as productCategoryPage, but sends the current session id from
     * UserUtils as the sessionId header along with the product list body.
     */
    public void productPage(Context context, ClassifyPhoneListBody body, RxNetCallback<ClassifyPhoneListDataBean> callback, boolean... showLoading) {
        boolean isShowLoading = false;
        if (showLoading != null && showLoading.length > 0) {
            isShowLoading = showLoading[0];
        }
        // The session id is read when the request is built, so a session change after this call
        // does not alter the header already sent.
        NetworkRequest.getNetService(context, IndexNetService.class, "https://www.mall.example/api/").productPage(UserUtils.getSessionId(), body)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<ClassifyPhoneListDataBean>>(context, isShowLoading) {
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
                    public void onNext(BaseResponse<ClassifyPhoneListDataBean> value) {
                        if (callback != null) {
                            callback.onSuccess(value.getData());
                        }
                    }
                });
    }

    /**
     * Fetches one product by id. The id becomes the path segment, so id 42 requests
     * app/product/42, and the session id goes in the header.
     */
    public void productInfo(Context context, long id, RxNetCallback<ClassifyPhoneDataBean> callback, boolean... showLoading) {
        boolean isShowLoading = false;
        if (showLoading != null && showLoading.length > 0) {
            isShowLoading = showLoading[0];
        }
        NetworkRequest.getNetService(context, IndexNetService.class, "https://www.mall.example/api/").productInfo(UserUtils.getSessionId(), id)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<ClassifyPhoneDataBean>>(context, isShowLoading) {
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
                    public void onNext(BaseResponse<ClassifyPhoneDataBean> value) {
                        if (callback != null) {
                            callback.onSuccess(value.getData());
                        }
                    }
                });
    }

    /**
     * Fetches carousel image data with a GET that takes no parameters and no session header. The
     * result reaches the callback on the main thread.
     */
    public void getIndexCarouselImage(Context context, RxNetCallback<IndexCarouselImageDataBean> callback, boolean... showLoading) {
        boolean isShowLoading = false;
        if (showLoading != null && showLoading.length > 0) {
            isShowLoading = showLoading[0];
        }
        NetworkRequest.getNetService(context, IndexNetService.class, "https://www.mall.example/api/").getIndexCarouselImage()
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<IndexCarouselImageDataBean>>(context, isShowLoading) {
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
                    public void onNext(BaseResponse<IndexCarouselImageDataBean> value) {
                        if (callback != null) {
                            callback.onSuccess(value.getData());
                        }
                    }
                });
    }

    /**
     * Posts a PageBody to the activity page endpoint. The paging fields are whatever the caller
     * set in body, and they are passed through as given.
     */
    public void getActivityPage(Context context, PageBody body, RxNetCallback<IndexActivityPageDataBean> callback, boolean... showLoading) {
        boolean isShowLoading = false;
        if (showLoading != null && showLoading.length > 0) {
            isShowLoading = showLoading[0];
        }
        NetworkRequest.getNetService(context, IndexNetService.class, "https://www.mall.example/api/").getActivityPage(body)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<IndexActivityPageDataBean>>(context, isShowLoading) {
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
                    public void onNext(BaseResponse<IndexActivityPageDataBean> value) {
                        if (callback != null) {
                            callback.onSuccess(value.getData());
                        }
                    }
                });
    }

    /**
     * Posts a PageBody to the in-activity product endpoint. It takes the same body type as
     * getActivityPage but yields IndexActivityProductPageDataBean.
     */
    public void getActivityProducts(Context context, PageBody body, RxNetCallback<IndexActivityProductPageDataBean> callback, boolean... showLoading) {
        boolean isShowLoading = false;
        if (showLoading != null && showLoading.length > 0) {
            isShowLoading = showLoading[0];
        }
        NetworkRequest.getNetService(context, IndexNetService.class, "https://www.mall.example/api/").getActivityProducts(body)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<IndexActivityProductPageDataBean>>(context, isShowLoading) {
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
                    public void onNext(BaseResponse<IndexActivityProductPageDataBean> value) {
                        if (callback != null) {
                            callback.onSuccess(value.getData());
                        }
                    }
                });
    }

    /**
     * Fetches one activity by id through the path segment. Unlike productInfo, it sends no session
     * header.
     */
    public void getActivityInfo(Context context, long id, RxNetCallback<IndexActivityInfoDataBean> callback, boolean... showLoading) {
        boolean isShowLoading = false;
        if (showLoading != null && showLoading.length > 0) {
            isShowLoading = showLoading[0];
        }
        NetworkRequest.getNetService(context, IndexNetService.class, "https://www.mall.example/api/").getActivityInfo(id)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<IndexActivityInfoDataBean>>(context, isShowLoading) {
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
                    public void onNext(BaseResponse<IndexActivityInfoDataBean> value) {
                        if (callback != null) {
                            callback.onSuccess(value.getData());
                        }
                    }
                });
    }

    /**
     * Fetches bulletin data with a parameterless GET. The bulletinDataBeanRxNetCallback parameter
     * plays the same role as callback does in the other methods.
     */
    public void getIndexBulletin(Context context, RxNetCallback<IndexBulletinDataBean> bulletinDataBeanRxNetCallback, boolean... showLoading) {
        boolean isShowLoading = false;
        if (showLoading != null && showLoading.length > 0) {
            isShowLoading = showLoading[0];
        }
        NetworkRequest.getNetService(context, IndexNetService.class, "https://www.mall.example/api/").getIndexBulletin()
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<IndexBulletinDataBean>>(context, isShowLoading) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onError(ApiException e) {
                        bulletinDataBeanRxNetCallback.onError(e);
                    }

                    @Override
                    public void onNext(BaseResponse<IndexBulletinDataBean> value) {
                        if (bulletinDataBeanRxNetCallback != null) {
                            bulletinDataBeanRxNetCallback.onSuccess(value.getData());
                        }
                    }
                });
    }

    /**
     * Fetches the search box description. The callback receives the CommonNetBean that wraps the
     * String, not the bare string.
     */
    public void getSearchDesc(Context context, RxNetCallback<CommonNetBean<String>>  callback, boolean... showLoading) {
        boolean isShowLoading = false;
        if (showLoading != null && showLoading.length > 0) {
            isShowLoading = showLoading[0];
        }
        NetworkRequest.getNetService(context, IndexNetService.class, "https://www.mall.example/api/").getSearchDesc()
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<CommonNetBean<String>>>(context, isShowLoading) {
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
                    public void onNext(BaseResponse<CommonNetBean<String>> value) {
                        if (callback != null) {
                            callback.onSuccess(value.getData());
                        }
                    }
                });
    }
}
