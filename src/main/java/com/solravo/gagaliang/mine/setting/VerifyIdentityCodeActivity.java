/*
 * Confirms the signed-in user's identity by SMS before a password change. On start it reads the
 * account's mobile number from UserUtils, switches the layout into code-entry mode and loads an
 * image captcha, whose token it keeps in verifyCodeToken. Tapping the get-code view sends the
 * phone, the typed captcha text and the token to the server. On success it stores the returned
 * string in code and starts a countdown. When the code boxes are filled, the input is compared
 * with code; on a match SettingPwdActivity opens with the phone and code, and this screen closes.
 */
package com.solravo.gagaliang.mine.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solravo.gagaliang.R;
import com.solravo.gagaliang.base.BaseActivity;
import com.solravo.gagaliang.mine.bean.ImgVerifyCodeBean;
import com.solravo.gagaliang.mine.body.VerificationCodeBody;
import com.solravo.gagaliang.mine.net.UserDao;
import com.solravo.gagaliang.mine.utils.UserUtils;
import com.solravo.gagaliang.net.ApiException;
import com.solravo.gagaliang.net.CommonNetBean;
import com.solravo.gagaliang.net.RxNetCallback;
import com.solravo.gagaliang.utils.GlideManager;
import com.solravo.gagaliang.utils.LogUtils;
import com.solravo.gagaliang.utils.StringUtilis;
import com.solravo.gagaliang.utils.ToastUtil;
import com.solravo.gagaliang.view.VerificationCodeView;
import com.jkb.vcedittext.VerificationAction;
import com.jkb.vcedittext.VerificationCodeEditText;

