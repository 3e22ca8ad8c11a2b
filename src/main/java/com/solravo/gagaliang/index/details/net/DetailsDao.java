/*
 * Requests detail-page data from four GET endpoints in DetailsNetService against one fixed base
 * URL, using a single shared instance. Each method follows the same path: read an optional flag
 * for the loading indicator, build the service, subscribe on the io scheduler and deliver results
 * on the Android main thread. Each subscription's Disposable goes into the disposables inherited
 * from BaseRequestDao. On success the callback receives only the payload unwrapped from
 * BaseResponse. Errors pass the ApiException straight through.
 */
package com.solravo.gagaliang.index.details.net;

import android.content.Context;

import com.solravo.gagaliang.index.bean.GivePartsDataBean;
import com.solravo.gagaliang.index.details.bean.RichTextDataBean;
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

public class DetailsDao extends BaseRequestDao {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static DetailsDao dao;

    public static DetailsDao getInstance() {
        if (dao == null)
            dao = new DetailsDao();
        return dao;
    }

    /**
     * The varargs flag is optional. getGiveParts(ctx, cb) shows no loading indicator, and
     * getGiveParts(ctx, cb, true) passes true to BaseObserver; only the first value is read.
     */
    public void getGiveParts(Context context, RxNetCallback<GivePartsDataBean> rxNetCallback, boolean... isShowLoading) {

        boolean isShow = false;

        // The null check covers a caller passing an explicit null array instead of leaving the
        // flag out.
        if (isShowLoading != null && isShowLoading.length > 0) {
            isShow = isShowLoading[0];
        }

        // The service path from the interface annotation is resolved against this base, here
        // app/fitting/present.
        NetworkRequest.getNetService(context, DetailsNetService.class, "https://www.phoneshop.example/api/")
                .getGiveParts()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<GivePartsDataBean>>(context, isShow) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The base handling runs first, then the Disposable is stored with this
                        // DAO's other subscriptions.
                        super.onSubscribe(d);
                        DetailsDao.this.disposables.add(d);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Unlike onNext, this does not check for null, so callers must pass a
                        // non-null callback.
                        rxNetCallback.onError(e);
                    }

                    @Override
                    public void onNext(BaseResponse<GivePartsDataBean> netBeanBaseResponse) {
                        // Only getData() is handed on, and nothing is called when the callback is
                        // null.
                        if (rxNetCallback != null)
                            rxNetCallback.onSuccess(netBeanBaseResponse.getData());
                    }
                });
    }

    /**
     * 质检流程
     */
    public void getQualityInspection(Context context, RxNetCallback<CommonNetBean<String>> rxNetCallback, boolean... isShowLoading) {

        // Same flow as getGiveParts, for the quality inspection flow; the payload is a
        // CommonNetBean of String.
        boolean isShow = false;

        if (isShowLoading != null && isShowLoading.length > 0) {
            isShow = isShowLoading[0];
        }

        // Resolves to app/quality/inspection/flow under the same base.
        NetworkRequest.getNetService(context, DetailsNetService.class, "https://www.phoneshop.example/api/")
                .getQualityInspection()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<CommonNetBean<String>>>(context, isShow) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        DetailsDao.this.disposables.add(d);
                    }

                    @Override
                    public void onError(ApiException e) {
                        rxNetCallback.onError(e);
                    }

                    @Override
                    public void onNext(BaseResponse<CommonNetBean<String>> netBeanBaseResponse) {
                        if (rxNetCallback != null)
                            rxNetCallback.onSuccess(netBeanBaseResponse.getData());
                    }
                });
    }

    /**
     * 常见问题（富文本）
     */
    public void getFamiliarProblem(Context context, RxNetCallback<RichTextDataBean> rxNetCallback, boolean... isShowLoading) {

        // Same flow as getGiveParts; the rich-text payload comes back as a RichTextDataBean.
        boolean isShow = false;

        if (isShowLoading != null && isShowLoading.length > 0) {
            isShow = isShowLoading[0];
        }

        // Resolves to app/familiar/problem.
        NetworkRequest.getNetService(context, DetailsNetService.class, "https://www.phoneshop.example/api/")
                .getFamiliarProblem()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<RichTextDataBean>>(context, isShow) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        DetailsDao.this.disposables.add(d);
                    }

                    @Override
                    public void onError(ApiException e) {
                        rxNetCallback.onError(e);
                    }

                    @Override
                    public void onNext(BaseResponse<RichTextDataBean> netBeanBaseResponse) {
                        if (rxNetCallback != null)
                            rxNetCallback.onSuccess(netBeanBaseResponse.getData());
                    }
                });
    }

    /**
     * 质保规则
     */
    public void getWarrantyRule(Context context, RxNetCallback<RichTextDataBean> rxNetCallback, boolean... isShowLoading) {

        // Same flow as getFamiliarProblem and the same payload type, for the warranty rules.
        boolean isShow = false;

        if (isShowLoading != null && isShowLoading.length > 0) {
            isShow = isShowLoading[0];
        }

        // Resolves to app/warranty/rule.
        NetworkRequest.getNetService(context, DetailsNetService.class, "https://www.phoneshop.example/api/")
                .getWarrantyRule()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<RichTextDataBean>>(context, isShow) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        DetailsDao.this.disposables.add(d);
                    }

                    @Override
                    public void onError(ApiException e) {
                        rxNetCallback.onError(e);
                    }

                    @Override
                    public void onNext(BaseResponse<RichTextDataBean> netBeanBaseResponse) {
                        if (rxNetCallback != null)
                            rxNetCallback.onSuccess(netBeanBaseResponse.getData());
                    }
                });
    }
}
