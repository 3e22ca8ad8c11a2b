/*
 * Lets the user set a new password after phone verification. It reads the phone number and SMS
 * code from the launching intent, checks the two typed passwords locally, then sends them with the
 * phone and code to the server through UserDao. goToSettingPwd packs the extras that
 * initIntentData reads back, and the screen closes at once if either extra is missing. The request
 * also needs a session id from UserUtils. Only a result code of 200 with a true payload closes the
 * screen; any other outcome only shows a toast.
 */
package com.solravo.gagaliang.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solravo.gagaliang.R;
import com.solravo.gagaliang.base.BaseActivity;
import com.solravo.gagaliang.mine.body.UpdUserPwdBody;
import com.solravo.gagaliang.mine.net.UserDao;
import com.solravo.gagaliang.mine.utils.UserUtils;
import com.solravo.gagaliang.net.ApiException;
import com.solravo.gagaliang.net.CommonNetBean;
import com.solravo.gagaliang.net.RxNetCallback;
import com.solravo.gagaliang.utils.StringUtilis;
import com.solravo.gagaliang.utils.ToastUtil;

public class SettingPwdActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.etPwdAgain)
    EditText etPwdAgain;
    /**
     * Both goToSettingPwd and initIntentData use these keys, so the phone and code arrive under
     * the same names they were stored with.
     */
    private static final String EXTRA_PHONE = "EXTRA_PHONE";
    private static final String EXTRA_CODE = "EXTRA_CODE";//短信验证码
    private String mCode;
    private String mPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_activity_setting_pwd);
        // Binding has to follow setContentView so the views exist, and has to come before the
        // tvTitle call, which would otherwise use a null field.
        ButterKnife.bind(this);
        tvTitle.setText(R.string.setting_modify_pwd);
        initIntentData();
    }

    private void initIntentData() {
        mPhone = getIntent().getStringExtra(EXTRA_PHONE);
        mCode = getIntent().getStringExtra(EXTRA_CODE);
        // A null or empty phone or code closes the screen, because the update request needs both.
        if (StringUtilis.isEmpty(mPhone) || StringUtilis.isEmpty(mCode)) {
            finish();
        }
    }

    @OnClick({R.id.ivBack, R.id.btnSure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack: {
                finish();
                break;
            }
            case R.id.btnSure: {
                updUserPwd();
            }
        }
    }

    public static void goToSettingPwd(Context context, String phone, String code) {
        Intent intent = new Intent(context, SettingPwdActivity.class);
        intent.putExtra(EXTRA_PHONE, phone);
        intent.putExtra(EXTRA_CODE, code);
        context.startActivity(intent);
    }

    private void updUserPwd() {
        String sessionId = UserUtils.getSessionId();
        // With no session id the confirm tap returns silently, with no toast.
        if (StringUtilis.isEmpty(sessionId)) return;
        String pwd = etPwd.getText().toString();
        if (StringUtilis.isEmpty(pwd)) {
            ToastUtil.showLongToast(R.string.launch_login_tip_pwd_null);
            return;
        }
        // Example: a 7-character password is rejected and an 8-character one is accepted; length
        // is the only strength rule checked here.
        if (pwd.length() < 8) {
            ToastUtil.showLongToast(R.string.launch_login_tip_pwd_len);
            return;
        }
        String pwdAgain = etPwdAgain.getText().toString();
        if (!pwd.equals(pwdAgain)) {
            ToastUtil.showLongToast(R.string.setting_up_pwd_atypism);
            return;
        }
        // After the equals check, pwdAgain and pwd hold the same text, so the two password
        // arguments match.
        UpdUserPwdBody body = new UpdUserPwdBody(pwdAgain, pwd, mPhone, mCode);
        UserDao.getInstance().updUserPwd(mContext, sessionId, body, new RxNetCallback<CommonNetBean<Boolean>>() {
            @Override
            public void onSuccess(CommonNetBean<Boolean> bean) {
                // The outcome is checked at two levels: code 200 means the server handled the
                // request, then the Boolean payload says whether the change took effect; any other
                // code shows the server's own message.
                if (200 == bean.getResultCode()) {
                    if (bean.getBussData()) {
                        ToastUtil.showLongToast(R.string.setting_up_pwd_su);
                        finish();
                    } else {
                        ToastUtil.showLongToast(R.string.setting_up_pwd_er);
                    }
                } else {
                    ToastUtil.showLongToast(bean.getErrMsg());
                }
            }

            @Override
            public void onError(ApiException e) {
                // Concatenating with "" turns a null message into the text "null" instead of
                // passing null into the formatted string.
                ToastUtil.showLongToast(getString(R.string.net_error, "" + e.getMessage()));
            }
        });
    }
}
