/*
 * Collects a phone number and a picture captcha answer for either registration or password reset,
 * then hands them to LaunchInputCodeActivity for the next step. onCreate binds the views, sets the
 * title and the length limit, attaches the phone watcher, prefills the phone from the intent and
 * fetches a captcha. Each captcha response sets verifyCodeToken, which travels with the typed
 * answer. activityType, read from the INPUT_CODE_TYPE extra, picks the title and whether the
 * bottom button first asks the server if the phone is taken. It also picks which result code is
 * passed back when the next screen reports success.
 */
package com.solravo.gagaliang.launch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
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
import com.solravo.gagaliang.mine.net.UserDao;
import com.solravo.gagaliang.net.ApiException;
import com.solravo.gagaliang.net.CommonNetBean;
import com.solravo.gagaliang.net.RxNetCallback;
import com.solravo.gagaliang.richtext.RichTextActivity;
import com.solravo.gagaliang.utils.GlideManager;
import com.solravo.gagaliang.utils.LogUtils;
import com.solravo.gagaliang.utils.StringUtilis;
import com.solravo.gagaliang.utils.ToastUtil;
import com.solravo.gagaliang.view.VerificationCodeView;
import com.jkb.vcedittext.VerificationCodeEditText;

public class LaunchRegisterPhoneOrForgetPwdActivity extends BaseActivity {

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
    @BindView(R.id.viewLine)
    View viewLine;//图片验证码的分隔线
    @BindView(R.id.et_vcode)
    EditText etVcode;//图片验证码
    @BindView(R.id.iv_vcode_show)
    ImageView ivVcodeShow;


