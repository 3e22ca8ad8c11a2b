/*
 * Turns account endpoints of UserNetService into callback calls. Each public method builds its
 * Observable from a service fetched for the given context and passes it to request. request
 * subscribes on the IO scheduler, observes on the main thread and hands BaseResponse.getData() to
 * the callback. Each subscription's Disposable is added to disposables. Only the first element of
 * the optional trailing boolean is read, and it goes to BaseObserver.
 */
package com.solravo.gagaliang.mine.net;

import android.content.Context;

import com.solravo.gagaliang.launch.VersionBean;
import com.solravo.gagaliang.mine.bean.AddressBean;
import com.solravo.gagaliang.mine.bean.ImgVerifyCodeBean;
import com.solravo.gagaliang.mine.bean.OtherLoginDataBean;
import com.solravo.gagaliang.mine.bean.UserInfoBean;
import com.solravo.gagaliang.mine.body.AppUserChangeLoginAccParamBody;
import com.solravo.gagaliang.mine.body.LoginBody;
import com.solravo.gagaliang.mine.body.OtherLoginBody;
import com.solravo.gagaliang.mine.body.RegisterBody;
import com.solravo.gagaliang.mine.body.ReportBody;
import com.solravo.gagaliang.mine.body.ResetPwdBody;
import com.solravo.gagaliang.mine.body.UpdUserPwdBody;
import com.solravo.gagaliang.mine.body.UserInfoBody;
import com.solravo.gagaliang.mine.body.VerificationCodeBody;
import com.solravo.gagaliang.net.ApiException;
import com.solravo.gagaliang.net.ApiManager;
import com.solravo.gagaliang.net.BaseObserver;
import com.solravo.gagaliang.net.BaseRequestDao;
import com.solravo.gagaliang.net.BaseResponse;
import com.solravo.gagaliang.net.CommonNetBean;
import com.solravo.gagaliang.net.NetworkRequest;
import com.solravo.gagaliang.net.RxNetCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Account requests (UserNetService). Each call runs on an IO thread and delivers the response
 * envelope to the callback on the Android main thread. The trailing boolean, where there is one,
 * shows the loading dialog.
 */
public class UserDao extends BaseRequestDao {

    /**
     * Created on the first getInstance call and then returned for every later call.
     */
    private static UserDao dao;

    public static UserDao getInstance() {
        if (dao == null) {
            dao = new UserDao();
        }
        return dao;
    }

    /**
     * A service is requested from NetworkRequest on every call, with the caller's context and
     * ApiManager.HOST; any caching is up to NetworkRequest.
     */
    private UserNetService service(Context context) {
        return NetworkRequest.getNetService(context, UserNetService.class, ApiManager.HOST);
    }

    private <T> void request(Context context, Observable<BaseResponse<T>> observable, final RxNetCallback<T> callback, boolean... isShowDialog) {
        // Only the first extra boolean counts. With no argument, or with a null array, no dialog
        // is shown; (ctx, obs, cb, true, false) gives isShow = true.
        boolean isShow = isShowDialog != null && isShowDialog.length > 0 && isShowDialog[0];
        // unsubscribeOn keeps disposal work on the IO scheduler too, instead of the thread that
        // disposes.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<T>>(context, isShow) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // super runs first so BaseObserver keeps its own subscribe handling; the
                        // Disposable is then recorded in disposables with the others.
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Unlike onNext, errors reach the callback with no null check, so a
                        // callback must be passed for failures to be delivered.
                        callback.onError(e);
                    }

