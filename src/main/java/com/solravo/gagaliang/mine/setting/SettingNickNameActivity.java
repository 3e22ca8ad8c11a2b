/*
 * Lets the signed-in user change their nickname. Typing in the nickname field controls whether a
 * clear icon is shown. The save button sends the entered name to the server through UserDao.
 * ButterKnife binds the views in onCreate before the listener is attached, so the bound fields are
 * set by the time initListener runs. A successful save shows a toast and closes the screen, while
 * any failure shows a message and leaves the screen open.
 */
package com.solravo.gagaliang.mine.setting;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solravo.gagaliang.R;
import com.solravo.gagaliang.base.BaseActivity;
import com.solravo.gagaliang.mine.body.UserInfoBody;
import com.solravo.gagaliang.mine.net.UserDao;
import com.solravo.gagaliang.mine.utils.UserUtils;
import com.solravo.gagaliang.net.ApiException;
import com.solravo.gagaliang.net.CommonNetBean;
import com.solravo.gagaliang.net.RxNetCallback;
import com.solravo.gagaliang.utils.StringUtilis;
import com.solravo.gagaliang.utils.ToastUtil;

public class SettingNickNameActivity extends BaseActivity {
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etNickName)
    EditText etNickName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_activity_nick_name);
        // Binding must come before the title and listener setup below, because tvTitle and
        // etNickName are only filled by this call.
        ButterKnife.bind(this);
        tvTitle.setText(R.string.setting_modify_nick);
        initListener();
    }

    private void initListener() {
        etNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is shown only while the field has text; INVISIBLE rather than
                // GONE keeps its space in the layout, so nothing shifts when it toggles.
                if (StringUtilis.isEmpty(s.toString())) {
                    ivClear.setVisibility(View.INVISIBLE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * One handler serves the save, back and clear views and picks the action by view id.
     */
    @OnClick({R.id.btnSave, R.id.ivBack, R.id.ivClear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.btnSave:
                upUserInfo();
                break;
            case R.id.ivClear:
                // Setting empty text fires onTextChanged above, which then hides the clear icon.
                etNickName.setText("");
                break;

        }
    }

    /**
     * 修改昵称
     */
    private void upUserInfo() {
        // An empty nickname is rejected locally with a toast, and no request is sent.
        if (StringUtilis.isEmpty(etNickName.getText().toString())) {
            ToastUtil.showLongToast(R.string.personal_up_nike_null);
            return;
        }
        String sessionId = UserUtils.getSessionId();
        // Without a session id the method returns silently and shows the user nothing.
        if (StringUtilis.isEmpty(sessionId)) {
            return;
        }

        UserInfoBody body = new UserInfoBody();
        body.setUserName(etNickName.getText().toString());

        UserDao.getInstance().upUserInfo(mContext, sessionId,body, new RxNetCallback<CommonNetBean<Boolean>>() {
            @Override
            public void onSuccess(CommonNetBean<Boolean> data) {
                // Success needs both a result code of 200 and a true business flag. A 200 with
                // false shows the failure toast, and any other code shows the server's error
                // message.
                if (200 == data.getResultCode()) {
                    if (data.getBussData()) {
                        ToastUtil.showLongToast(R.string.personal_up_nike_su);
                        finish();
                    } else {
                        ToastUtil.showLongToast(R.string.personal_up_nike_er);
                    }
                } else {
                    ToastUtil.showLongToast(data.getErrMsg());
                }
            }

            @Override
            public void onError(ApiException e) {
                // The "" prefix turns a null exception message into the text "null" before it is
                // formatted into net_error.
                ToastUtil.showLongToast(getString(R.string.net_error, "" + e.getMessage()));
            }
        }, true);
    }
}
