/*
 * Declares the order endpoints of the backend as a Retrofit interface: Retrofit builds the
 * implementation, and each method returns an RxJava Observable that yields a BaseResponse wrapping
 * the typed payload. Ten of the twelve calls send the login session in a "sessionId" header, while
 * the two logistics POSTs send only a LogisticsMsgBody. Values marked @Path are put into the URL
 * template, such as the order id in "app/order/{id}" or the appid and order code in the WeChat pay
 * path. The preview and create calls take the same CreateOrderBody, so a caller can show a preview
 * and then submit that same body.
 */
package com.solravo.gagaliang.mine.order.net;

import com.solravo.gagaliang.mine.order.bean.LoadDictionaryBean;
import com.solravo.gagaliang.mine.order.bean.OrderInfoCountBean;
import com.solravo.gagaliang.mine.order.bean.OrderInfoDataBean;
import com.solravo.gagaliang.mine.order.bean.OrderInfoListDataBaen;
import com.solravo.gagaliang.mine.order.bean.OrderPreviewDataBean;
import com.solravo.gagaliang.mine.order.body.CreateOrderBody;
import com.solravo.gagaliang.mine.order.body.LogisticsMsgBody;
import com.solravo.gagaliang.net.BaseResponse;
import com.solravo.gagaliang.net.CommonNetBean;
import com.solravo.gagaliang.net.PageBody;
import com.solravo.gagaliang.utils.payutils.response.PrepayBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Paths have no leading slash, so Retrofit resolves each one relative to the path of the base URL
 * it was built with, and a change of base URL moves every endpoint together.
 */
public interface OrderNetService {
    //订单列表获取
    @POST("app/order/page")
    Observable<BaseResponse<OrderInfoListDataBaen>> getOrderList(@Header("sessionId") String session, @Body PageBody pageBody);

    //获取字典数据
    @GET("base/admin/loadDictionary/{codeType}")
    Observable<BaseResponse<LoadDictionaryBean>> getLoadDictionary(@Header("sessionId") String session,@Path("codeType") String codeType);

    //订单预览信息
    @POST("app/order/preview")
    Observable<BaseResponse<OrderPreviewDataBean>> getOrderPreview(@Header("sessionId") String session, @Body CreateOrderBody createOrderBody);

   //创建订单
    @POST("app/order/create")
    Observable<BaseResponse<CommonNetBean<String>>> createOrder(@Header("sessionId") String session, @Body CreateOrderBody createOrderBody);

    //获取订单详情
    @GET("app/order/{id}")
    Observable<BaseResponse<OrderInfoDataBean>> getOrderInfo(@Header("sessionId") String session, @Path("id") long orderId);

    //支付宝支付
    @GET("ali/pay/{headOrderCode}")
    Observable<BaseResponse<PrepayBean>> payAlipay(@Header("sessionId") String session, @Path("headOrderCode") String headOrderCode);

    //微信支付
    @GET("wx/pay/{appid}/app/{orderCode}")
    Observable<BaseResponse<PrepayBean>> payWX(@Header("sessionId") String session, @Path("appid") String appid, @Path("orderCode") String orderCode);

    //获取获取物流信息
    @POST("kd/push/findKuaidiTraces")
    Observable<BaseResponse<CommonNetBean<String>>> getLogisticsMsg(@Body LogisticsMsgBody pageBody);

    //获取订单数量
    @GET("app/order/orderCount")
    Observable<BaseResponse<OrderInfoCountBean>> getOrderCount(@Header("sessionId") String session);

    //取消订单
    @GET("app/order/cancel/{orderCode}")
    Observable<BaseResponse<CommonNetBean<Boolean>>> cancelOreder(@Header("sessionId") String session, @Path("orderCode") String orderCode);

    //确认收货
    @GET("app/order/confirm/{orderCode}")
    Observable<BaseResponse<CommonNetBean<Boolean>>> confirmReceivingGoods(@Header("sessionId") String session, @Path("orderCode") String orderCode);

    //查询物流结果
    @POST("kd/push/trace-imm")
    Observable<BaseResponse<CommonNetBean<String>>> getLogisticsTrace(@Body LogisticsMsgBody pageBody);
}
