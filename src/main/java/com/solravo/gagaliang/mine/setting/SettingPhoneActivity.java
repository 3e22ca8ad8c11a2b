/*
 * Changes the account's login phone in two passes through the same form. In the first pass an
 * image captcha is loaded and a text code is requested for the current number. The code the user
 * types is then compared with the code the server returned. That pass stores the old number and
 * code in mBody and switches the form to ask for a new number. The second pass requests and checks
 * a code for the new number the same way and then calls rebindLoginMobile. Whether mBody is null
 * tells every method which pass is active.
 */
package com.solravo.gagaliang.mine.setting;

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
import com.solravo.gagaliang.mine.body.AppUserChangeLoginAccParamBody;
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

public class SettingPhoneActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.vCode)
    VerificationCodeView vCode;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.tv_authentication_tip)
    TextView tvAuthenticationTip;
    @BindView(R.id.btnSure)
    Button btnSure;
    @BindView(R.id.et_vcode)
    EditText etVcode;
    @BindView(R.id.iv_vcode_show)
    ImageView ivVcodeShow;
    @BindView(R.id.rl_vcode)
    RelativeLayout rlImgVcode;

    /**
     * Token for the captcha image currently shown; it must go with the captcha text when a text
     * code is requested, and it stays empty until an image has loaded.
     */
    private String verifyCodeToken = "";
    /**
     * Null during the old-number pass. Once set, it holds the old number and code, later also the
     * new ones, and it is sent whole in the rebind request.
     */
    private AppUserChangeLoginAccParamBody mBody;
    /**
     * Code returned by the server for the last successful text-code request; clickSureBtn compares
     * the typed code against it.
     */
    private String mCode = "";
    /**
     * Number the last text code was requested for; the confirm step requires the phone field to
     * still match it.
     */
    private String mPhone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_activity_setting_phone);
        ButterKnife.bind(this);
        initViews();
        // A captcha is fetched at once so the user can request a text code without first tapping
        // the image.
        getImgVerifyCode();
    }

    private void initViews() {
        tvTitle.setText(R.string.setting_authentication);
        String phone = UserUtils.getAccountPhone();
        String maskedPhone = phone;
        if (!StringUtilis.isEmpty(phone)) {
            // Keeps the first three and last four characters, so 12345678901 becomes 123****8901.
            maskedPhone = phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
        }
        tvAuthenticationTip.setText(getString(R.string.setting_authentication_tip, maskedPhone));
        // The current number is put into the hidden phone field, so the first pass requests its
        // code for that number.
        etPhone.setText(UserUtils.getAccountPhone());
        // The phone row stays hidden in the first pass and is shown only after the old number is
        // verified.
        rlPhone.setVisibility(View.GONE);
    }

    @OnClick({R.id.btnSure, R.id.ivBack, R.id.iv_vcode_show, R.id.vCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.btnSure:
                clickSureBtn();
                break;
            case R.id.vCode:
                getVerificationCode();
                break;
            case R.id.iv_vcode_show:
                getImgVerifyCode();
                break;
        }
    }

    private void clickSureBtn() {
        // The captcha is reloaded on every confirm tap, before any check, so the next code request
        // needs the text of the new image.
        getImgVerifyCode();
        // Rejects the confirm if the number in the field differs from the one the code was
        // requested for, for example after the field was edited.
        if (!mPhone.equals(etPhone.getText().toString())) {
            ToastUtil.showLongToast(R.string.setting_phone_error);
            return;
        }

        if (StringUtilis.isEmpty(etCode.getText().toString())) {
            ToastUtil.showLongToast(R.string.launch_login_tip_code_null);
            return;
        }
        // The typed code is checked against mCode here in the app; this step makes no server call.
        if (!mCode.equals(etCode.getText().toString())) {
            ToastUtil.showLongToast(R.string.launch_input_code_error);
            return;
        }
        // First pass: record the old number and code, then reset the form to take the new number.
        if (null == mBody) {
            mBody = new AppUserChangeLoginAccParamBody();
            mBody.setMobile(mPhone);
            mBody.setValidCode(mCode);
            rlPhone.setVisibility(View.VISIBLE);
            tvAuthenticationTip.setVisibility(View.GONE);
            etPhone.setText("");
            etPhone.setHint(R.string.setting_input_new_phone);
            btnSure.setText(R.string.setting_sure);

            ToastUtil.showLongToast(R.string.setting_phone_check_su);
            etCode.setText("");
            if (null != vCode) {
                // Stops the resend countdown so that a code for the new number can be requested
                // immediately.
                vCode.stopCountdown();
            }
        } else {
            // Second pass: mPhone and mCode now hold the new number and its code, set by the
            // latest request.
            mBody.setNewMobile(mPhone);
            mBody.setNewValidCode(mCode);
            rebindLoginMobile();
        }

    }


    private boolean checkPhone(String phone) {
        if (StringUtilis.isEmpty(phone)) {
            ToastUtil.showLongToast(R.string.launch_login_tip_phone_null);
            return false;
        } else if (!StringUtilis.isMobileNO(phone)) {
            ToastUtil.showLongToast(R.string.launch_login_tip_phone);
            return false;
        }
        return true;
    }

    private boolean checkVcode(String vCode) {
        if (StringUtilis.isEmpty(vCode)) {
            ToastUtil.showLongToast(R.string.launch_login_tip_vcode_null);
            return false;
        } else if (StringUtilis.isEmpty(verifyCodeToken)) {
            ToastUtil.showLongToast(R.string.launch_refresh_vcode_error);
            return false;
        }
        return true;
    }

    /**
     * 发送验证码
     */
    private void getVerificationCode() {
        String account = etPhone.getText().toString();
        String imgCode = etVcode.getText().toString().trim();
        if (!checkPhone(account)) {
            return;
        }
        if (!checkVcode(imgCode)) {
            return;
        }
        VerificationCodeBody body = new VerificationCodeBody();
        body.setAccount(account);
        body.setImgCode(imgCode);
        body.setImgToken(verifyCodeToken);

        // The code type tells the server which number is being verified: the old one before mBody
        // exists, the new one after.
        if (null == mBody) {
            body.setVerifyCodeType("BIND_ACC_OLD");

        } else {
            body.setVerifyCodeType("BIND_ACC_NEW");
        }
        // mPhone is set before the request completes, so it changes even if the request then
        // fails.
        mPhone = account;

        UserDao.getInstance().getVerificationCodeBak(mContext, body, true, new RxNetCallback<CommonNetBean<String>>() {
            @Override
            public void onSuccess(CommonNetBean<String> data) {
                if (200 == data.getResultCode()) {
                    // The 60-second resend countdown starts only on a 200 result.
                    vCode.startCountdown(60);
                    ToastUtil.showLongToast(R.string.launch_login_tip_code);
                    // The code itself comes back in the response and is kept for the comparison in
                    // clickSureBtn.
                    mCode = data.getBussData();
                } else {
                    ToastUtil.showLongToast(data.getErrMsg());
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
     * 获取图片验证码
     */
    private void getImgVerifyCode() {

        UserDao.getInstance().getImgVerificationCode(mContext,  true, new RxNetCallback<ImgVerifyCodeBean>() {
            @Override
            public void onSuccess(ImgVerifyCodeBean data) {

                if (200 == data.getResultCode()) {
                    refreshVcodeShow(data);

                } else {
                    ToastUtil.showLongToast(data.getErrMsg());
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
     * 切换验证码
     *
     * @param data
     */
    private void refreshVcodeShow(ImgVerifyCodeBean data) {
        // The response, its data, the image URL and the token must all be non-null. Otherwise the
        // old image and token stay in place and a short error toast is shown.
        if (null != data && null != data.getBussData() && null != data.getBussData().getCodeUrl() && null != data.getBussData().getToken()) {
            // The typed captcha text is cleared because it belonged to the previous image.
            etVcode.setText("");
            GlideManager.loadUrl(data.getBussData().getCodeUrl(), ivVcodeShow);
            verifyCodeToken = data.getBussData().getToken();
        } else {
            ToastUtil.showShortToast(R.string.launch_refresh_vcode_error);
        }
    }


    /**
     * 绑定新手机号
     */
    private void rebindLoginMobile() {
        String sessionId = UserUtils.getSessionId();
        // Without a session id the rebind is skipped and the user sees no message.
        if (StringUtilis.isEmpty(sessionId)) {
            return;
        }

        UserDao.getInstance().rebindLoginMobile(mContext, sessionId, mBody, new RxNetCallback<CommonNetBean<Boolean>>() {
            @Override
            public void onSuccess(CommonNetBean<Boolean> data) {
                if (200 == data.getResultCode()) {
                    if (data.getBussData()) {
                        ToastUtil.showLongToast(R.string.setting_phone_upbind_su);
                        // On success the stored login is updated to the new number and keeps the
                        // existing mobile type.
                        UserUtils.login(sessionId, mBody.getNewMobile(), UserUtils.getAccountMobileType());
                        UserUtils.setAccountMobile(mBody.getNewMobile());
                        Intent intent = new Intent();
                        intent.putExtra("INPUT_PHONE", mBody.getNewMobile());
                        // Returns the new number to the caller under INPUT_PHONE with result code
                        // 1.
                        setResult(1, intent);
                        finish();
                    } else {
                        ToastUtil.showLongToast(R.string.setting_phone_upbind_er);
                    }
                } else {
                    ToastUtil.showLongToast(data.getErrMsg());
                }
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.showLongToast(getString(R.string.net_error, "" + e.getMessage()));
            }
        }, true);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the two-pass state along with the screen.
        mBody = null;
    }
}
