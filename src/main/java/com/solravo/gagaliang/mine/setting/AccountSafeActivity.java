/*
 * Account-security screen that shows the nickname and a masked phone number and links to the
 * nickname, phone and password-verification screens. The phone number from UserUtils is shown at
 * once in onCreate. Each onResume fetches the profile again and replaces both values, so edits
 * made on the linked screens appear on return.
 */
package com.solravo.gagaliang.mine.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solravo.gagaliang.R;
import com.solravo.gagaliang.base.BaseActivity;
import com.solravo.gagaliang.mine.bean.UserInfoBean;
import com.solravo.gagaliang.mine.net.UserDao;
import com.solravo.gagaliang.mine.utils.UserUtils;
import com.solravo.gagaliang.net.ApiException;
import com.solravo.gagaliang.net.RxNetCallback;
import com.solravo.gagaliang.utils.LogUtils;
import com.solravo.gagaliang.utils.StringUtilis;

/**
 * 账户安全
 */

public class AccountSafeActivity extends BaseActivity {

    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_activity_account_safe);
        ButterKnife.bind(this);

        // The title is set in code because the layout's title view is shared.
        tvTitle.setText(R.string.setting_account);


        // Masking keeps the first three and last four characters: "12345678901" becomes
        // "123****8901"; an empty value is shown as it is.
        String text = UserUtils.getAccountPhone();
        if (!StringUtilis.isEmpty(text)) {
            text = text.substring(0, 3) + "****" + text.substring(text.length() - 4);
        }
        tvPhone.setText(text);
    }

    /**
     * Refetching on every resume is what refreshes the values after the user returns from the
     * nickname or phone screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initDatas();
    }

    private void initDatas() {
        getUserInfo();
    }

    @OnClick({R.id.ivBack, R.id.rlNickName, R.id.rlPhone, R.id.tvModifyPwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack://返回
                finish();
                break;
            case R.id.rlNickName://昵称
                startActivity(new Intent(this, SettingNickNameActivity.class));
                break;
            case R.id.rlPhone://手机
                startActivity(new Intent(this, SettingPhoneActivity.class));
                break;
            case R.id.tvModifyPwd://修改密码
                // Password change goes through identity verification first and is started through
                // that screen's own helper.
                VerifyIdentityCodeActivity.goToVerifyIdentityCode(mContext);
                break;
        }
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // Without a session id the cached phone set in onCreate stays on screen.
        String sessionId = UserUtils.getSessionId();
        if (StringUtilis.isEmpty(sessionId)) {
            return;
        }
        UserDao.getInstance().getUserInfo(mContext, sessionId, new RxNetCallback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                if (200 == userInfoBean.getResultCode()) {
                    // The nickname comes only from the server response; onCreate does not set it.
                    tvNickName.setText(userInfoBean.getBussData().getUserName());
                    String text = userInfoBean.getBussData().getMobile();
                    if (!StringUtilis.isEmpty(text)) {
                        // The same mask as in onCreate is applied to the server's mobile number.
                        text = text.substring(0, 3) + "****" + text.substring(text.length() - 4);
                    }
                    tvPhone.setText(text);
                } else {
                    LogUtils.i(TAG,"" + userInfoBean.getErrMsg());
                }
            }

            @Override
            public void onError(ApiException ex) {
                LogUtils.i(TAG, "" + ex.getMessage());
            }
        });
    }

    /**
     * Only passes the result on to super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }



}
