/*
 * Retrofit request declarations with no fixed path: the URL is supplied at call time through @Url,
 * and each call emits the parsed response wrapper.
 */
package com.solravo.gagaliang.richtext.net;

import com.solravo.gagaliang.net.BaseResponse;
import com.solravo.gagaliang.net.CommonNetBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface RichTextNetService {

    /**
     * 获取富文本
     * @param url
     * @return
     */
    @GET
    Observable<BaseResponse<CommonNetBean<String>>> getRichText(@Url String url);
    @POST
    Observable<BaseResponse<CommonNetBean<String>>> postRichText(@Url String url);
}
