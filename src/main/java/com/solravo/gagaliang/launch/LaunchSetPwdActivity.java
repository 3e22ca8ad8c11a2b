/*
 * Screen where the user sets a password after a phone number and verification code were collected
 * on an earlier screen. goToLaunchSetPwd passes the phone, the code and a type as intent extras.
 * initViews reads them and reshapes a layout shared with other launch screens so only the password
 * field shows. The bottom button then sends either a registration or a password reset request,
 * depending on the type. Both requests reuse the phone and code kept in fields. On success each
 * sets result 1 and finishes, so a caller that used startActivityForResult learns of it.
 */
package com.solravo.gagaliang.launch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solravo.gagaliang.R;
import com.solravo.gagaliang.base.BaseActivity;
import com.solravo.gagaliang.mine.body.RegisterBody;
import com.solravo.gagaliang.mine.body.ResetPwdBody;
import com.solravo.gagaliang.mine.net.UserDao;
import com.solravo.gagaliang.mine.utils.UserUtils;
import com.solravo.gagaliang.net.ApiException;
import com.solravo.gagaliang.net.CommonNetBean;
import com.solravo.gagaliang.net.RxNetCallback;
import com.solravo.gagaliang.utils.LogUtils;
import com.solravo.gagaliang.utils.StringUtilis;
import com.solravo.gagaliang.utils.ToastUtil;
import com.solravo.gagaliang.view.VerificationCodeView;
import com.jkb.vcedittext.VerificationAction;
import com.jkb.vcedittext.VerificationCodeEditText;

