/*
 * Retrofit declarations for the file endpoints: one fetches upload URL data for a file suffix, one
 * streams a download from any URL, and one PUTs a body to a dynamic URL.
 */
package com.solravo.gagaliang.net.file;

import com.solravo.gagaliang.net.BaseResponse;
import com.solravo.gagaliang.net.file.bean.FileDataBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 网络请求方法接口
 */
public interface FileNetService {

    /**
     * The leading slash resolves this path from the host root; the session token goes in a
     * sessionId header.
     */
    @GET("/api/base/app/getOSSUploadUrl/{suffix}")
    Observable<BaseResponse<FileDataBean>> getOSSUploadUrl(@Path("suffix")String suffix, @Query("contentType")String contentType, @Header("sessionId")String token);

    /**
     * 文件下载接口
     * <p>
     * 使用Streaming注解，避免将整个文件读入内存，
     * ResponseBody:返回结果
     */
    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);

    @PUT
    Observable<String> upLoadFile(@Header("Content-Type") String fileType, @Url String uploadUrl, @Body RequestBody body);

}