    /**
     * Token of the captcha image currently shown. It stays empty until a fetch succeeds, and
     * checkVcode blocks the next step while it is empty.
     */
    private String verifyCodeToken = "";
    /**
     * Only the exact value "USER_REIGTER" takes the phone-exists check on the bottom button. Only
     * "RESET_USER_PWD" changes the title and makes onActivityResult return 2.
     */
    private String activityType = "USER_REIGTER";//用来判断是忘记密码还是注册进来的手机号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launch_activity_register_and_code_and_pwd_and_forget_pwd);
        // Binding must follow setContentView because the views are looked up under the window's
        // decor view. initListener runs before initDatas so that the phone prefilled there already
        // passes through the watcher.
        ButterKnife.bind(this);
        initViews();
        initListener();
        initDatas();
    }

    private void initViews() {
        tvTitleText.setText(R.string.launch_register_title);
        btnBottom.setVisibility(View.VISIBLE);
        if (getIntent().hasExtra("INPUT_CODE_TYPE")) {
            activityType = getIntent().getStringExtra("INPUT_CODE_TYPE");
        }
        if ("RESET_USER_PWD".equals(activityType)) {
            tvTitleText.setText(R.string.launch_forget_pwd_title);
        }
        // Caps input at 11 characters, so checkPhone never receives a longer number.
        etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});

        viewLine.setVisibility(View.GONE);
    }

    /**
     * 显示获取到的图片验证码
     */
    private void refreshVcodeShow(ImgVerifyCodeBean bean) {
        // All four parts must be present, otherwise only a toast is shown. In that case the old
        // image and token stay, so the earlier captcha can still be submitted.
        if (bean != null && bean.getBussData() != null && bean.getBussData().getCodeUrl() != null && bean.getBussData().getToken() != null) {
            etVcode.setText("");//清楚上次输入的出错的验证码
            GlideManager.loadUrl(bean.getBussData().getCodeUrl(), ivVcodeShow);
            verifyCodeToken = bean.getBussData().getToken();
        } else {
            ToastUtil.showShortToast(R.string.launch_refresh_vcode_error);
        }
    }

    private void initListener() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Only the background changes; the button stays clickable when the field is empty,
                // and the empty case is then caught by checkPhone on click.
                if (s.toString().length() > 0) {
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

    private void initDatas() {
        //获取输入的手机号，
        String inputPhone = getIntent().getStringExtra("INPUT_PHONE");
        // setText fires the watcher from initListener, so a prefilled number shows the enabled
        // background at once. A missing extra becomes "" and leaves the button looking disabled.
        etPhone.setText(inputPhone == null ? "" : inputPhone);

        getImgVerifyCode();
    }


    /**
     * @param inputCodeType 进入次界面的类型  判断是那种登录方式
     * @param phone         手机号
     * @description 进入当前界面的入口 注册或忘记密码，输入手机号
     */
    public static void goToLaunchRegisterOrForgetPwdPhone(Activity context, String inputCodeType, String phone) {

        // Started for a result so that the caller learns, through setResult in onActivityResult,
        // whether registration (1) or reset (2) finished.
        Intent intent = new Intent(context, LaunchRegisterPhoneOrForgetPwdActivity.class);
        intent.putExtra("INPUT_CODE_TYPE", inputCodeType);
        intent.putExtra("INPUT_PHONE", phone);
        context.startActivityForResult(intent, 1);
    }


    @OnClick({R.id.ivBack, R.id.btn_bottom, R.id.tv_policy, R.id.iv_vcode_show})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.btn_bottom: {
                // The registration path validates inside registerCheckPhoneExist and adds a server
                // lookup. The reset path validates here and goes straight to the code screen with
                // the phone, type, token and trimmed answer.
                if (activityType.equals("USER_REIGTER")) {
                    registerCheckPhoneExist();
                } else {
                    if (checkPhone(etPhone.getText().toString()) && checkVcode(etVcode.getText().toString().trim())) {
                        LaunchInputCodeActivity.goToLaunchInputCode(this, etPhone.getText().toString(), activityType, verifyCodeToken, etVcode.getText().toString().trim());
                    }
                }
            }
            break;
            case R.id.tv_policy:
                RichTextActivity.goToRichTextUrl(mContext, getString(R.string.launch_login_policy), "https://www.policy.example/app/yinsi.html");
                break;
            case R.id.iv_vcode_show:
                // Asks for a fresh captcha; refreshVcodeShow then clears the typed answer and
                // replaces the token.
                getImgVerifyCode();
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code with result 1 from the next screen counts as success, and this screen
        // closes after passing on 1 or 2. Other results, such as a cancelled screen (0), leave
        // this one open for another try.
        if (resultCode == 1) {
            if (!"RESET_USER_PWD".equals(activityType)) {//表示是注册成功以后返回
                setResult(1);//注册成功
            } else {
                setResult(2);
            }
            finish();
        }
    }

    /**
     * Checks for an empty number first and the format second; each failure shows its own toast and
     * returns false.
     */
    private boolean checkPhone(String phone) {
        if (StringUtilis.isEmpty(phone)) {
            ToastUtil.showLongToast(R.string.launch_login_tip_phone_null);
            return false;
        } else if (!StringUtilis.isMobileNO(phone)) {
            ToastUtil.showLongToast(R.string.launch_login_tip_phone);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Also fails when no token has been received yet, for example when the first fetch failed.
     * That case shows the same message as a bad captcha response.
     */
    private boolean checkVcode(String vcode) {
        if (StringUtilis.isEmpty(vcode)) {
            ToastUtil.showLongToast(R.string.launch_login_tip_vcode_null);
            return false;
        } else if (StringUtilis.isEmpty(verifyCodeToken)) {
            ToastUtil.showLongToast(R.string.launch_refresh_vcode_error);
            return false;
        } else {
            return true;
        }
    }

    /**
     * @description 获取图片验证码
     */
    private void getImgVerifyCode() {

        // Only result code 200 shows the image; any other code toasts the server's errMsg, and
        // network errors are toasted and logged.
        UserDao.getInstance().getImgVerificationCode(mContext, true, new RxNetCallback<ImgVerifyCodeBean>() {
            @Override
            public void onSuccess(ImgVerifyCodeBean loginBean) {

                if (200 == loginBean.getResultCode()) {
                    refreshVcodeShow(loginBean);
                } else {
                    ToastUtil.showLongToast(loginBean.getErrMsg());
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
     * @description 注册时判断手机号是否已注册，并且成功后进入到输入验证码界面
     */
    private void registerCheckPhoneExist() {
        // Read once into locals, so the lookup and the next screen use the values present at tap
        // time even if the fields change while the request is pending.
        String phone = etPhone.getText().toString();
        String vcode = etVcode.getText().toString().trim();
        if (!checkPhone(phone)) {
            return;
        }
        if (!checkVcode(vcode)) {
            return;
        }

        UserDao.getInstance().checkAccountExist(mContext, phone, new RxNetCallback<CommonNetBean<Boolean>>() {
            @Override
            public void onSuccess(CommonNetBean<Boolean> loginBean) {

                if (200 == loginBean.getResultCode()) {
                    // True means the number is already registered, so the user stays here. False
                    // moves on to the code screen.
                    if (loginBean.getBussData()) {
                        ToastUtil.showLongToast(R.string.launch_register_phone_exist);
                    } else {
                        LaunchInputCodeActivity.goToLaunchInputCode(LaunchRegisterPhoneOrForgetPwdActivity.this, phone, activityType, verifyCodeToken, vcode);
                    }

                } else {
                    ToastUtil.showLongToast(loginBean.getErrMsg());
                }
            }


            @Override
            public void onError(ApiException e) {
                ToastUtil.showLongToast(getString(R.string.net_error, e.getMessage()));
                LogUtils.i(TAG, "失败;" + e.getMessage());

            }
        });
    }
}
