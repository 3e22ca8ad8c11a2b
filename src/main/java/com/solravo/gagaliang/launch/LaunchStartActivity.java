/*
 * Reads a first-start flag, schedules goNext on mHandler after 3000 ms, and starts a session check
 * in the same onCreate. Tapping next cancels the pending work and calls goNext at once. goNext
 * clears the flag on the first run, so the guide appears only once, then opens the next screen and
 * finishes. The session check does not change where goNext goes.
 */
package com.solravo.gagaliang.launch;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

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
import com.solravo.gagaliang.utils.SPUtils;
import com.solravo.gagaliang.utils.StringUtilis;

import java.util.ArrayList;
import java.util.List;

/**
 * Splash screen. It opens the main launch screen (the guide on the first start) and closes after 3 seconds, and checks in
 * the background whether a stored session is still valid.
 */
public class LaunchStartActivity extends BaseActivity {
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.btn_download)
    Button btnDownload;

    /**
     * Read once in onCreate. It is true when the key has never been stored.
     */
    private boolean isOneStart;
    private List<String> imgUrlList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launch_activity_start);
        ButterKnife.bind(this);

        isOneStart = (boolean) SPUtils.get(mContext, "IS_ONE_START_APP", true);
        // The download button is hidden, and its click case does nothing.
        btnDownload.setVisibility(View.INVISIBLE);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                goNext();
            }
        },3000);
        getUserInfo();
    }

    @OnClick({R.id.btn_next, R.id.btn_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // Clears every pending callback on mHandler, including the 3-second runnable, so
                // goNext does not run a second time.
                mHandler.removeCallbacksAndMessages(null);
                goNext();
                break;
            case R.id.btn_download:

                break;
        }
    }


    /**
     * The first start goes through the guide, later ones straight to the main screen.
     */
    private void goNext() {
        if (isOneStart) {
            // The flag is stored as false before navigating, so any later start skips the guide.
            SPUtils.put(mContext, "IS_ONE_START_APP", false);
            LaunchGuideActivity.goToLaunchGuideActivity(mContext, 0);
        } else {
            LaunchMainActivity.goToLaunchMain(mContext);
        }
        finish();
    }

    /**
     * 获取用户信息，登录失效时退出登录
     */
    private void getUserInfo() {
        String sessionId = UserUtils.getSessionId();
        // With no stored session, no request is made.
        if (StringUtilis.isEmpty(sessionId))
            return;
        UserDao.getInstance().getUserInfo(mContext, sessionId, new RxNetCallback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean bean) {
                // For 200 nothing is logged. For 401 the user is logged out and the message
                // logged. Any other code is only logged.
                if (200 == bean.getResultCode()) {
                    return;
                } else if (401 == bean.getResultCode()) {
                    UserUtils.logout(LaunchStartActivity.this);
                }
                LogUtils.i(TAG, "" + bean.getErrMsg());
            }

            @Override
            public void onError(ApiException e) {
                LogUtils.i(TAG, "" + e.getMessage());
            }

        });
    }


}