public class LaunchSetPwdActivity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.et_phone)
    EditText etPwd;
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
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.rl_vcode)
    RelativeLayout rlVcode;

    /**
     * Defaults to registration and is replaced only when the intent carries INPUT_CODE_TYPE.
     */
    private String activityType = "USER_REIGTER";

    /**
     * Both are filled from the intent in initViews and sent unchanged with either request.
     */
    private String phone = null;
    private String code = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launch_activity_register_and_code_and_pwd_and_forget_pwd);
        ButterKnife.bind(this);

        // initViews must run first because it reads the extras. If it calls finish, initListener
        // still runs, since finish only schedules the close.
        initViews();

        initListener();
    }

    private void initViews() {
        // The layout is shared with other launch screens. The code row is hidden here, and the
        // divider and code input are hidden at the end of this method.
        rlVcode.setVisibility(View.GONE);

        tvTitleText.setText(R.string.launch_set_pwd_title);

        phone = getIntent().getStringExtra("INPUT_PHONE");
        code = getIntent().getStringExtra("INPUT_CODE");
        // Both extras are required. Without either one, the screen closes before the remaining
        // views are set up.
        if (phone == null || code == null) {
            this.finish();
            return;
        }

        tvHintText.setVisibility(View.VISIBLE);
        tvHintText.setText(R.string.launch_pwd_set_pwd_tip);

        vceInputCode.setVisibility(View.VISIBLE);
        tvGetVerificationCode.setVisibility(View.VISIBLE);
        // The verification-code view is reused as a gray tip label instead of a send-code control.
        tvGetVerificationCode.setText(R.string.launch_pwd_please_set_pwd_tip);
        tvGetVerificationCode.setSendVeriCode("");
        tvGetVerificationCode.setTextColor(getResources().getColor(R.color.gray_99));

        etPwd.setHint(R.string.launch_pwd_please_set_pwd);
        // Typed characters are masked. The length filter caps input at 15 and checkPwd demands at
        // least 8, so accepted passwords are 8 to 15 characters.
        etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        if (getIntent().hasExtra("INPUT_CODE_TYPE"))
            activityType = getIntent().getStringExtra("INPUT_CODE_TYPE");

        // The bottom layout is shown only for registration. For a reset it keeps whatever
        // visibility the layout gives it.
        if ("USER_REIGTER".equals(activityType)) {
            llBottomLayout.setVisibility(View.VISIBLE);
        }
        btnBottom.setText(R.string.launch_set_pwd_confirm);

        viewLine.setVisibility(View.GONE);
        vceInputCode.setVisibility(View.GONE);
    }

    private void initListener() {
        // When the code input is complete, the entered code is shown in a short toast.
        vceInputCode.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {
            @Override
            public void onVerCodeChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onInputCompleted(CharSequence s) {
                ToastUtil.showShortToast(s.toString());
            }
        });

        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the background changes: more than 7 characters gives the enabled look.
                // "1234567" looks disabled and "12345678" enabled. The button stays clickable
                // either way, and checkPwd does the real check.
                if (s.length() > 7) {
                    btnBottom.setBackgroundResource(R.drawable.login_btn);
                } else {
                    btnBottom.setBackgroundResource(R.drawable.login_btn_disabled);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Uses request code 1. After a successful register or reset, the caller receives result code
     * 1.
     */
    public static void goToLaunchSetPwd(Activity activity, String phone, String code, String codeType) {
        Intent intent = new Intent(activity, LaunchSetPwdActivity.class);
        intent.putExtra("INPUT_CODE_TYPE", codeType);
        intent.putExtra("INPUT_PHONE", phone);
        intent.putExtra("INPUT_CODE", code);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * Both ids reach this method through the click listeners set up in the binding class.
     */
    @OnClick({R.id.ivBack, R.id.btn_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.btn_bottom:
                // Any type other than "USER_REIGTER" is treated as a password reset.
                if (activityType.equals("USER_REIGTER"))
                    register();
                else
                    resetPwd();
                break;
        }
    }

    /**
     * An empty password fails first with its own message. Otherwise fewer than 8 characters fails:
     * "abc1234" (7) is rejected and "abc12345" passes. Each failure shows a long toast and stops
     * the request.
     */
    private boolean checkPwd(String pwd) {
        if (StringUtilis.isEmpty(pwd)) {
            ToastUtil.showLongToast(R.string.launch_login_tip_pwd_null);
            return false;
        }
        if (pwd.length() < 8) {
            ToastUtil.showLongToast(R.string.launch_login_tip_pwd_len);
            return false;
        }
        return true;
    }

    private void register() {
        String pwd = etPwd.getText().toString();
        if (!checkPwd(pwd))
            return;
        // The body carries the phone, the password and the code from the earlier screen.
        RegisterBody body = new RegisterBody(phone, etPwd.getText().toString(), code);
        UserDao.getInstance().register(mContext, body, new RxNetCallback<CommonNetBean<String>>() {
            @Override
            public void onSuccess(CommonNetBean<String> bean) {
                // Result code 200 counts as success. Any other code shows the server's error
                // message and leaves the screen open.
                if (200 == bean.getResultCode()) {
                    // The returned business data and the phone are handed to UserUtils.login
                    // before the result is set and the screen closes.
                    UserUtils.login(bean.getBussData(), phone, "ACCOUNT_MOBILE_TYPE_PHONE");
                    setResult(1);
                    ToastUtil.showLongToast(R.string.launch_register_su);
                    finish();
                } else {
                    ToastUtil.showLongToast(bean.getErrMsg());
                }
            }

            @Override
            public void onError(ApiException e) {
                // On a network failure, net_error is shown, formatted with the exception message,
                // and the message is logged. The screen stays open so the user can try again.
                ToastUtil.showLongToast(getString(R.string.net_error, e.getMessage()));
                LogUtils.i(TAG, "失败;" + e.getMessage());
            }

        }, true);
    }

    private void resetPwd() {
        String pwd = etPwd.getText().toString();
        if (!checkPwd(pwd))
            return;
        ResetPwdBody body = new ResetPwdBody();
        body.setMobile(phone);
        // The single field's value is sent as both the new and the confirmed password.
        body.setConfirmNewPWD(pwd);
        body.setNewPWD(pwd);
        body.setValidCode(code);
        UserDao.getInstance().resetPwd(mContext, body, new RxNetCallback<CommonNetBean<Boolean>>() {
            @Override
            public void onSuccess(CommonNetBean<Boolean> bean) {
                if (200 == bean.getResultCode()) {
                    setResult(1);
                    ToastUtil.showLongToast(R.string.launch_set_pwd_su);
                    finish();
                    // After this screen finishes, the login screen is opened.
                    LaunchLoginActivity.goToLanchLogin(mContext);
                } else {
                    ToastUtil.showLongToast(bean.getErrMsg());
                }
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.showLongToast(getString(R.string.net_error, e.getMessage()));
                LogUtils.i(TAG, "失败;" + e.getMessage());
            }

        }, true);
    }

}
