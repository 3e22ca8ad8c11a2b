/*
 * Drives the sign-in screen, where a user signs in with a phone number and either a password or an
 * SMS code, or through WeChat or Alipay authorization. Phone and password logins collect the form,
 * check it, and send one login request. Code login first fetches an image captcha; the captcha
 * answer and its token gate both the SMS code request and the login itself. Third-party logins
 * exchange the platform's openid or auth_code for a session, then either load the profile or open
 * phone binding for an unbound account. Every successful path ends with setResult(1) and finish(),
 * and a child screen returning 1 closes this one too.
 */
package com.solravo.gagaliang.launch;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solravo.gagaliang.R;
import com.solravo.gagaliang.base.BaseActivity;
import com.solravo.gagaliang.mine.bean.ImgVerifyCodeBean;
import com.solravo.gagaliang.mine.bean.OtherLoginDataBean;
import com.solravo.gagaliang.mine.bean.UserInfoBean;
import com.solravo.gagaliang.mine.body.LoginBody;
import com.solravo.gagaliang.mine.body.VerificationCodeBody;
import com.solravo.gagaliang.mine.net.UserDao;
import com.solravo.gagaliang.mine.utils.UserUtils;
import com.solravo.gagaliang.net.ApiException;
import com.solravo.gagaliang.net.CommonNetBean;
import com.solravo.gagaliang.net.RxNetCallback;
import com.solravo.gagaliang.richtext.RichTextActivity;
import com.solravo.gagaliang.utils.GlideManager;
import com.solravo.gagaliang.utils.LogUtils;
import com.solravo.gagaliang.utils.StringUtilis;
import com.solravo.gagaliang.utils.ToastUtil;
import com.solravo.gagaliang.utils.payutils.AlipayManager;
import com.solravo.gagaliang.utils.payutils.PayResult;
import com.solravo.gagaliang.view.VerificationCodeView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Also acts as the Umeng auth listener, so the WEIXIN authorization started from the click handler
 * reports back through onStart, onComplete, onError and onCancel at the bottom of the class.
 */
public class LaunchLoginActivity extends BaseActivity implements UMAuthListener {