public class VerifyIdentityCodeActivity extends BaseActivity{
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_bottom)
    Button btnBottom;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_hint_text)
    TextView tvHintText;
    @BindView(R.id.iv_del_content)
    ImageView ivDelContext;
    @BindView(R.id.vce_input_code)
    VerificationCodeEditText vceInputCode;
    @BindView(R.id.tv_get_verification_code)
    VerificationCodeView tvGetVerificationCode;
    @BindView(R.id.tv_policy)
    TextView tvPolicy;
    @BindView(R.id.ll_bottom_layout)
    LinearLayout llBottomLayout;
    @BindView(R.id.rl_phone_layout)
    RelativeLayout rlPhoneLayout;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.et_vcode)
    EditText etVcode;
    @BindView(R.id.iv_vcode_show)
    ImageView ivVcodeShow;
    @BindView(R.id.rl_vcode)
    RelativeLayout rl_vcode;
    /**
     * Only refreshVcodeShow sets this, from a complete captcha response, and checkVcode refuses to
     * ask for an SMS while it is still empty.
     */
    private String verifyCodeToken = ""; //当前用户验证码的token
    private String phone = "";
    /**
     * Starts empty and is replaced by the payload of a successful SMS request; onInputCompleted
     * compares the finished input with it.
     */
    private String code = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launch_activity_register_and_code_and_pwd_and_forget_pwd);
        ButterKnife.bind(this);
        initViews();
        initListener();
    }

    private void initViews() {
        tvTitleText.setText(R.string.launch_input_vcode_hint);//输入验证码
        phone = UserUtils.getAccountMobile();
        String titleHintPhone;
        if (StringUtilis.isEmpty(phone)) {
            titleHintPhone = "";
        } else {
            titleHintPhone = phone;
            // Keeps the first three and the last four characters and masks the rest, e.g.
            // 13900001111 becomes 139****1111.
            titleHintPhone =
                    titleHintPhone.substring(0, 3) + "****" + titleHintPhone.substring(titleHintPhone.length() - 4);
        }
        // The phone row, the divider lines and the bottom button are hidden, and the code boxes
        // and the get-code view are shown instead.
        vceInputCode.setVisibility(View.VISIBLE);
        rlPhoneLayout.setVisibility(View.GONE);
        vLine.setVisibility(View.GONE);
        tvGetVerificationCode.setVisibility(View.VISIBLE);
        btnBottom.setVisibility(View.GONE);
        // The captcha is requested as soon as the screen opens, so a token can exist before the
        // user asks for an SMS.
        getImgVerifyCode();
        viewLine.setVisibility(View.GONE);
    }

    private void initListener() {
        vceInputCode.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {
            @Override
            public void onVerCodeChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onInputCompleted(CharSequence charSequence) {
                // On a match the typed text equals code, so SettingPwdActivity receives the same
                // value. A mismatch clears the boxes so the user can type again.
                if (charSequence.toString().equals(code)) {
                    SettingPwdActivity.goToSettingPwd(mContext, phone, charSequence.toString());
                    // Finishing right after the start means that going back from the password
                    // screen skips this one.
                    finish();
                } else {
                    vceInputCode.setText("");
                    ToastUtil.showLongToast(R.string.launch_input_code_error);
                }
            }
        });
    }
    /**
     * Starts the screen without extras; onCreate takes the phone from UserUtils rather than from
     * the intent.
     */
    public static void goToVerifyIdentityCode(Context context) {
        Intent intent = new Intent(context, VerifyIdentityCodeActivity.class);
        context.startActivity(intent);
    }
    /**
     * 去验证码输入页面
     *
     * @param activity 当前页面
     * @param phone    传来的手机号
     */
    public static void goToVerifyIdentityCode(Activity activity, String phone, String inputCodeType) {
        Intent intent = new Intent(activity, VerifyIdentityCodeActivity.class);
        intent.putExtra("INPUT_CODE_TYPE", inputCodeType);
        intent.putExtra("INPUT_PHONE", phone);
        // Request code 1 is passed, but onActivityResult checks only the result code, not the
        // request code.
        activity.startActivityForResult(intent, 1);
    }
    @OnClick({R.id.ivBack, R.id.btn_bottom, R.id.tv_get_verification_code, R.id.iv_vcode_show})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.btn_bottom:
                // initViews hides the bottom button, and a click on it does nothing here.
                break;
            case R.id.tv_get_verification_code:
                getVerificationCode();
                break;
            case R.id.iv_vcode_show:

                getImgVerifyCode();
                break;
            default:
                break;
        }
    }
    /**
     * 检查手机号
     */
    private boolean checkPhone(String phone) {
        if (StringUtilis.isEmpty(phone)) {
            ToastUtil.showLongToast(R.string.launch_login_tip_phone_null);
            return false;
        }
        // Emptiness is checked first so each case gets its own toast; whether the number is valid
        // is decided by StringUtilis.isMobileNO.
        if (!StringUtilis.isMobileNO(phone)) {
            ToastUtil.showLongToast(R.string.launch_login_tip_phone);
            return false;
        }
        return true;
    }
    /**
     * 检查图形验证码
     */
    private boolean checkVcode(String vcode) {
        if (StringUtilis.isEmpty(vcode)) {
            ToastUtil.showLongToast(R.string.launch_login_tip_vcode_null);
            return false;
        }
        // An SMS request needs both the typed captcha text and a token from a captcha that loaded
        // successfully; without a token the user has to refresh the image.
        if (StringUtilis.isEmpty(verifyCodeToken)) {
            ToastUtil.showLongToast(R.string.launch_refresh_vcode_error);
            return false;
        }
        return true;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 1 from the child is passed back up unchanged before closing, so whoever
        // started this screen for a result also receives 1.
        if (resultCode == 1) {
            setResult(1);
            finish();//关闭验证身份页面
        }
    }

    /**
     * 获取短信验证码
     */
    private void getVerificationCode() {
        String vcode = etVcode.getText().toString().trim();
        // The phone comes from the stored account, not from the user, so a bad number cannot be
        // corrected here and the screen closes instead.
        if (!checkPhone(phone)) {
            finish();//填错，返回上个界面
            return;
        }
        if (!checkVcode(vcode)) return;
        VerificationCodeBody body = new VerificationCodeBody();
        body.setAccount(phone);
        body.setImgCode(vcode);
        body.setImgToken(verifyCodeToken);
        body.setVerifyCodeType("USER_UPD_PWD");
        UserDao.getInstance().getVerificationCodeBak(mContext, body, true, new RxNetCallback<CommonNetBean<String>>() {
            @Override
            public void onSuccess(CommonNetBean<String> bean) {
                if (200 == bean.getResultCode()) {
                    ToastUtil.showLongToast(R.string.launch_login_tip_code);
                    // Passes 60 to the get-code view's countdown and shows a hint built from +86
                    // and the phone.
                    tvGetVerificationCode.startCountdown(60);
                    tvHintText.setVisibility(View.VISIBLE);
                    tvHintText.setText(getString(R.string.launch_send_code_tip, "+86", phone));

                    // The payload becomes the reference value that onInputCompleted checks the
                    // typed code against.
                    code = bean.getBussData();
                } else {
                    ToastUtil.showLongToast(bean.getErrMsg());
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
     * 获取图形验证码
     */
    private void getImgVerifyCode() {
        UserDao.getInstance().getImgVerificationCode(mContext, true, new RxNetCallback<ImgVerifyCodeBean>() {
            @Override
            public void onSuccess(ImgVerifyCodeBean bean) {
                if (200 == bean.getResultCode()) {
                    refreshVcodeShow(bean);
                } else {
                    ToastUtil.showLongToast(bean.getErrMsg());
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
     * 验证码展示
     */
    private void refreshVcodeShow(ImgVerifyCodeBean bean) {
        // If any part is missing, the old image, token and typed text stay as they are and only a
        // toast is shown.
        if (null == bean || null == bean.getBussData() || null == bean.getBussData().getCodeUrl() ||
                null == bean.getBussData().getToken()) {
            ToastUtil.showShortToast(R.string.launch_refresh_vcode_error);
            return;
        }
        // The typed text belonged to the previous image, so it is cleared. The new token replaces
        // the old one, so the next SMS request pairs with the image now on screen.
        etVcode.setText("");
        GlideManager.loadUrl(bean.getBussData().getCodeUrl(), ivVcodeShow);
        verifyCodeToken = bean.getBussData().getToken();
    }
}
