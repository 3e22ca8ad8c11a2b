/*
 * Requests a verification code for a phone number received through Intent extras, then checks the
 * code the user types against the code the server returned. On creation it reads the phone, image
 * code, token and type from the Intent and hides the parts of the shared layout it does not use.
 * It then requests a code right away. A successful response stores the returned code and starts
 * the countdown on the resend view. When the typed code is complete and matches, the set-password
 * screen opens. A result code of 1 arriving here is passed back to the caller and this screen
 * closes.
 */
package com.solravo.gagaliang.launch;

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
import com.solravo.gagaliang.mine.body.VerificationCodeBody;
import com.solravo.gagaliang.mine.net.UserDao;
import com.solravo.gagaliang.net.ApiException;
import com.solravo.gagaliang.net.CommonNetBean;
import com.solravo.gagaliang.net.RxNetCallback;
import com.solravo.gagaliang.utils.LogUtils;
import com.solravo.gagaliang.utils.StringUtilis;
import com.solravo.gagaliang.utils.ToastUtil;
import com.solravo.gagaliang.view.VerificationCodeView;
import com.jkb.vcedittext.VerificationAction;
import com.jkb.vcedittext.VerificationCodeEditText;

public class LaunchInputCodeActivity extends BaseActivity {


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
    @BindView(R.id.rl_vcode)
    RelativeLayout rlVcode;
    @BindView(R.id.vcode_line)
    View vcodeLine;

