/*
 * Declares the coupon HTTP endpoints as Retrofit calls that return observables of the common
 * response envelope. Each call carries the session id in a sessionId header.
 */
package com.solravo.gagaliang.mine.coupon.net;

import com.solravo.gagaliang.mine.coupon.bean.CouponListDataBean;
import com.solravo.gagaliang.mine.coupon.bean.CouponToDayDataBean;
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
 * The list call posts the paging object as its request body. The claim call puts the coupon id
 * into the URL path in place of {id}.
 */
public interface CouponNetService {

    /**
     * 优惠卷列表
     */
    @POST("app/coupon/page")
    Observable<BaseResponse<CouponListDataBean>> getCouponList(@Header("sessionId") String sessionId, @Body PageBody pageBody);

    /**
     * 今日优惠卷列表
     */
    @GET("app/coupon/today")
    Observable<BaseResponse<CouponToDayDataBean>> getCouponToDay(@Header("sessionId") String sessionId);

    /**
     * 优惠卷领取
     */
    @GET("app/coupon/receive/{id}")
    Observable<BaseResponse<CommonNetBean<Boolean>>> couponReceive(@Header("sessionId") String sessionId, @Path("id") long couponId);

}
