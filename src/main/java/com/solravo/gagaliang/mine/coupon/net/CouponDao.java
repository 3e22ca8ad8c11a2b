/*
 * Sends the coupon requests and hands each result back through a callback: the paged list, today's
 * coupons, and claiming one coupon. Each method gets the coupon service from the shared request
 * factory and runs the call on an IO thread. It then delivers the result on the main thread to a
 * base observer, which may show a progress dialog. Every subscription is added to the disposables
 * collection inherited from the base class. One instance is created lazily by getInstance.
 */
package com.solravo.gagaliang.mine.coupon.net;

import android.content.Context;

import com.solravo.gagaliang.mine.coupon.bean.CouponListDataBean;
import com.solravo.gagaliang.mine.coupon.bean.CouponToDayDataBean;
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

public class CouponDao extends BaseRequestDao {

    /**
     * Created on the first getInstance call and reused by every later call.
     */
    private static CouponDao dao = null;

    public static CouponDao getInstance() {
        if (null == dao) {
            dao = new CouponDao();
        }
        return dao;
    }

    /**
     * The optional trailing flag decides whether the observer shows a progress dialog. Only the
     * first value counts, and leaving it out means no dialog.
     */
    public void couponReceive(Context context, String sessionId, long couponId, final RxNetCallback<CommonNetBean<Boolean>> callback, boolean... addProgressDialog) {
        boolean dialog = false;
        // With no flag passed, the varargs array is empty, so dialog stays false. A null array
        // also leaves it false.
        if (null != addProgressDialog && addProgressDialog.length > 0) {
            dialog = addProgressDialog[0];
        }

        // Network work and unsubscription run on the IO scheduler. Results and errors are observed
        // on the Android main thread, so callbacks may touch views.
        NetworkRequest
            .getNetService(context, CouponNetService.class, "https://shop.example/api/")
            .couponReceive(sessionId, couponId)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<BaseResponse<CommonNetBean<Boolean>>>(context, dialog) {
                @Override
                public void onSubscribe(Disposable d) {
                    // The base observer's own setup runs first, and then the subscription is
                    // recorded in disposables.
                    super.onSubscribe(d);

                    disposables.add(d);
                }

                @Override
                public void onError(ApiException e) {
                    callback.onError(e);
                }

                @Override
                public void onNext(BaseResponse<CommonNetBean<Boolean>> response) {
                    // Only the response's data part is passed on. With no callback, the result is
                    // ignored.
                    if (null != callback) callback.onSuccess(response.getData());
                }
            });
    }

    /**
     * Same flow as couponReceive, with the page request sent as the body. The whole list bean goes
     * to the callback.
     */
    public void getCouponList(Context context, String sessionId, PageBody pageBody, final RxNetCallback<CouponListDataBean> callback, boolean... addProgressDialog) {
        boolean dialog = false;
        if (null != addProgressDialog && addProgressDialog.length > 0) {
            dialog = addProgressDialog[0];
        }

        NetworkRequest
            .getNetService(context, CouponNetService.class, "https://shop.example/api/")
            .getCouponList(sessionId, pageBody)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<BaseResponse<CouponListDataBean>>(context, dialog) {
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
                public void onNext(BaseResponse<CouponListDataBean> response) {
                    if (null != callback) callback.onSuccess(response.getData());
                }
            });
    }

    /**
     * Same flow as the other calls, with only the session header sent.
     */
    public void getCouponToDay(Context context, String sessionId, final RxNetCallback<CouponToDayDataBean> callback, boolean... addProgressDialog) {
        boolean dialog = false;
        if (null != addProgressDialog && addProgressDialog.length > 0) {
            dialog = addProgressDialog[0];
        }

        NetworkRequest
            .getNetService(context, CouponNetService.class, "https://shop.example/api/")
            .getCouponToDay(sessionId)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<BaseResponse<CouponToDayDataBean>>(context, dialog) {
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
                public void onNext(BaseResponse<CouponToDayDataBean> response) {
                    if (null != callback) callback.onSuccess(response.getData());
                }
            });
    }

}
