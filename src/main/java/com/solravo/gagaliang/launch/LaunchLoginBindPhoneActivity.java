/*
 * Lets a user who signed in through a third-party platform link a phone number, then logs them in.
 * On create it requests an image captcha and reads the third-party login data from the launching
 * Intent, finishing if none is there. The phone number, the typed captcha and the captcha's token
 * are sent to request a verification code. The phone, that 4-character code and the stored
 * third-party data are then sent to bind the account. On success it stores the login through
 * UserUtils, sets result 1 and finishes.
 */
package com.solravo.gagaliang.launch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solravo.gagaliang.R;
import com.solravo.gagaliang.base.BaseActivity;
import com.solravo.gagaliang.mine.bean.ImgVerifyCodeBean;
import com.solravo.gagaliang.mine.bean.OtherLoginDataBean;
import com.solravo.gagaliang.mine.body.OtherLoginBody;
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
import com.solravo.gagaliang.view.VerificationCodeView;

/**
 * 描述：第三方登录第一次绑定手机号
 **/
public class LaunchLoginBindPhoneActivity extends BaseActivity {

    /**
     * Intent extra key written by goToLaunchLoginBindPhone and read by initDatas.
     */
    private static final String BIND_PHONE_DATA = "BIND_PHONE_DATA";
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_del_content)
    ImageView ivDelContent;
    @BindView(R.id.tv_get_verification_code)
    VerificationCodeView tvGetVerificationCode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_policy)
    TextView tvPolicy;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.iv_read_and_agree)
    ImageView ivReadAndAgree;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_vcode)
    EditText etVcode;
    @BindView(R.id.iv_vcode_show)
    ImageView ivVcodeShow;

    /**
     * Third-party account data taken from the Intent. bindPhoneAccByThird reads its account, type
     * and password, and initDatas finishes the activity when it stays null.
     */
    private OtherLoginDataBean.OtherLoginData mOtherLoginData;
    //验证码token
    private String verifyCodeToken = "";
    /**
     * Agreement checkbox state, toggled by the ll_agree click. Binding is refused while it is
     * false.
     */
    private boolean isAgree = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launch_activity_login_bind_phone);
        ButterKnife.bind(this);
        initDatas();
    }

    private void initDatas() {
        // Starts the image captcha request first; its callback later fills verifyCodeToken through
        // refreshVcodeShow.
        getImgVerifyCode();
        if(getIntent().hasExtra(BIND_PHONE_DATA)){
            mOtherLoginData =(OtherLoginDataBean.OtherLoginData) getIntent().getSerializableExtra(BIND_PHONE_DATA);
        }
        // With no third-party data there is no account to bind, so the screen closes.
        if(mOtherLoginData ==null){
            finish();
            return;
        }
    }

    /**
     * 刷新图片验证码
     */
    private void refreshVcodeShow(ImgVerifyCodeBean imgVerifyCodeBean) {
        // If any part of the response is missing, the previous image and token stay as they were
        // and only an error toast is shown.
        if (imgVerifyCodeBean == null || imgVerifyCodeBean.getBussData() == null || imgVerifyCodeBean.getBussData().getCodeUrl() == null
                || imgVerifyCodeBean.getBussData().getToken() == null) {
            ToastUtil.showShortToast(R.string.launch_refresh_vcode_error);
            return;
        }
        // Clears the typed captcha because it belonged to the previous image.
        etVcode.setText("");
        //更新验证码
        GlideManager.loadUrl(imgVerifyCodeBean.getBussData().getCodeUrl(), ivVcodeShow);
        // The token ties the shown image to later requests, and checkVcode blocks those requests
        // while it is still empty.
        verifyCodeToken = imgVerifyCodeBean.getBussData().getToken();
    }

    /**
     * 获取图片验证码
     */
    private void getImgVerifyCode() {
        UserDao.getInstance().getImgVerificationCode(mContext, true, new RxNetCallback<ImgVerifyCodeBean>() {
            @Override
            public void onSuccess(ImgVerifyCodeBean imgVerifyCodeBean) {
                // Result code 200 means success; any other code shows the server's errMsg.
                if (200 == imgVerifyCodeBean.getResultCode()) {
                    refreshVcodeShow(imgVerifyCodeBean);
                } else {
                    ToastUtil.showLongToast(imgVerifyCodeBean.getErrMsg());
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
     * 验证手机号
     */
    private boolean checkPhone(String phone) {
        //验证手机号
        if (StringUtilis.isEmpty(phone)) {
            ToastUtil.showLongToast(R.string.launch_login_tip_phone_null);
            return false;
        } else if (!StringUtilis.isMobileNO(phone)) {
            ToastUtil.showLongToast(R.string.launch_login_tip_phone);
            return false;
        }
        return true;
    }

    /**
     * 验证验证码
     */
    private boolean checkVcode(String vcode) {
        // Checks presence only: the captcha text must be non-empty and a token must have arrived.
        // Whether the text matches is left to the server.
        if (StringUtilis.isEmpty(vcode)) {
            ToastUtil.showLongToast(R.string.launch_login_tip_vcode_null);
            return false;
        } else if (StringUtilis.isEmpty(verifyCodeToken)) {
            ToastUtil.showLongToast(R.string.launch_refresh_vcode_error);
            return false;
        }
        return true;
    }

    /**
     * 获取验证码
     */
    private void getVerificationCode() {
        // Runs the phone check, then the captcha check. Each shows its own toast and stops at the
        // first failure.
        String phone = etPhone.getText().toString();
        String vcode = etVcode.getText().toString().trim();
        //验证手机号
        if (!checkPhone(phone)) {
            return;
        }

        if (!checkVcode(vcode)) {
            return;
        }

        VerificationCodeBody body = new VerificationCodeBody();
        body.setAccount(phone);
        body.setImgCode(vcode);
        body.setImgToken(verifyCodeToken);
        // Marks the code request as being for binding a third-party platform account.
        body.setVerifyCodeType("BIND_ACC_BY_THIRD_PLATFORM");//验证码类型 （绑定三方平台）

        UserDao.getInstance().getVerificationCodeBak(mContext, body, true, new RxNetCallback<CommonNetBean<String>>() {

            @Override
            public void onSuccess(CommonNetBean<String> stringCommonNetBean) {
                if (200 == stringCommonNetBean.getResultCode()) {
                    // Starts the button's countdown of 60 only after a 200 result; a failed
                    // request leaves the button as it was.
                    tvGetVerificationCode.startCountdown(60);
                    ToastUtil.showLongToast(R.string.launch_login_tip_code);
                } else {
                    ToastUtil.showLongToast(stringCommonNetBean.getErrMsg());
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
     * otherLoginData must be Serializable because initDatas reads it back with
     * getSerializableExtra. Request code 1 goes with setResult(1) on a successful bind.
     */
    public static void goToLaunchLoginBindPhone(Activity activity, OtherLoginDataBean.OtherLoginData otherLoginData) {
        Intent intent = new Intent(activity, LaunchLoginBindPhoneActivity.class);
        intent.putExtra(BIND_PHONE_DATA,otherLoginData);
        activity.startActivityForResult(intent, 1);
    }

    @OnClick({R.id.btn_login,R.id.ivBack, R.id.tv_get_verification_code, R.id.tv_policy, R.id.tv_user_agreement
            , R.id.ll_agree, R.id.iv_vcode_show})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                bindPhoneAccByThird();
                break;
            case R.id.ivBack:
                finish();
                break;
            case R.id.tv_get_verification_code:
                getVerificationCode();
                break;
            case R.id.iv_vcode_show:
                getImgVerifyCode();
                break;
            case R.id.tv_policy://隐私
                RichTextActivity.goToRichTextUrl(mContext, getString(R.string.launch_login_policy), "https://www.app-host.example/app/yinsi.html");
                break;
            case R.id.tv_user_agreement://协议
                RichTextActivity.goToRichTextUrl(mContext, getString(R.string.launch_login_bind_user_agreement), "https://www.app-host.example/app/xieyi.html");
                break;
            case R.id.ll_agree://同意隐私协议
                // Each tap flips isAgree and swaps both the checkbox image and the login button
                // background. For example, going from false to true shows mine_md_cb_s and
                // login_btn.
                if (isAgree) {
                    isAgree = false;
                    ivReadAndAgree.setImageResource(R.drawable.mine_md_cb_n);
                    btnLogin.setBackgroundResource(R.drawable.login_btn_disabled);
                } else {
                    isAgree = true;
                    ivReadAndAgree.setImageResource(R.drawable.mine_md_cb_s);
                    btnLogin.setBackgroundResource(R.drawable.login_btn);
                }
                break;
        }
    }

    public void bindPhoneAccByThird(){
        // Uses the same phone and captcha checks as getVerificationCode. Then the typed code must
        // be exactly 4 characters, so "123" or "12345" is rejected. Last, the agreement box must
        // be ticked.
        String phone = etPhone.getText().toString();
        String vcode = etVcode.getText().toString().trim();
        //验证手机号
        if (!checkPhone(phone)) {
            return;
        }

        if (!checkVcode(vcode)) {
            return;
        }

        String code = etCode.getText().toString();
        if (StringUtilis.isEmpty(code) || code.length() != 4) {
            ToastUtil.showLongToast(R.string.launch_input_code_error);
            return;
        }
        if (!isAgree) {//协议
            ToastUtil.showLongToast(R.string.launch_login_tip_agree);
            return;
        }
        // Account and type come from the third-party data and the phone and code from the form.
        // The password is the one carried in the third-party data, not typed on this screen.
        OtherLoginBody body = new OtherLoginBody();
        body.setAccount(mOtherLoginData.getAccount());
        body.setAccountType(mOtherLoginData.getAccountType());

        body.setPhone(phone);
        body.setValidCode(code);
        body.setPassword(mOtherLoginData.getPassword());

        UserDao.getInstance().bindPhoneAccByThird(mContext, body, new RxNetCallback<CommonNetBean<String>>() {
            @Override
            public void onSuccess(CommonNetBean<String> stringCommonNetBean) {
                if (200 == stringCommonNetBean.getResultCode()) {
                    LogUtils.i(TAG, "绑定成功");
                    ToastUtil.showLongToast(R.string.launch_login_other_bind_phone_su);
                    //登录程序
                    UserUtils.login(stringCommonNetBean.getBussData(), phone, mOtherLoginData.getAccountType());
                    // Result 1 tells the starting activity that the bind and the login succeeded.
                    setResult(1);
                    finish();
                } else {
                    // A non-200 result shows a fixed message instead of the server's errMsg.
                    ToastUtil.showLongToast(R.string.launch_login_other_bind_phone_er);
                }
            }

            @Override
            public void onError(ApiException e) {
                // Concatenating with an empty string turns a null message into the text "null".
                ToastUtil.showLongToast(getString(R.string.net_error, "" + e.getMessage()));
            }
        });
    }
}
