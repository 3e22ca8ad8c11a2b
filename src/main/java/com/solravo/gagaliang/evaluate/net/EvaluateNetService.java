/*
 * Retrofit description of the order-comment endpoints. Each method sends the session id in a
 * "sessionId" header and returns an RxJava Observable, so the request runs only when EvaluateDao
 * subscribes to it. The count endpoint is a GET with two query parameters. Every other endpoint is
 * a POST whose argument is serialized as the request body. Paths are relative, resolved against
 * the base URL passed to NetworkRequest.getNetService.
 */
package com.solravo.gagaliang.evaluate.net;

import com.solravo.gagaliang.evaluate.bean.EvaluateListDataBean;
import com.solravo.gagaliang.evaluate.body.EvaluateMsgBody;
import com.solravo.gagaliang.evaluate.body.GiveEvaluateBody;
import com.solravo.gagaliang.net.BaseResponse;
import com.solravo.gagaliang.net.CommonNetBean;
import com.solravo.gagaliang.net.PageBody;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * In the count call, the Java parameter orderCode is sent as the query key categoryId, so the key,
 * not the parameter name, is what the server sees. Like and unlike share GiveEvaluateBody and
 * differ only by their inc or minus path.
 */
public interface EvaluateNetService {

    //评价数量
    @GET("app/order/comment/count/product")
    Observable<BaseResponse<CommonNetBean<Integer>>> getProductEvaluateCount(@Header("sessionId") String sessionId, @Query("categoryId") long orderCode, @Query("categoryParentId") long categoryParentId);

    //获取评价列表
    @POST("app/order/comment/page")
    Observable<BaseResponse<EvaluateListDataBean>> getEvaluateDatas(@Header("sessionId") String sessionId, @Body PageBody body);

    //获取商品或者品牌评价列表
    @POST("app/order/comment/page/product")
    Observable<BaseResponse<EvaluateListDataBean>> getProductEvaluateDatas(@Header("sessionId")String sessionId, @Body PageBody body);

    //点赞
    @POST("app/order/comment/praise/inc")
    Observable<BaseResponse<CommonNetBean<Boolean>>> giveEvaluate(@Header("sessionId")String sessionId, @Body GiveEvaluateBody bean);

    //取消点赞
    @POST("app/order/comment/praise/minus")
    Observable<BaseResponse<CommonNetBean<Boolean>>> cancelGiveEvaluate(@Header("sessionId")String sessionId, @Body GiveEvaluateBody bean);

    //保存评价
    @POST("app/order/comment/save")
    Observable<BaseResponse<CommonNetBean<Boolean>>> savaEvaluate(@Header("sessionId")String sessionId, @Body EvaluateMsgBody bodyPage);
}
