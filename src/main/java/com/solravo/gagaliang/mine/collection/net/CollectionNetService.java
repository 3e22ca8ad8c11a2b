/*
 * Declares the Retrofit endpoints for the user's product collection, resolved against the base URL
 * that the caller passes to NetworkRequest. Every call sends the session id as the sessionId
 * header and returns an Observable of BaseResponse. The request is made only when that Observable
 * is subscribed. The add and page calls send their argument as the request body.
 */
package com.solravo.gagaliang.mine.collection.net;

import com.solravo.gagaliang.mine.collection.bean.CollectionDataBean;
import com.solravo.gagaliang.mine.collection.body.CollectionBody;
import com.solravo.gagaliang.net.BaseResponse;
import com.solravo.gagaliang.net.CommonNetBean;
import com.solravo.gagaliang.net.PageBody;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CollectionNetService {

    /**
     * 添加收藏夹
     * @param sessionId
     * @param collectionBody
     */
    @POST("app/product/collection")
    Observable<BaseResponse<CommonNetBean<Boolean>>> addColllection(
            @Header("sessionId") String sessionId,
            @Body() CollectionBody collectionBody
    );

    /**
     * Both delete methods use the same path and differ only in whether collectId or productId is
     * sent as the query parameter.
     */
    @DELETE("app/product/collection/delete/v2")
    Observable<BaseResponse<CommonNetBean<Boolean>>> deleteCollectionCollectId(
            @Header("sessionId") String sessionId,
            @Query("collectId") long collectId
    );

    /**
     * Same path as the collectId variant, sending the product id in the productId query parameter.
     */
    @DELETE("app/product/collection/delete/v2")
    Observable<BaseResponse<CommonNetBean<Boolean>>> deleteCollectionProductId(
            @Header("sessionId") String sessionId,
            @Query("productId") long productId
    );


    /**
     * 获取收藏列表
     * @param sessionId
     * @param pageBody
     * @return
     */
    @POST("app/product/collection/page")
    Observable<BaseResponse<CollectionDataBean>> getColllectionList(
            @Header("sessionId") String sessionId,
            @Body() PageBody pageBody
    );
}
