/*
 * Retrofit interface for the four detail-page GET endpoints. Each returns an RxJava Observable
 * that emits a BaseResponse wrapping its payload. The paths are relative to the base URL that
 * DetailsDao supplies when it builds the service.
 */
package com.solravo.gagaliang.index.details.net;

import com.solravo.gagaliang.index.bean.GivePartsDataBean;
import com.solravo.gagaliang.index.details.bean.RichTextDataBean;
import com.solravo.gagaliang.net.BaseResponse;
import com.solravo.gagaliang.net.CommonNetBean;

import io.reactivex.Observable;

import retrofit2.http.GET;

/**
 * None of the methods takes a parameter, so each call is a plain GET with no query string or body.
 */
public interface DetailsNetService {

    /**
     * 赠送配件
     */
    @GET("app/fitting/present")
    Observable<BaseResponse<GivePartsDataBean>> getGiveParts();

    /**
     * 质检流程
     */
    @GET("app/quality/inspection/flow")
    Observable<BaseResponse<CommonNetBean<String>>> getQualityInspection();

    /**
     * 常见问题
     */
    @GET("app/familiar/problem")
    Observable<BaseResponse<RichTextDataBean>> getFamiliarProblem();

    /**
     * 质保规则
     */
    @GET("app/warranty/rule")
    Observable<BaseResponse<RichTextDataBean>> getWarrantyRule();
}
