/*
 * Declares the Retrofit endpoints for after-sale requests. Each one sends the caller's session id
 * in a sessionId header and returns an Observable of BaseResponse. Paths are relative to the base
 * URL given when the service is built. Apply, logistics and paging send an object via @Body, while
 * cancel and detail put their key into the URL path.
 */
package com.solravo.gagaliang.mine.order.return_goods.net;

import com.solravo.gagaliang.mine.order.return_goods.bean.AfterSaleDataBean;
import com.solravo.gagaliang.mine.order.return_goods.bean.AfterSaleListDataBean;
import com.solravo.gagaliang.mine.order.return_goods.body.AfterSaleBody;
import com.solravo.gagaliang.mine.order.return_goods.body.LogisticsBody;
import com.solravo.gagaliang.net.BaseResponse;
import com.solravo.gagaliang.net.CommonNetBean;
import com.solravo.gagaliang.net.PageBody;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Retrofit turns each method into an HTTP call that starts only when a subscriber attaches, which
 * AfterSaleDao does at the end of each request chain.
 */
public interface AfterSaleDaoNetService {

    //申请售后
    @POST("app/refund/apply")
    Observable<BaseResponse<CommonNetBean<Boolean>>> afterSale(@Header("sessionId") String session_id, @Body AfterSaleBody body);


    //取消售后
    @GET("app/refund/cancel/{refundCode}")
    Observable<BaseResponse<CommonNetBean<Boolean>>> afterSaleCancel(@Header("sessionId") String session_id, @Path("refundCode") String  refundCode);

    //设置物流信息
    @POST("app/refund/logistics")
    Observable<BaseResponse<CommonNetBean<Boolean>>> setLogistics(@Header("sessionId") String session_id, @Body LogisticsBody body);

    //获取售后列表
    @POST("app/refund/page")
    Observable<BaseResponse<AfterSaleListDataBean>> getAfterSaleDatas(@Header("sessionId") String session_id, @Body PageBody body);

    //获取售后详情
    @GET("app/refund/{id}")
    Observable<BaseResponse<AfterSaleDataBean>> getAfterSaleInfo(@Header("sessionId") String session_id, @Path("id") String id);

}
