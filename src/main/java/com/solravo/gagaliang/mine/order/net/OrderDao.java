/*
 * Wraps each order-related endpoint of OrderNetService in a method that sends the request and
 * hands the result to an RxNetCallback. Every method follows the same path: get the service from
 * NetworkRequest.getNetService, run the call on an io thread and switch to the Android main
 * thread. A BaseObserver then stores its Disposable in disposables and passes response.getData()
 * to callback.onSuccess, or passes the ApiException to callback.onError. The two logistics queries
 * differ: they receive a CommonNetBean whose bussData is JSON text, rewrite that text, and parse
 * it with Gson into a logistics bean. Callers reach the methods through the single instance from
 * getInstance.
 */
package com.solravo.gagaliang.mine.order.net;

import android.content.Context;

import com.google.gson.Gson;
import com.solravo.gagaliang.mine.order.bean.LoadDictionaryBean;
import com.solravo.gagaliang.mine.order.bean.LogisticsDataBean;
import com.solravo.gagaliang.mine.order.bean.LogisticsDataBean2;
import com.solravo.gagaliang.mine.order.bean.OrderInfoCountBean;
import com.solravo.gagaliang.mine.order.bean.OrderInfoDataBean;
import com.solravo.gagaliang.mine.order.bean.OrderInfoListDataBaen;
import com.solravo.gagaliang.mine.order.bean.OrderPreviewDataBean;
import com.solravo.gagaliang.mine.order.body.CreateOrderBody;
import com.solravo.gagaliang.mine.order.body.LogisticsMsgBody;
import com.solravo.gagaliang.net.ApiException;
import com.solravo.gagaliang.net.BaseObserver;
import com.solravo.gagaliang.net.BaseRequestDao;
import com.solravo.gagaliang.net.BaseResponse;
import com.solravo.gagaliang.net.CommonNetBean;
import com.solravo.gagaliang.net.NetworkRequest;
import com.solravo.gagaliang.net.PageBody;
import com.solravo.gagaliang.net.RxNetCallback;
import com.solravo.gagaliang.utils.StringUtilis;
import com.solravo.gagaliang.utils.payutils.response.PrepayBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 订单相关访问
 */
public class OrderDao extends BaseRequestDao {
    /**
     * The single shared instance; it stays null until getInstance is first called.
     */
    private static OrderDao dao;

    /**
     * Creates the instance on the first call and returns the same object on every later call.
     */
    public static OrderDao getInstance() {
        if (dao == null)
            dao = new OrderDao();
        return dao;
    }

    /**
     * 获取订单整体概况
     *
     * @param context
     * @param accessToken
     * @param callback
     */
    public void getOrderCount(final Context context, String accessToken, final RxNetCallback<OrderInfoCountBean> callback, boolean... showDialog) {
        // The varargs flag is optional. With no extra argument show stays false; with
        // getOrderCount(ctx, token, cb, true) it becomes true; any values after the first are
        // ignored. The flag is passed to BaseObserver.
        boolean show = false;
        if (showDialog != null && showDialog.length > 0)
            show = showDialog[0];
        // The request and its disposal run on io threads (subscribeOn, unsubscribeOn). Because of
        // observeOn, every observer callback, and so every RxNetCallback call, arrives on the main
        // thread.
        NetworkRequest.getNetService(context, OrderNetService.class, "https://www.shop.example/api/").getOrderCount(accessToken)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<OrderInfoCountBean>>(context, show) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The base handling runs first; the Disposable is then added to
                        // disposables, together with those of the other requests made here.
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Errors reach this override as an ApiException and are passed to the
                        // caller unchanged.
                        callback.onError(e);
                    }