    // 获取验证码类型
    private String activityType = "INPUT_CODE_TYPE_DEFAULT";
    private String phone = "";
    private String vcode = "";
    /**
     * Token paired with the image code; checkVcode requires both before any request is sent, and
     * both go into the request body.
     */
    private String codeToken = "";
    /**
     * Holds only the code from the last successful response; a failed resend or network error
     * leaves the previous value in place for comparison.
     */
    private String code = "";   //服务端返回的验证码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launch_activity_register_and_code_and_pwd_and_forget_pwd);
        ButterKnife.bind(this);
        initViews();
        initListener();
    }

    /**
     * Order matters: the extras and activityType must be read before getVerificationCode, because
     * they make up the request body. If the phone or image code fails validation, that call
     * finishes the activity while onCreate is still running.
     */
    private void initViews() {
        tvTitleText.setText(R.string.launch_input_code);
        // The Context overload of goToLaunchInputCode puts only INPUT_PHONE, so on that path vcode
        // and codeToken come back as null from getStringExtra.
        phone = getIntent().getStringExtra("INPUT_PHONE");
        vcode = getIntent().getStringExtra("INPUT_IMG_CODE");
        codeToken = getIntent().getStringExtra("CODE_TOKEN");
        tvHintText.setVisibility(View.VISIBLE);
        tvHintText.setText(getString(R.string.launch_send_code_tip, "+86", phone));  // 国家+手机号
        vceInputCode.setVisibility(View.VISIBLE);

        // 手机 layout 是隐藏
        rlPhoneLayout.setVisibility(View.GONE);
        vLine.setVisibility(View.GONE);
        tvGetVerificationCode.setVisibility(View.VISIBLE);   // 这个是 获取验证码的
        tvGetVerificationCode.setResTextId(R.string.launch_again_get_code);
        rlVcode.setVisibility(View.GONE);
        vcodeLine.setVisibility(View.GONE);
        btnBottom.setVisibility(View.GONE);
        // Without the extra, the type stays INPUT_CODE_TYPE_DEFAULT and that value is sent as the
        // verify-code type.
        if (getIntent().hasExtra("INPUT_CODE_TYPE")) {
            activityType = getIntent().getStringExtra("INPUT_CODE_TYPE");
        }
        getVerificationCode();
        viewLine.setVisibility(View.GONE);
    }

    /**
     * 初始化监听事件
     */
    private void initListener() {
        // 验证码监听
        vceInputCode.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {
            @Override
            public void onVerCodeChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onInputCompleted(CharSequence s) {
                // The check is a local string comparison with the stored code; for example, with
                // code "123456", typing "123456" moves on, while "123455" clears the input and
                // shows an error toast.
                if (s.toString().equals(code)) {
                    LaunchSetPwdActivity.goToLaunchSetPwd(LaunchInputCodeActivity.this, phone, s.toString(), activityType);
                } else {
                    vceInputCode.setText("");
                    ToastUtil.showLongToast(R.string.launch_input_code_error);
                }
            }
        });
    }

    /**
     * Starts the screen with startActivity, so no result comes back to the caller, and only the
     * phone extra is set.
     */
    public static void goToLaunchInputCode(Context context, String phone) {
        Intent intent = new Intent(context, LaunchInputCodeActivity.class);
        intent.putExtra("INPUT_PHONE", phone);
        context.startActivity(intent);
    }

    /**
     * 跳转到输入验证码页面
     *
     * @param codeType 获取验证码类型
     */
    public static void goToLaunchInputCode(Activity activity, String phone, String codeType, String codeToken, String vcode) {
        Intent intent = new Intent(activity, LaunchInputCodeActivity.class);
        intent.putExtra("INPUT_CODE_TYPE", codeType);
        intent.putExtra("INPUT_PHONE", phone);
        intent.putExtra("CODE_TOKEN", codeToken);
        intent.putExtra("INPUT_IMG_CODE", vcode);
        // Request code 1; onActivityResult forwards a result of 1 to this caller.
        activity.startActivityForResult(intent, 1);
    }


    /**
     * Only back and resend are handled; btn_bottom is hidden in initViews and falls to default.
     * Resend runs the same validation again and can close the screen.
     */
    @OnClick({R.id.ivBack, R.id.btn_bottom, R.id.tv_get_verification_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tv_get_verification_code:
                getVerificationCode();
                break;
            default:
        }
    }



    /**
     * 检查手机号
     */
    private boolean checkPhone(String phone) {
        // The empty check comes first, so an empty number shows only the "phone null" toast and
        // not the format toast as well.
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
     * 检查验证码
     */
    private boolean checkVcode(String vcode) {
        if (StringUtilis.isEmpty(vcode)) {
            ToastUtil.showLongToast(R.string.launch_login_tip_vcode_null);
            return false;
        }
        // A present image code is not enough; without its token the request cannot be built, so
        // this also returns false.
        if (StringUtilis.isEmpty(codeToken)) {
            ToastUtil.showLongToast(R.string.launch_refresh_vcode_error);
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches only on resultCode 1 and ignores requestCode, so any child finishing with 1
        // makes this screen return 1 as well.
        if (resultCode == 1) {
            this.setResult(1);
            finish();
        }
    }

    /**
     * 获取验证码
     */
    private void getVerificationCode() {
        // The phone entry row is hidden on this screen, so invalid input cannot be corrected here
        // and the screen is closed instead.
        if (!checkPhone(phone)) {
            finish();
            return;
        }

        if (!checkVcode(vcode)) {
            finish();
            return;
        }

        VerificationCodeBody verificationCodeBody = new VerificationCodeBody();
        verificationCodeBody.setAccount(phone);
        verificationCodeBody.setImgToken(codeToken);
        verificationCodeBody.setImgCode(vcode);
        verificationCodeBody.setVerifyCodeType(activityType);
        UserDao.getInstance().getVerificationCodeBak(mContext, verificationCodeBody, true, new RxNetCallback<CommonNetBean<String>>() {
            @Override
            public void onSuccess(CommonNetBean<String> response) {
                // Only resultCode 200 counts as success. The code is read from the business data,
                // and the countdown starts with 60 on the resend view.
                if (200 == response.getResultCode()) {
                    ToastUtil.showLongToast(R.string.launch_login_tip_code);
                    //获取验证码倒计时
                    tvGetVerificationCode.startCountdown(60);
                    code = response.getBussData();

                } else {
                    ToastUtil.showLongToast(response.getErrMsg());
                }
            }

            @Override
            public void onError(ApiException apiException) {
                // Failures only toast and log; code and the countdown are left unchanged.
                ToastUtil.showLongToast(getString(R.string.net_error, apiException.getMessage()));
                LogUtils.i(TAG, "失败;" + apiException.getMessage());
            }
        });
    }
}
