/*
 * Declares the Retrofit endpoints that IndexDao calls, each returning an RxJava Observable of a
 * BaseResponse around its payload type. Paths are relative and are resolved against the base
 * address IndexDao supplies. POST methods send their argument as a serialized request body, the
 * two by-id GET methods fill an id into the path, and the two product endpoints that need the user
 * also take a sessionId header.
 */
package com.solravo.gagaliang.index.net;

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
 * Retrofit generates the implementation at runtime, and no request is sent until the returned
 * Observable is subscribed.
 */
public interface IndexNetService {
    @POST("app/product/category/page")
    Observable<BaseResponse<ClassifyPhoneBandDataBean>> productCategoryPage(@Body ClassifyPhoneBandBody body);

    /**
     * sessionId is sent as an HTTP header, and the body is serialized by Retrofit's configured
     * converter.
     */
    @POST("app/product/page")
    Observable<BaseResponse<ClassifyPhoneListDataBean>> productPage(@Header("sessionId") String sessionId, @Body ClassifyPhoneListBody body);

    /**
     * The id argument replaces the {id} placeholder, so 7 gives app/product/7.
     */
    @GET("app/product/{id}")
    Observable<BaseResponse<ClassifyPhoneDataBean>> productInfo(@Header("sessionId") String sessionId, @Path("id") long id);

    @GET("app/index/carousel/image")
    Observable<BaseResponse<IndexCarouselImageDataBean>> getIndexCarouselImage();

    @POST("app/activity/page")
    Observable<BaseResponse<IndexActivityPageDataBean>> getActivityPage(@Body PageBody pageBody);

    @POST("app/product/in-activity/page")
    Observable<BaseResponse<IndexActivityProductPageDataBean>> getActivityProducts(@Body PageBody pageBody);

    /**
     * This works like productInfo but carries no session header.
     */
    @GET("app/activity/{id}")
    Observable<BaseResponse<IndexActivityInfoDataBean>> getActivityInfo(@Path("id") long id);

    @GET("app/bulletin")
    Observable<BaseResponse<IndexBulletinDataBean>> getIndexBulletin();

    /**
     * The payload is a CommonNetBean of String rather than a dedicated bean type.
     */
    @GET("app/search/box/desc")
    Observable<BaseResponse<CommonNetBean<String>>> getSearchDesc();
}