                    @Override
                    public void onNext(BaseResponse<OrderInfoCountBean> response) {
                        // Only the data part of the response is delivered. If callback is null,
                        // the result is dropped.
                        if (callback != null)
                            callback.onSuccess(response.getData());
                    }
                });
    }

    /**
     * 获取订单列表
     *
     * @param context
     * @param accessToken
     * @param callback
     */
    public void getOrderList(final Context context, String accessToken, PageBody pageBody, final RxNetCallback<OrderInfoListDataBaen> callback, boolean... showDialog) {
        boolean show = false;
        if (showDialog != null && showDialog.length > 0)
            show = showDialog[0];
        // pageBody carries the paging values and is sent along with the token; one page of results
        // comes back as OrderInfoListDataBaen.
        NetworkRequest.getNetService(context, OrderNetService.class, "https://www.shop.example/api/").getOrderList(accessToken, pageBody)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<OrderInfoListDataBaen>>(context, show) {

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
                    public void onNext(BaseResponse<OrderInfoListDataBaen> response) {
                        if (callback != null)
                            callback.onSuccess(response.getData());
                    }
                });
    }

    /***
     * 创建订单预览信息
     * @param context
     * @param accessToken
     * @param createOrderBody
     * @param callback
     * @param showDialog
     */
    public void getOrderPreview(final Context context, String accessToken, CreateOrderBody createOrderBody, final RxNetCallback<OrderPreviewDataBean> callback, boolean... showDialog) {
        boolean show = false;
        if (showDialog != null && showDialog.length > 0)
            show = showDialog[0];
        // Takes the same CreateOrderBody type as createOrder, but the result is an
        // OrderPreviewDataBean.
        NetworkRequest.getNetService(context, OrderNetService.class, "https://www.shop.example/api/").getOrderPreview(accessToken, createOrderBody)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<OrderPreviewDataBean>>(context, show) {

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
                    public void onNext(BaseResponse<OrderPreviewDataBean> response) {
                        if (callback != null)
                            callback.onSuccess(response.getData());
                    }
                });
    }

    /**
     * 创建订单
     *
     * @param context
     * @param accessToken
     * @param createOrderBody
     * @param callback
     * @param showDialog
     */
    public void createOrder(final Context context, String accessToken, CreateOrderBody createOrderBody, final RxNetCallback<CommonNetBean<String>> callback, boolean... showDialog) {
        boolean show = false;
        if (showDialog != null && showDialog.length > 0)
            show = showDialog[0];
        // The result is a CommonNetBean wrapping a String. The callback receives the wrapper, not
        // the bare string.
        NetworkRequest.getNetService(context, OrderNetService.class, "https://www.shop.example/api/").createOrder(accessToken, createOrderBody)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<CommonNetBean<String>>>(context, show) {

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
                    public void onNext(BaseResponse<CommonNetBean<String>> response) {
                        if (callback != null)
                            callback.onSuccess(response.getData());
                    }
                });
    }

    /***
     * 获取订单信息
     * @param context
     * @param accessToken
     * @param orderId
     * @param callback
     * @param showDialog
     */
    public void getOrderInfo(final Context context, String accessToken, long orderId, final RxNetCallback<OrderInfoDataBean> callback, boolean... showDialog) {
        boolean show = false;
        if (showDialog != null && showDialog.length > 0)
            show = showDialog[0];
        // This endpoint identifies the order by a numeric id, whereas cancelOreder and
        // confirmReceivingGoods pass a String order number.
        NetworkRequest.getNetService(context, OrderNetService.class, "https://www.shop.example/api/").getOrderInfo(accessToken, orderId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<OrderInfoDataBean>>(context, show) {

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
                    public void onNext(BaseResponse<OrderInfoDataBean> response) {
                        if (callback != null)
                            callback.onSuccess(response.getData());
                    }
                });
    }

    /**
     * 取消订单
     *
     * @param context
     * @param accessToken
     * @param orderNumber
     * @param callback
     * @param showDialog
     */
    public void cancelOreder(final Context context, String accessToken, String orderNumber, final RxNetCallback<CommonNetBean<Boolean>> callback, boolean... showDialog) {
        boolean show = false;
        if (showDialog != null && showDialog.length > 0)
            show = showDialog[0];
        // The outcome arrives as CommonNetBean<Boolean>. The callback gets the wrapper and has to
        // read the flag from it.
        NetworkRequest.getNetService(context, OrderNetService.class, "https://www.shop.example/api/").cancelOreder(accessToken, orderNumber)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<CommonNetBean<Boolean>>>(context, show) {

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
                        if (callback != null)
                            callback.onSuccess(response.getData());
                    }
                });
    }

    /**
     * 确认收货
     *
     * @param context
     * @param accessToken
     * @param orderNumber
     * @param callback
     * @param showDialog
     */
    public void confirmReceivingGoods(final Context context, String accessToken, String orderNumber, final RxNetCallback<CommonNetBean<Boolean>> callback, boolean... showDialog) {
        boolean show = false;
        if (showDialog != null && showDialog.length > 0)
            show = showDialog[0];
        // Same request shape and result type as cancelOreder; only the service method called is
        // different.
        NetworkRequest.getNetService(context, OrderNetService.class, "https://www.shop.example/api/").confirmReceivingGoods(accessToken, orderNumber)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<CommonNetBean<Boolean>>>(context, show) {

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
                        if (callback != null)
                            callback.onSuccess(response.getData());
                    }
                });
    }

    /**
     * 支付宝支付
     *
     * @param context
     * @param accessToken
     * @param out_trade_no
     * @param callback
     * @param showDialog
     */
    public void payAlipay(final Context context, String accessToken, String out_trade_no, final RxNetCallback<PrepayBean> callback, boolean... showDialog) {
        boolean show = false;
        if (showDialog != null && showDialog.length > 0)
            show = showDialog[0];
        // out_trade_no is forwarded with the token, and the PrepayBean from the response data goes
        // straight to the callback.
        NetworkRequest.getNetService(context, OrderNetService.class, "https://www.shop.example/api/").payAlipay(accessToken, out_trade_no)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<PrepayBean>>(context, show) {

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
                    public void onNext(BaseResponse<PrepayBean> response) {
                        if (callback != null)
                            callback.onSuccess(response.getData());
                    }
                });
    }


    /**
     * 微信支付
     *
     * @param context
     * @param accessToken
     * @param out_trade_no
     * @param payType
     * @param callback
     * @param showDialog
     */
    public void payWX(final Context context, String accessToken, String out_trade_no, String payType, final RxNetCallback<PrepayBean> callback, boolean... showDialog) {
        boolean show = false;
        if (showDialog != null && showDialog.length > 0)
            show = showDialog[0];
        // Differs from payAlipay only in the extra payType string forwarded to the service; both
        // return a PrepayBean.
        NetworkRequest.getNetService(context, OrderNetService.class, "https://www.shop.example/api/").payWX(accessToken, out_trade_no, payType)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<PrepayBean>>(context, show) {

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
                    public void onNext(BaseResponse<PrepayBean> response) {
                        if (callback != null)
                            callback.onSuccess(response.getData());
                    }
                });
    }

    /**
     * 物流信息查询接口
     *
     * @param context
     * @param logisticsMsgBody
     * @param callback
     * @param showDialog
     */
    public void getLogisticsMsg(final Context context, LogisticsMsgBody logisticsMsgBody, final RxNetCallback<LogisticsDataBean> callback, boolean... showDialog) {
        boolean show = false;
        if (showDialog != null && showDialog.length > 0)
            show = showDialog[0];
        // No access token is sent for this query. The observer is typed on CommonNetBean<String>
        // rather than on the LogisticsDataBean the callback expects, and onNext converts between
        // the two.
        NetworkRequest.getNetService(context, OrderNetService.class, "https://www.shop.example/api/").getLogisticsMsg(logisticsMsgBody)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<CommonNetBean<String>>>(context, show) {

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
                    public void onNext(BaseResponse<CommonNetBean<String>> response) {
                        // All the parsing below runs only when a callback exists; without one the
                        // response is ignored.
                        if (callback != null) {
                            // bussData holds JSON text. The replacements below assume that nested
                            // objects and arrays appear wrapped in quotes.
                            String str = response.getData().getBussData();
                            LogisticsDataBean bean = new LogisticsDataBean();
                            if (!StringUtilis.isEmpty(str)) {
                                // Removes a quote directly before { and directly after }. For
                                // example, {"a":"{"b":1}"} becomes {"a":{"b":1}}, so Gson sees an
                                // object instead of a string. The match is purely textual and
                                // applies wherever the pattern occurs.
                                str = str.replaceAll("\"\\{", "{");
                                str = str.replaceAll("\\}\"", "}");
                                //下面的：[{}]
                                str = str.replaceAll("\"\\[\\{", "[{");
                                // Quoted arrays of objects need their own pass, because [ and ]
                                // sit between the quote and the brace, so the two patterns above
                                // never match them. For example, "list":"[{"x":1}]" becomes
                                // "list":[{"x":1}].
                                str = str.replaceAll("\\}\\]\"", "}]");
                                // A new Gson instance parses the rewritten text; malformed text
                                // makes fromJson throw inside onNext.
                                LogisticsDataBean.BussDataBean bussDataBean = new Gson().fromJson(str, LogisticsDataBean.BussDataBean.class);
                                bean.setBussData(bussDataBean);
                            } else {
                                // For an empty payload, bussData is set to a fresh empty
                                // BussDataBean instead of being left null.
                                bean.setBussData(new LogisticsDataBean.BussDataBean());
                            }
                            // errMsg and resultCode are copied from the wrapper in both branches,
                            // so they are kept even when bussData is empty.
                            bean.setErrMsg(response.getData().getErrMsg());
                            bean.setResultCode(response.getData().getResultCode());
                            callback.onSuccess(bean);
                        }
                    }
                });
    }

    /**
     * 物流信息查询接口
     *
     * @param context
     * @param logisticsMsgBody
     * @param callback
     * @param showDialog
     */
    public void getLogisticsTrace(final Context context, LogisticsMsgBody logisticsMsgBody, final RxNetCallback<LogisticsDataBean2> callback, boolean... showDialog) {
        boolean show = false;
        if (showDialog != null && showDialog.length > 0)
            show = showDialog[0];
        // Follows the same token-less, string-payload pattern as getLogisticsMsg, but parses into
        // LogisticsDataBean2, the type that SeeLogisticsItemAdapter displays.
        NetworkRequest.getNetService(context, OrderNetService.class, "https://www.shop.example/api/").getLogisticsTrace(logisticsMsgBody)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<CommonNetBean<String>>>(context, show) {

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
                    public void onNext(BaseResponse<CommonNetBean<String>> response) {
                        if (callback != null) {
                            String str = response.getData().getBussData();
                            LogisticsDataBean2 bean = new LogisticsDataBean2();
                            // In this branch the literal "\\n" in the next statement is a
                            // backslash followed by n, matched as plain text by replace. So a\nb
                            // in the payload becomes ab before the quotes are rewritten.
                            if (!StringUtilis.isEmpty(str)) {
                                //去掉字面的 \n，再去掉包住对象的引号
                                str = str.replace("\\n", "");
                                // Same quote removal as in getLogisticsMsg: "k":"{"v":1}" becomes
                                // "k":{"v":1}. There is no separate pass here for quoted [{ }]
                                // arrays.
                                str = str.replaceAll("\"\\{", "{");
                                str = str.replaceAll("\\}\"", "}");
                                LogisticsDataBean2.BussDataBean bussDataBean = new Gson().fromJson(str, LogisticsDataBean2.BussDataBean.class);
                                bean.setBussData(bussDataBean);
                            } else {
                                // As in getLogisticsMsg, an empty payload still gives the caller a
                                // non-null, empty BussDataBean.
                                bean.setBussData(new LogisticsDataBean2.BussDataBean());
                            }
                            bean.setErrMsg(response.getData().getErrMsg());
                            bean.setResultCode(response.getData().getResultCode());
                            callback.onSuccess(bean);
                        }
                    }
                });
    }

    /**
     * 加载字典列表
     *
     * @param context
     * @param accessToken
     * @param dictionaryType
     * @param callback
     * @param showDialog
     */
    public void getLoadDictionary(final Context context, String accessToken, String dictionaryType, final RxNetCallback<LoadDictionaryBean> callback, boolean... showDialog) {
        boolean show = false;
        if (showDialog != null && showDialog.length > 0)
            show = showDialog[0];
        // dictionaryType is forwarded with the token, and the LoadDictionaryBean from the response
        // data is passed to the callback unchanged.
        NetworkRequest.getNetService(context, OrderNetService.class, "https://www.shop.example/api/").getLoadDictionary(accessToken, dictionaryType)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<LoadDictionaryBean>>(context, show) {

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
                    public void onNext(BaseResponse<LoadDictionaryBean> response) {
                        if (callback != null)
                            callback.onSuccess(response.getData());
                    }
                });
    }
}
