/*
 * Declares the six address endpoints that Retrofit turns into calls. The relative paths resolve
 * against the base URL that AddressDao passes to NetworkRequest. Each call sends sessionId as an
 * HTTP header. Ids go into the path, and request objects are serialized as the body. Each method
 * returns an Observable that makes the request only when it is subscribed.
 */
package com.solravo.gagaliang.mine.address.net;

import com.solravo.gagaliang.mine.address.bean.AddressInfoDataBean;
import com.solravo.gagaliang.mine.address.bean.AddressListDataBean;
import com.solravo.gagaliang.mine.address.body.AddressInfoBody;
import com.solravo.gagaliang.net.BaseResponse;
import com.solravo.gagaliang.net.CommonNetBean;
import com.solravo.gagaliang.net.PageBody;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Any parameter or path change here has to be matched in the AddressDao method that calls it,
 * since that method picks the envelope type its observer expects.
 */
public interface AddressNetService {

        //删除收货地址
    @DELETE("app/address/delete/{id}")
    Observable<BaseResponse<CommonNetBean<Boolean>>> deleteAddress(@Header("sessionId")String sessionId, @Path("id") long addressId);

        //获取用户收货地址
    @GET("app/address/{id}")
    Observable<BaseResponse<AddressInfoDataBean>> getAddressInfo(@Header("sessionId")String sessionId, @Path("id") long addressId);

        //获取用户收货地址列表
    @POST("app/address/page")
    Observable<BaseResponse<AddressListDataBean>> getAddressInfoList(@Header("sessionId")String sessionId, @Body PageBody pageBody);

        //获取用户默认收货地址详情
    @GET("app/address/findDefault")
    Observable<BaseResponse<AddressInfoDataBean>> getDefAddress(@Header("sessionId")String sessionId);

        //保存收货地址
    @POST("app/address/save")
    Observable<BaseResponse<CommonNetBean<Boolean>>> savaAddress(@Header("sessionId")String sessionId, @Body AddressInfoBody addressInfoBody);

        //设置默认收货地址
    @GET("app/address/setDefault/{id}")
    Observable<BaseResponse<CommonNetBean<Boolean>>> setDefAddress(@Header("sessionId")String sessionId, @Path("id") long addressId);

}
