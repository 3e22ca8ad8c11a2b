/*
 * Lets the user type a message and send it through UserDao.userMsgLeave. A tap on back finishes
 * the screen. A tap on send trims the text, stops with a toast when it is empty, returns when
 * UserUtils.isLogin is false, and otherwise posts the text with the session id. A result code of
 * 200 clears the box and shows a sent toast; any other code shows the server's message.
 */
package com.solravo.gagaliang.mine.customer_service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solravo.gagaliang.R;
import com.solravo.gagaliang.base.BaseActivity;
import com.solravo.gagaliang.mine.net.UserDao;
import com.solravo.gagaliang.mine.utils.UserUtils;
import com.solravo.gagaliang.net.ApiException;
import com.solravo.gagaliang.net.CommonNetBean;
import com.solravo.gagaliang.net.RxNetCallback;
import com.solravo.gagaliang.utils.StringUtilis;
import com.solravo.gagaliang.utils.ToastUtil;

/**
 * Online customer service: the user leaves a message (app/user/msg/leave/save) that the service
 * staff answer.
 */
public class ArtificialCustomerServiceActivity extends BaseActivity implements View.OnClickListener {

    private EditText etContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_customer_service);
        ((TextView) findViewById(R.id.tvTitle)).setText(R.string.mine_customer_service_title);
        etContent = findViewById(R.id.et_content);
        findViewById(R.id.ivBack).setOnClickListener(this);
        findViewById(R.id.btn_send).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            finish();
            return;
        }
        // The text is trimmed, so a message of only spaces counts as empty.
        String content = etContent.getText().toString().trim();
        if (StringUtilis.isEmpty(content)) {
            ToastUtil.showShortToast(R.string.mine_customer_service_empty);
            return;
        }
        // This check comes after the empty test, so an empty box gets its toast even when the user
        // is logged out.
        if (!UserUtils.isLogin(this)) {
            return;
        }
        // mContext comes from BaseActivity; the trailing true shows the loading dialog while the
        // message is sent.
        UserDao.getInstance().userMsgLeave(mContext, UserUtils.getSessionId(), content, new RxNetCallback<CommonNetBean<Boolean>>() {
            @Override
            public void onSuccess(CommonNetBean<Boolean> bean) {
                // A delivered envelope is not yet a success. Only resultCode 200 clears the input;
                // other codes keep the text so the user can send it again.
                if (200 == bean.getResultCode()) {
                    etContent.setText("");
                    ToastUtil.showShortToast(R.string.mine_customer_service_sent);
                } else {
                    ToastUtil.showLongToast(bean.getErrMsg());
                }
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.showLongToast(getString(R.string.net_error, e.getMessage()));
            }
        }, true);
    }

    public static void goTortificialCustomerService(Context context) {
        context.startActivity(new Intent(context, ArtificialCustomerServiceActivity.class));
    }
}
