package com.solravo.gagaliang.mine.net;

import com.solravo.gagaliang.launch.VersionBean;
import com.solravo.gagaliang.mine.bean.AddressBean;
import com.solravo.gagaliang.mine.bean.ImgVerifyCodeBean;
import com.solravo.gagaliang.mine.bean.OtherLoginDataBean;
import com.solravo.gagaliang.mine.bean.UserInfoBean;
import com.solravo.gagaliang.mine.body.AppThirdBindingParamBody;
import com.solravo.gagaliang.mine.body.AppUserChangeLoginAccParamBody;
import com.solravo.gagaliang.mine.body.LoginBody;
import com.solravo.gagaliang.mine.body.OtherLoginBody;
import com.solravo.gagaliang.mine.body.RegisterBody;
import com.solravo.gagaliang.mine.body.ReportBody;
import com.solravo.gagaliang.mine.body.ResetPwdBody;
import com.solravo.gagaliang.mine.body.UpdUserPwdBody;
import com.solravo.gagaliang.mine.body.UserInfoBody;
import com.solravo.gagaliang.mine.body.VerificationCodeBody;
import com.solravo.gagaliang.net.BaseResponse;
import com.solravo.gagaliang.net.CommonNetBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 用户相关API
 */
public interface UserNetService {

    /**
     * 注册
     */
    @POST("app/user/register")
    Observable<BaseResponse<CommonNetBean<String>>> register(@Body RegisterBody body);

    /**
     * 登录
     */
    @POST("app/user/login")
    Observable<BaseResponse<CommonNetBean<String>>> login(@Body LoginBody body);

    /**
     * 登出
     */
    @GET("app/user/logout")
    Observable<BaseResponse<CommonNetBean<Boolean>>> logout(@Header("sessionId") String sessionId);

    /**
     * 获取当前登录用户信息
     */
    @GET("app/user")
    Observable<BaseResponse<UserInfoBean>> getUserInfo(@Header("sessionId") String sessionId);

    /**
     * 修改当前用户信息
     */
    @PUT("app/user")
    Observable<BaseResponse<CommonNetBean<Boolean>>> upUserInfo(@Header("sessionId") String sessionId, @Body UserInfoBody body);

    /**
     * @description：重置密码
     */
    @POST("app/user/resetPWD")
    Observable<BaseResponse<CommonNetBean<Boolean>>> resetPwd(@Body ResetPwdBody body);

    /**
     * @description：重新绑定登录手机号
     */
    @POST("app/user/rebindLoginMobile")
    Observable<BaseResponse<CommonNetBean<Boolean>>> rebindLoginMobile(@Header("sessionId") String sessionId, @Body AppUserChangeLoginAccParamBody body);

    /**
     * @description：意见反馈
     */
    @POST("app/user/msg/leave/save")
    Observable<BaseResponse<CommonNetBean<Boolean>>> userMsgLeave(@Header("sessionId") String sessionId, @Query("content") String content);

    /**
     * @description：修改用户密码
     */
    @POST("app/user/updUserPWD")
    Observable<BaseResponse<CommonNetBean<Boolean>>> updUserPwd(@Header("sessionId") String sessionId, @Body UpdUserPwdBody body);

    /**
     * 发送手机验证码
     */
    @POST("base/verifyCode/sendMsgVerifyCode")
    Observable<BaseResponse<CommonNetBean<String>>> getVerificationCode(@Body VerificationCodeBody body);

    /**
     * 发送手机验证码
     */
    @POST("base/verifyCode/send_msg_verify_code")
    Observable<BaseResponse<CommonNetBean<String>>> send_msg_verify_code(@Body VerificationCodeBody body);

    /**
     * 发送手机验证码（备用接口）
     */
    @POST("base/verifyCode/send_msg_verify_code_bak")
    Observable<BaseResponse<CommonNetBean<String>>> send_msg_verify_code_bak(@Body VerificationCodeBody body);
    /**
     * 获取随机图片验证码
     */
    @GET("base/verifyCode/randomImgVerifyCode")
    Observable<BaseResponse<ImgVerifyCodeBean>> getImgVerificationCode();

    /**
     * 检测账号是否存在
     */
    @GET("app/user/checkMobile/{mobile}")
    Observable<BaseResponse<CommonNetBean<Boolean>>> checkAccountExist(@Path("mobile") String mobile);


    /**
     * 版本信息
     */
    @POST("app/version/android")
    Observable<BaseResponse<VersionBean>> version();

    /**下载apk url*/
    @POST("app/version/android/apk/url")
    Observable<BaseResponse<VersionBean>> version_apk();

    /**
     * 获取支付宝登录Id
     */
    @POST("app/user/auth/ali/code/{code}")
    Observable<BaseResponse<OtherLoginDataBean>> getAlipayLoginId(@Path("code") String code);

    /**
     * 获取微信登录Id
     */
    @POST("app/user/auth/wx/code/{openId}")
    Observable<BaseResponse<OtherLoginDataBean>> getWXLoginId(@Path("openId") String openId);

    /**
     * 获取支付宝授权参数
     */
    @GET("app/user/ali/auth/params")
    Observable<BaseResponse<CommonNetBean<String>>> getAlipayLoginParams();

    /**
     * 第三方登录绑定账户
     */
    @POST("app/user/bindPhoneAccByThird")
    Observable<BaseResponse<CommonNetBean<String>>> bindPhoneAccByThird(@Body OtherLoginBody body);

    /**
     * 投诉与建议
     */
    @POST("app/user/complaint/save")
    Observable<BaseResponse<VersionBean>> report(@Header("sessionId") String sessionId, @Body ReportBody body);

    /**
     * 获取收货地址
     */
    @GET("app/shipping/address")
    Observable<BaseResponse<AddressBean>> getAddress(@Header("sessionId") String sessionId);

    /**
     * 将第三方用户信息绑定到本系统
     */
    @POST("app/user/binding")
    Observable<BaseResponse<CommonNetBean<Boolean>>> bindingUser(@Body AppThirdBindingParamBody body);
}