                    @Override
                    public void onNext(BaseResponse<T> response) {
                        // Success delivers response.getData(), the typed payload, with no
                        // result-code check; callers such as the customer service screen test the
                        // code themselves.
                        if (callback != null) {
                            callback.onSuccess(response.getData());
                        }
                    }
                });
    }

    /**
     * Each wrapper below pairs one UserNetService method with request; the callback's type must
     * match the payload the service declares.
     */
    public void getUserInfo(Context context, String sessionId, RxNetCallback<UserInfoBean> callback, boolean... isShowDialog) {
        request(context, service(context).getUserInfo(sessionId), callback, isShowDialog);
    }

    public void login(Context context, LoginBody body, RxNetCallback<CommonNetBean<String>> callback, boolean... isShowDialog) {
        request(context, service(context).login(body), callback, isShowDialog);
    }

    public void register(Context context, RegisterBody body, RxNetCallback<CommonNetBean<String>> callback, boolean... isShowDialog) {
        request(context, service(context).register(body), callback, isShowDialog);
    }

    public void resetPwd(Context context, ResetPwdBody body, RxNetCallback<CommonNetBean<Boolean>> callback, boolean... isShowDialog) {
        request(context, service(context).resetPwd(body), callback, isShowDialog);
    }

    public void checkAccountExist(Context context, String mobile, RxNetCallback<CommonNetBean<Boolean>> callback, boolean... isShowDialog) {
        request(context, service(context).checkAccountExist(mobile), callback, isShowDialog);
    }

    /**
     * This method and getVerificationCodeBak take the dialog flag as a plain boolean before the
     * callback, instead of as trailing varargs.
     */
    public void getImgVerificationCode(Context context, boolean isShowDialog, RxNetCallback<ImgVerifyCodeBean> callback) {
        request(context, service(context).getImgVerificationCode(), callback, isShowDialog);
    }

    /**
     * Sends a VerificationCodeBody, which also carries the image captcha answer and its token, to
     * send_msg_verify_code_bak.
     */
    public void getVerificationCodeBak(Context context, VerificationCodeBody body, boolean isShowDialog, RxNetCallback<CommonNetBean<String>> callback) {
        request(context, service(context).send_msg_verify_code_bak(body), callback, isShowDialog);
    }

    public void getAlipayLoginParams(Context context, RxNetCallback<CommonNetBean<String>> callback, boolean... isShowDialog) {
        request(context, service(context).getAlipayLoginParams(), callback, isShowDialog);
    }

    /**
     * Alipay passes the auth code here, while WeChat passes the openId in getWXLoginId; both
     * answer with the same OtherLoginDataBean type.
     */
    public void getAlipayLoginId(Context context, String authCode, RxNetCallback<OtherLoginDataBean> callback, boolean... isShowDialog) {
        request(context, service(context).getAlipayLoginId(authCode), callback, isShowDialog);
    }

    public void getWXLoginId(Context context, String openId, RxNetCallback<OtherLoginDataBean> callback, boolean... isShowDialog) {
        request(context, service(context).getWXLoginId(openId), callback, isShowDialog);
    }

    public void bindPhoneAccByThird(Context context, OtherLoginBody body, RxNetCallback<CommonNetBean<String>> callback, boolean... isShowDialog) {
        request(context, service(context).bindPhoneAccByThird(body), callback, isShowDialog);
    }

    /**
     * From here on, the session id is a separate argument, passed to the service beside any body.
     */
    public void logout(Context context, String sessionId, RxNetCallback<CommonNetBean<Boolean>> callback, boolean... isShowDialog) {
        request(context, service(context).logout(sessionId), callback, isShowDialog);
    }

    public void upUserInfo(Context context, String sessionId, UserInfoBody body, RxNetCallback<CommonNetBean<Boolean>> callback, boolean... isShowDialog) {
        request(context, service(context).upUserInfo(sessionId, body), callback, isShowDialog);
    }

    public void updUserPwd(Context context, String sessionId, UpdUserPwdBody body, RxNetCallback<CommonNetBean<Boolean>> callback, boolean... isShowDialog) {
        request(context, service(context).updUserPwd(sessionId, body), callback, isShowDialog);
    }

    public void rebindLoginMobile(Context context, String sessionId, AppUserChangeLoginAccParamBody body, RxNetCallback<CommonNetBean<Boolean>> callback, boolean... isShowDialog) {
        request(context, service(context).rebindLoginMobile(sessionId, body), callback, isShowDialog);
    }

    public void userMsgLeave(Context context, String sessionId, String content, RxNetCallback<CommonNetBean<Boolean>> callback, boolean... isShowDialog) {
        request(context, service(context).userMsgLeave(sessionId, content), callback, isShowDialog);
    }

    /**
     * version and version_apk are two endpoints that answer with the same VersionBean type.
     */
    public void version(Context context, RxNetCallback<VersionBean> callback, boolean... isShowDialog) {
        request(context, service(context).version(), callback, isShowDialog);
    }

    public void version_apk(Context context, RxNetCallback<VersionBean> callback, boolean... isShowDialog) {
        request(context, service(context).version_apk(), callback, isShowDialog);
    }

    /**
     * report also answers with VersionBean, so its callback is typed that way.
     */
    public void report(Context context, String sessionId, ReportBody body, RxNetCallback<VersionBean> callback, boolean... isShowDialog) {
        request(context, service(context).report(sessionId, body), callback, isShowDialog);
    }

    /**
     * The address arrives as AddressBean, which holds only a contact text and an address text.
     */
    public void getAddress(Context context, String sessionId, RxNetCallback<AddressBean> callback, boolean... isShowDialog) {
        request(context, service(context).getAddress(sessionId), callback, isShowDialog);
    }
}
