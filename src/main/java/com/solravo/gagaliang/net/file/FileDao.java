/*
 * Uploads a local file in two network steps: startUploadFile asks the API for an upload URL for
 * the file's suffix and guessed content type, and on a non-null response UploadFile compresses the
 * file and PUTs the compressed copy to that URL. Both requests subscribe on the io scheduler and
 * deliver results on the Android main thread through BaseObserver subclasses. The caller's
 * callback gets onError from either step, and onSuccess with the FileDataBean from the first step
 * once the PUT emits. One shared instance is created lazily by getInstance.
 */
package com.solravo.gagaliang.net.file;

import android.content.Context;

import com.solravo.gagaliang.net.ApiException;
import com.solravo.gagaliang.net.BaseObserver;
import com.solravo.gagaliang.net.BaseRequestDao;
import com.solravo.gagaliang.net.BaseResponse;
import com.solravo.gagaliang.net.NetworkRequest;
import com.solravo.gagaliang.net.RxNetCallback;
import com.solravo.gagaliang.net.file.bean.FileDataBean;
import com.solravo.gagaliang.utils.FileUtils;
import com.solravo.gagaliang.utils.LogUtils;
import com.solravo.gagaliang.utils.ToastUtil;

import id.zelory.compressor.Compressor;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 文件IO
 */
public class FileDao extends BaseRequestDao{

    /**
     * Shared instance, created on the first getInstance call and then returned unchanged.
     */
    private static FileDao dao;

    public static FileDao getInstance(){
        if (dao == null) {
            dao = new FileDao();
        }
        return dao;
    }

    /**
     *
     * @param context
     * @param token
     * @param filePath //文件路径
     * @param callBack
     * @param showLoading
     */
    public void startUploadFile(Context context, String token, String filePath, final RxNetCallback<FileDataBean> callBack, boolean... showLoading) {
        // showLoading is an optional varargs flag; only its first value is read, and a null or
        // empty array means no loading indicator.
        boolean itShowLoading = false;
        if (showLoading != null && showLoading.length > 0) {
            itShowLoading = showLoading[0];
        }
        //获取文件后缀
        String fileName = FileUtils.getFileTypeForPath(filePath);

        // Content type guessed from the path's file name by the platform file-name map; it is null
        // for an unknown extension, and the same value later goes in the PUT header and in the
        // body's media type.
        String fileType = URLConnection.getFileNameMap().getContentTypeFor(filePath);
        // getOSSUploadUrl's path begins with a slash, so under Retrofit's URL resolution it is
        // taken from the host root instead of being appended after this base's /api/ segment.
        final FileNetService netService = NetworkRequest.getNetService(context, FileNetService.class, "https://api.app.example/api/");

        Observable<BaseResponse<FileDataBean>> observable = netService.getOSSUploadUrl(fileName, fileType, token);
        BaseObserver<BaseResponse<FileDataBean>> obser = new BaseObserver<BaseResponse<FileDataBean>>(context, itShowLoading) {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Added to the inherited disposables so this request can be disposed later along
                // with the DAO's other subscriptions.
                FileDao.this.disposables.add(d);
            }

            @Override
            public void onError(ApiException e) {
                // The message is toasted before the callback runs, so the user sees it even if the
                // caller shows nothing.
                ToastUtil.showShortToast(e.getMessage());
                if (callBack != null) {
                    callBack.onError(e);
                }
            }

            @Override
            public void onNext(BaseResponse<FileDataBean> baseResponse) {
                // A null response or null data ends the flow here: neither onSuccess nor onError
                // reaches the callback.
                if (baseResponse != null && baseResponse.getData() != null) {
                    UploadFile(context, filePath, fileType, baseResponse.getData(), callBack);
                }
            }
        };
        observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(obser);
    }

    private void UploadFile(final Context context, final String filePath, final String fileType, final FileDataBean dataBean, final RxNetCallback<FileDataBean> callBack){
        // getBussData() and its upload URL must be non-null here, or this throws on the main
        // thread.
        String uploadUrl = dataBean.getBussData().getUploadUrl();
        // 第三个"/"之前为主机地址，之后为上传路径
        int indexS = 0;
        for (int i=0;i<3;i++){
            indexS = uploadUrl.indexOf("/",indexS+1);
        }
        String s1 = uploadUrl.substring(0, indexS);
        // s2 skips the slash itself but keeps everything after it, query string included, so it
        // travels whole as the relative @Url.
        final String s2 = uploadUrl.substring(indexS+1);

        // The host part becomes the base URL of the upload service, and s2 is resolved against it.
        final FileNetService netService = NetworkRequest.getUploadNetService(context, FileNetService.class, s1);

        // The same fileType goes out here as was sent when the upload URL was requested.
        // The compressed copy is uploaded, not the original. Compression runs on the
        // subscribing scheduler and a failure is reported through onError.
        Observable<String> observable = Observable.fromCallable(new Callable<File>() {
            @Override
            public File call() throws IOException {
                return new Compressor(context).compressToFile(new File(filePath));//压缩
            }
        }).flatMap(new Function<File, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(File actualImage) {
                // When fileType is null the body carries no media type, and the null Content-Type
                // header argument is left out by Retrofit.
                RequestBody body = RequestBody.create(fileType == null ? null : MediaType.parse(fileType), actualImage);//压缩后的文件
                return netService.upLoadFile(fileType, s2, body);
            }
        });
        // The upload step never shows a loading indicator, whatever showLoading was.
        BaseObserver<String> obser = new BaseObserver<String>(context, false) {

            @Override
            public void onError(ApiException e) {
                if (callBack != null) {
                    callBack.onError(e);
                }
            }

            @Override
            public void onNext(String string) {
                // The PUT response is only logged; success reports the dataBean from the URL
                // request, not anything parsed from this response.
                LogUtils.i("FILE",""+string);
                if (callBack != null) {
                    callBack.onSuccess(dataBean);
                }
            }
        };
        observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(obser);
    }
}