    /**
     * 密码登录
     */
    private static final String LOGIN_TYPE_PWD = "PWD";
    /**
     * 验证码登录
     */
    private static final String LOGIN_TYPE_CODE = "VERIFYCODE";
    /**
     * 微信登录
     */
    private static final String LOGIN_TYPE_WX = "WX";
    /**
     * 支付宝登录
     */
    private static final String LOGIN_TYPE_ALIPAY = "ALIPAY";

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.viewLine)
    View viewLine;

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_del_content)
    ImageView ivDelContent;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_unvisible_img)
    ImageView ivUnvisibleImg;
    @BindView(R.id.tv_get_verification_code)
    VerificationCodeView tvGetVerificationCode;
    @BindView(R.id.tv_code_or_login)
    TextView tvCodeOrLogin;
    @BindView(R.id.tv_forge_pwd)
    TextView tvForgePwd;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.iv_wechat_login)
    ImageView ivWechatLogin;
    @BindView(R.id.iv_alipay_login)
    ImageView ivAlipayLogin;
    @BindView(R.id.tv_the_third_party)
    TextView tvTheThirdParty;
    @BindView(R.id.et_vcode)
    EditText etVcode;
    @BindView(R.id.iv_vcode_show)
    ImageView ivVcodeShow;
    @BindView(R.id.rl_img_vcode)
    RelativeLayout rlImgVcode;
    @BindView(R.id.tv_policy)
    TextView tvPolicy;

    /**
     * Holds the current login mode. The shown toggle only switches it between LOGIN_TYPE_PWD and
     * LOGIN_TYPE_CODE, and checkPwdOrCode, login and switchLoginTypeView all branch on it.
     */
    private String loginType = LOGIN_TYPE_PWD;
    /**
     * Remembers whether the password is shown in plain text, so the choice survives a switch to
     * code mode and back.
     */
    private boolean isDisplayPwd = false;
    /**
     * Token of the image captcha now on screen, set by refreshVcodeShow. checkVcode rejects the
     * request while it is empty, and getVerificationCode sends it together with the typed captcha.
     */
    private String verifyCodeToken = "";

    private void initDatas() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launch_activity_login);
        ButterKnife.bind(this);
        // The text watchers are attached last, so the phone prefill and the field reset done
        // inside initViews fire no watcher; initViews sets the button background and icon
        // visibility itself for that reason.
        initViews();
        initDatas();
        initListener();
    }

    private void initViews() {
        tvMore.setVisibility(View.VISIBLE);
        tvMore.setText(R.string.launch_login_new_user);
        tvMore.setTextColor(getResources().getColor(R.color.black_33));
        ivBack.setImageResource(R.drawable.login_nav_close);
        btnLogin.setBackgroundResource(R.drawable.login_btn_disabled);
        viewLine.setVisibility(View.GONE);

        // The phone is prefilled only when the stored account type is the same phone type that
        // login() records on success.
        if ("ACCOUNT_MOBILE_TYPE_PHONE".equals(UserUtils.getAccountMobileType())) {
            etPhone.setText(UserUtils.getAccountPhone());
        }

        // Mirrors the phone watcher by hand, since the watcher is not attached yet when the
        // prefill happens.
        if (etPhone.getText().length() > 0)
            btnLogin.setBackgroundResource(R.drawable.login_btn);

        ivDelContent.setVisibility(View.GONE);
        ivUnvisibleImg.setVisibility(View.GONE);

        switchLoginTypeView();
    }

    /**
     * Rejects a response that lacks the body, the image URL or the token; the old image and token
     * then stay in place.
     */
    private void refreshVcodeShow(ImgVerifyCodeBean imgVerifyCodeBean) {
        if (imgVerifyCodeBean == null
                || imgVerifyCodeBean.getBussData() == null
                || imgVerifyCodeBean.getBussData().getCodeUrl() == null
                || imgVerifyCodeBean.getBussData().getToken() == null) {
            ToastUtil.showShortToast(R.string.launch_refresh_vcode_error);
            return;
        }

        // Clears the captcha field before the new image loads, so text typed for the previous
        // image is not sent with the new token.
        etVcode.setText("");
        GlideManager.loadUrl(imgVerifyCodeBean.getBussData().getCodeUrl(), ivVcodeShow);
        verifyCodeToken = imgVerifyCodeBean.getBussData().getToken();
    }

    private void initListener() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only emptiness is checked here; the login button keeps its click handler in both
                // states, and login() does the real validation.
                if (s.toString().length() > 0) {
                    ivDelContent.setVisibility(View.VISIBLE);
                    btnLogin.setBackgroundResource(R.drawable.login_btn);
                } else {
                    ivDelContent.setVisibility(View.GONE);
                    btnLogin.setBackgroundResource(R.drawable.login_btn_disabled);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The show/hide icon only appears in password mode. In code mode the same field
                // holds the SMS code and the icon stays hidden.
                if (loginType.equals(LOGIN_TYPE_PWD)) {
                    if (s.toString().length() > 0)
                        ivUnvisibleImg.setVisibility(View.VISIBLE);
                    else ivUnvisibleImg.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.ivBack,
            R.id.tvMore, R.id.tv_forge_pwd,
            R.id.btn_login, R.id.tv_get_verification_code,
            R.id.iv_wechat_login, R.id.tv_policy,
            R.id.iv_alipay_login, R.id.tv_code_or_login,
            R.id.iv_del_content, R.id.iv_unvisible_img,
            R.id.iv_vcode_show})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvMore:
                // The typed phone, even if empty or invalid, is passed on so the next screen can
                // prefill it.
                LaunchRegisterPhoneOrForgetPwdActivity.goToLaunchRegisterOrForgetPwdPhone(LaunchLoginActivity.this, "USER_REIGTER", etPhone.getText().toString());
                break;
            case R.id.tv_forge_pwd:
                LaunchRegisterPhoneOrForgetPwdActivity.goToLaunchRegisterOrForgetPwdPhone(LaunchLoginActivity.this, "RESET_USER_PWD", etPhone.getText().toString());
                break;
            case R.id.btn_login:
                login();
                break;
            case R.id.iv_vcode_show:
                // 刷新图形验证码
                getImgVerifyCode();
                break;
            case R.id.tv_get_verification_code:
                // 获取图形验证码校验
                getVerificationCode();
                break;
            case R.id.iv_wechat_login:
                // Starts WEIXIN authorization with this activity as the listener; the result comes
                // back through onComplete and the other callbacks below.
                UMShareAPI.get(this).getPlatformInfo(LaunchLoginActivity.this, SHARE_MEDIA.WEIXIN, this);
                break;
            case R.id.iv_alipay_login:
                getAlipayLoginParams();
                break;
            case R.id.tv_code_or_login:
                // Flips between only the two form modes, and switchLoginTypeView then rebuilds the
                // field and clears it.
                if (loginType.equals(LOGIN_TYPE_PWD)) {
                    loginType = LOGIN_TYPE_CODE;
                } else {
                    loginType = LOGIN_TYPE_PWD;
                }
                switchLoginTypeView();
                break;
            case R.id.iv_del_content:
                etPhone.setText("");
                break;
            case R.id.iv_unvisible_img:
                switchPwdDisplay();
                break;
            case R.id.tv_policy:
                RichTextActivity.goToRichTextUrl(mContext, getString(R.string.setting_privacy), "app/privacypolicy", true);
                break;
            default:
                break;
        }
    }

    /**
     * Shows a toast and returns false on the first failure: first an empty phone, then a number
     * that StringUtilis.isMobileNO rejects.
     */
    private boolean checkPhone(String phone) {
        if (StringUtilis.isEmpty(phone)) {
            ToastUtil.showLongToast(R.string.launch_login_tip_phone_null);
            return false;
        }

        if (!StringUtilis.isMobileNO(phone)) {
            ToastUtil.showLongToast(R.string.launch_login_tip_phone);
            return false;
        }

        return true;
    }

    /**
     * Checks the shared second field by mode. Code mode needs at least 4 characters, and the
     * 4-character input filter makes that exactly 4 digits. Password mode needs at least 8, and
     * its 18-character filter caps it, so 8 to 18 characters pass.
     */
    private boolean checkPwdOrCode(String codeOrPwd) {
        // The two third-party modes need no second field, so they pass without a check.
        if (loginType.equals(LOGIN_TYPE_WX) || loginType.equals(LOGIN_TYPE_ALIPAY))
            return true;

        if (StringUtilis.isEmpty(codeOrPwd)) {
            if (loginType.equals(LOGIN_TYPE_CODE)) {
                ToastUtil.showLongToast(R.string.launch_login_tip_code_null);
            } else {
                ToastUtil.showLongToast(R.string.launch_login_tip_pwd_null);
            }
            return false;
        }

        if (loginType.equals(LOGIN_TYPE_CODE)) {
            if (codeOrPwd.length() < 4) {
                ToastUtil.showLongToast(R.string.launch_login_tip_code_len);
                return false;
            }
        } else {
            if (codeOrPwd.length() < 8) {
                ToastUtil.showLongToast(R.string.launch_login_tip_pwd_len);
                return false;
            }
        }
        return true;
    }

    /**
     * Requires both the typed captcha and a token from a successful captcha load; an empty token
     * means no valid captcha image has been fetched yet.
     */
    private boolean checkVcode(String vcode) {
        if (StringUtilis.isEmpty(vcode)) {
            ToastUtil.showLongToast(R.string.launch_login_tip_vcode_null);
            return false;
        }
        if (StringUtilis.isEmpty(verifyCodeToken)) {
            ToastUtil.showLongToast(R.string.launch_refresh_vcode_error);
            return false;
        }
        return true;
    }

    /**
     * Validates in a fixed order: phone, then password or code, then the captcha in code mode
     * only. It builds a LoginBody for the mode and sends it. A 200 response stores the session
     * with the phone and closes the screen with result 1.
     */
    private void login() {
        final String phone = etPhone.getText().toString();
        String codeOrPwd = etPwd.getText().toString();
        // 验证码
        String vcode = etVcode.getText().toString().trim();
        if (!checkPhone(phone)) return;

        if (!checkPwdOrCode(codeOrPwd)) return;

        LoginBody loginBody;
        if (loginType.equals(LOGIN_TYPE_PWD)) {
            loginBody = new LoginBody(phone, codeOrPwd);
        } else {
            // In code mode the captcha is checked here, after the code length check, so an empty
            // code is reported before a missing captcha.
            if (!checkVcode(vcode)) return;
            // The SMS code goes in as an int. The number-only input type and the 4-character
            // filter keep the field to digits.
            loginBody = new LoginBody(phone, Integer.valueOf(codeOrPwd).intValue());
        }

        UserDao.getInstance().login(mContext, loginBody, new RxNetCallback<CommonNetBean<String>>() {
            @Override
            public void onSuccess(CommonNetBean<String> result) {
                LogUtils.i(TAG, "dl;" + result.toString());
                // Any result code other than 200 shows the server's message and leaves the form as
                // typed.
                if (200 == result.getResultCode()) {
                    UserUtils.login(result.getBussData(), phone, "ACCOUNT_MOBILE_TYPE_PHONE");

                    // Result 1 is the value that onActivityResult here, and any caller that
                    // started this screen for a result, treat as a finished login.
                    setResult(1);
                    finish();
                } else {
                    ToastUtil.showLongToast(result.getErrMsg());
                }
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.showLongToast(getString(R.string.net_error, e.getMessage()));
                LogUtils.i(TAG, "失败;" + e.getMessage());
            }
        }, true);
    }

    // 获取图形验证码
    private void getImgVerifyCode() {
        // Called each time code mode is entered and whenever the captcha image is tapped; each
        // success replaces the image and the token.
        UserDao.getInstance().getImgVerificationCode(mContext, true, new RxNetCallback<ImgVerifyCodeBean>() {
            @Override
            public void onSuccess(ImgVerifyCodeBean result) {
                if (200 == result.getResultCode()) {
                    refreshVcodeShow(result);
                } else {
                    ToastUtil.showLongToast(result.getErrMsg());
                }
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.showLongToast(getString(R.string.net_error, e.getMessage()));
                LogUtils.i(TAG, "失败;" + e.getMessage());
            }
        });
    }

    /**
     * Requests the SMS code. The phone and the captcha must both pass first, because the request
     * carries the captcha answer and its token along with the account.
     */
    private void getVerificationCode() {
        String phone = etPhone.getText().toString();
        String vcode = etVcode.getText().toString().trim();
        if (!checkPhone(phone))
            return;
        if (!checkVcode(vcode))
            return;

        VerificationCodeBody verificationCodeBody = new VerificationCodeBody();
        verificationCodeBody.setImgCode(vcode);
        verificationCodeBody.setImgToken(verifyCodeToken);
        verificationCodeBody.setAccount(phone);
        // Marks the code as one for login; the register and reset screens are opened with their
        // own type strings.
        verificationCodeBody.setVerifyCodeType("USER_LOGIN");

        UserDao.getInstance().getVerificationCodeBak(mContext, verificationCodeBody, true, new RxNetCallback<CommonNetBean<String>>() {
            @Override
            public void onSuccess(CommonNetBean<String> result) {
                if (200 == result.getResultCode()) {
                    ToastUtil.showLongToast(R.string.launch_login_tip_code);
                    // Runs the countdown for 60 seconds only after the server accepts the request;
                    // a rejected request leaves the button as it was.
                    tvGetVerificationCode.startCountdown(60);
                } else {
                    ToastUtil.showLongToast(result.getErrMsg());
                }
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.showLongToast(getString(R.string.net_error, e.getMessage()));
                LogUtils.i(TAG, "失败;" + e.getMessage());
            }
        });

    }

    /**
     * Reconfigures the shared field for the current mode, then clears it in both cases.
     */
    private void switchLoginTypeView() {
        switch (loginType) {
            case LOGIN_TYPE_CODE:
                ivUnvisibleImg.setVisibility(View.GONE);
                tvGetVerificationCode.setVisibility(View.VISIBLE);
                etPwd.setInputType(InputType.TYPE_CLASS_NUMBER);
                // The 4-character limit matches the minimum length in checkPwdOrCode, so a code
                // that passes has exactly 4 digits.
                etPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                tvCodeOrLogin.setText(R.string.launch_login_pwd);
                etPwd.setHint(R.string.launch_login_input_code);

                // Each entry into code mode fetches a fresh captcha, so a token from an earlier
                // visit is replaced.
                getImgVerifyCode();

                rlImgVcode.setVisibility(View.VISIBLE);
                break;
            case LOGIN_TYPE_PWD:
            default:
                etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                // The 18-character cap here and the 8-character minimum in checkPwdOrCode set the
                // accepted password range.
                etPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
                tvGetVerificationCode.setVisibility(View.GONE);

                // Passing the stored flag sets the mask state again after setInputType instead of
                // toggling it, so the mask and icon match isDisplayPwd.
                switchPwdDisplay(isDisplayPwd);

                tvCodeOrLogin.setText(R.string.launch_login_verification_code);
                etPwd.setHint(R.string.launch_login_input_pwd);

                rlImgVcode.setVisibility(View.GONE);
                break;
        }
        // Clearing the field also fires the password watcher, which hides the show/hide icon
        // because the field is empty.
        etPwd.setText("");
    }

    /**
     * With no argument this flips isDisplayPwd, as the eye icon does. With one argument it sets
     * the flag to that value. Either way the transformation method and the icon are then applied
     * to match.
     */
    private void switchPwdDisplay(boolean... display) {
        // A varargs call with no arguments gets an empty array, so it goes to the toggle branch.
        if (display != null && display.length > 0) {
            isDisplayPwd = display[0];
        } else {
            isDisplayPwd = !isDisplayPwd;
        }

        if (isDisplayPwd) {
            etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            ivUnvisibleImg.setImageResource(R.drawable.login_icon_password_visible);
        } else {
            etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ivUnvisibleImg.setImageResource(R.drawable.login_icon_password_unvisible);
        }
    }

    /**
     * Any child screen that finishes with result 1, such as phone binding after a third-party
     * login, closes this screen with the same result, passing it on to whoever opened this screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 其他方式登录成功后一并关闭
        if (resultCode == 1) {
            setResult(1);
            finish();
        }
    }

    /**
     * First fetches the sign-in parameter string from the server, then hands it to AlipayManager
     * along with mLoginHander, which receives the authorization result.
     */
    private void getAlipayLoginParams() {

        UserDao.getInstance().getAlipayLoginParams(mContext, new RxNetCallback<CommonNetBean<String>>() {
            @Override
            public void onSuccess(CommonNetBean<String> result) {
                if (200 == result.getResultCode()) {
                    // The handler passed here is the one whose case 3 parses the authorization
                    // result below.
                    AlipayManager.getInstance(mContext, result.getBussData(), mLoginHander).doLogin();
                } else {
                    ToastUtil.showLongToast(result.getErrMsg());
                }
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.showLongToast(getString(R.string.net_error, "" + e.getMessage()));
            }
        }, true);
    }

    /**
     * Runs on the thread whose looper it was created with, the UI thread for a field initialized
     * in the activity. Only message what == 3 is handled, and its obj must be the result map that
     * PayResult wraps.
     */
    @SuppressLint("HandlerLeak")
    private Handler mLoginHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 3:
                    PayResult authResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = authResult.getResult();
                    // 状态码
                    String resultStatus = authResult.getResultStatus();
                    // 如果状态码为"9000"则代表成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 得到auth_code，交给后台发请求
                        if(resultInfo.contains("&auth_code=")){
                            // The 11 skips the 11 characters of "&auth_code=", and the value runs
                            // up to the next "&". For example, in "x=1&auth_code=abc&y=2" the
                            // marker is at 3, the value starts at 14, the next "&" is at 17, and
                            // substring(14, 17) gives "abc".
                            String authCode = resultInfo.substring(resultInfo.indexOf("&auth_code=") + 11,
                                    resultInfo.indexOf("&", resultInfo.indexOf("&auth_code=") + 1));

                            getAlipayLoginId(authCode);
                        }

                    } else {
                        // Status "8000" shows a fixed message from resources; any other status
                        // that is not success shows the memo from the result instead.
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtil.showLongToast(R.string.launch_login_other_er);
                        } else {
                            ToastUtil.showLongToast(authResult.getMemo());
                        }
                    }
                    break;
                default:
            }
        }

    };

    private void getAlipayLoginId(String authCode) {
        UserDao.getInstance().getAlipayLoginId(mContext, authCode, new RxNetCallback<OtherLoginDataBean>() {
            @Override
            public void onSuccess(OtherLoginDataBean result) {
                if (200 == result.getResultCode()) {
                    // A bound account goes straight to fetching the profile, and getUserInfo closes
                    // the screen once it arrives. An unbound one opens phone binding, and that
                    // screen's result 1 later closes this one.
                    if (result.getBussData().isIsBound()) {
                        getUserInfo(result.getBussData().getSessionId(), result.getBussData().getAccountType());
                    } else {
                        LaunchLoginBindPhoneActivity.goToLaunchLoginBindPhone(LaunchLoginActivity.this, result.getBussData());
                    }

                } else {
                    ToastUtil.showLongToast(result.getErrMsg());
                }
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.showLongToast(getString(R.string.net_error, "" + e.getMessage()));
            }
        }, true);
    }

    /**
     * Same flow as the Alipay path, but keyed by the openid from WEIXIN authorization. A bound
     * account loads the profile, and an unbound one opens phone binding, whose result 1 later
     * closes this screen.
     */
    private void getWXLoginId(String openId) {
        UserDao.getInstance().getWXLoginId(mContext, openId, new RxNetCallback<OtherLoginDataBean>() {
            @Override
            public void onSuccess(OtherLoginDataBean result) {
                if (200 == result.getResultCode()) {
                    // getUserInfo closes the screen once the profile response arrives.
                    if (result.getBussData().isIsBound()) {
                        getUserInfo(result.getBussData().getSessionId(), result.getBussData().getAccountType());

                    } else {
                        LaunchLoginBindPhoneActivity.goToLaunchLoginBindPhone(LaunchLoginActivity.this, result.getBussData());
                    }

                } else {
                    ToastUtil.showLongToast(result.getErrMsg());
                }
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.showLongToast(getString(R.string.net_error, "" + e.getMessage()));
                // A network error here closes the login screen without a result, unlike the Alipay
                // path, which stays open.
                finish();
            }
        }, true);
    }

    /**
     * Completes a third-party login with the server-issued session. The profile supplies the
     * mobile number that is stored with the session and account type.
     */
    private void getUserInfo(String sessionId, String accountType) {
        UserDao.getInstance().getUserInfo(mContext, sessionId, new RxNetCallback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean result) {
                if (200 == result.getResultCode()) {
                    // The session, the account type and the profile's mobile are stored together;
                    // with a third-party type the login() prefill check in initViews skips this
                    // number later.
                    UserUtils.login(sessionId, result.getBussData().getMobile(), accountType);
                    setResult(1);
                    finish();
                } else {
                    // On a non-200 profile response the screen still closes, but no session is
                    // stored and no result is set.
                    LogUtils.i(TAG, "" + result.getErrMsg());
                    finish();
                }
            }

            @Override
            public void onError(ApiException e) {
                // A network error is only logged, and the screen stays open with no message to the
                // user.
                LogUtils.i(TAG, "" + e.getMessage());
            }
        });
    }

    /**
     * Starts the screen without a result. FLAG_ACTIVITY_CLEAR_TOP ends any activities above an
     * existing instance of this screen in the task.
     */
    public static void goToLanchLogin(Context context) {
        Intent intentLaunchLogin = new Intent(context, LaunchLoginActivity.class);
        intentLaunchLogin.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intentLaunchLogin);
    }

    /**
     * The Activity overload starts the screen for a result with request code 1, so the caller can
     * detect the result 1 that every successful login path sets.
     */
    public static void goToLanchLogin(Activity activity) {
        Intent intentLaunchLogin = new Intent(activity, LaunchLoginActivity.class);
        intentLaunchLogin.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivityForResult(intentLaunchLogin, 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * @desc 授权开始的回调
     * @param: SHARE_MEDIA 平台名称
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {
        LogUtils.i(TAG, "开始授权：" + share_media.getName());
    }

    /**
     * @desc 授权成功的回调
     * @param: SHARE_MEDIA 平台名称
     * @param: i 行为序号，开发者用不上
     * @param: map 登录返回的用户信息
     */
    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        LogUtils.i(TAG, "授权完成：" + share_media.getName() + "\ti:" + i + "\tmap:" + map.toString());

        // Only the "openid" entry of the returned map is used; it becomes the key for the server's
        // WEIXIN login lookup.
        getWXLoginId(map.get("openid"));
    }

    /**
     * @desc 授权失败的回调
     * @param: SHARE_MEDIA 平台名称
     * @param: i 行为序号，开发者用不上
     * @param: throwable 错误原因
     */
    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        // Authorization failure is only logged; no message is shown and the screen stays open.
        LogUtils.i(TAG, "授权异常：" + share_media.getName() + "\ti:" + i, throwable);
    }

    /**
     * @desc 授权取消的回调
     * @param: SHARE_MEDIA 平台名称
     * @param: i 行为序号，开发者用不上
     */
    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        LogUtils.i(TAG, "授权取消：" + share_media.getName() + "\ti:" + i);
    }


}
