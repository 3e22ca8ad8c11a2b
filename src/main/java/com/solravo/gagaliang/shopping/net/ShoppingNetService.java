/*
 * Declares the Retrofit endpoints for the shopping cart. Each one sends the session id in a
 * sessionId header and returns an RxJava Observable of a BaseResponse. Add posts a ShoppingBody as
 * the request body, delete uses HTTP DELETE with the item id in the path, and the quantity changes
 * are GET requests with id and count as path segments.
 */
package com.solravo.gagaliang.shopping.net;

import com.solravo.gagaliang.net.BaseResponse;
import com.solravo.gagaliang.net.CommonNetBean;
import com.solravo.gagaliang.shopping.bean.ShoppingDataBean;
import com.solravo.gagaliang.shopping.body.ShoppingBody;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * All paths are relative, so the final URL depends on the base URL given when the service is
 * built.
 */
public interface ShoppingNetService {

    /**添加商品到购物车*/
    @POST("app/shopping/cart/add")
    Observable<BaseResponse<CommonNetBean<Boolean>>> addShoppingCart(@Header("sessionId") String sessionId, @Body ShoppingBody shoppingBody);

    /**获取购物车列表数据*/
    @GET("app/shopping/cart/items")
    Observable<BaseResponse<ShoppingDataBean>> getShoppingDataList(@Header("sessionId") String sessionId);

    /**删除购物车条目*/
    @DELETE("app/shopping/cart/delete/{id}")
    Observable<BaseResponse<CommonNetBean<Boolean>>> deleteShoppingCart(@Header("sessionId") String sessionId, @Path("id") long productId);

    /**添加购物车数量*/
    @GET("app/shopping/cart/inc/{id}/{count}")
    Observable<BaseResponse<CommonNetBean<Boolean>>> addPartsNumShoppingCart(@Header("sessionId") String sessionId, @Path("id") long id, @Path("count") long count);

    /**减少购物车数量*/
    @GET("app/shopping/cart/reduce/{id}/{count}")
    Observable<BaseResponse<CommonNetBean<Boolean>>> reducePartsNumShoppingCart(@Header("sessionId") String sessionId, @Path("id") long id, @Path("count") long count);
}
