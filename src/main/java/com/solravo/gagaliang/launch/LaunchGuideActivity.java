/*
 * A launch screen that shows a single guide page and a next button counting down from three. When
 * the count runs out, or when the button is tapped, it opens LaunchMainActivity and finishes.
 * onCreate sets up the status bar, inflates and binds the views, then starts the countdown on
 * mHandler. At the same time it checks the stored session against the server and logs the user out
 * on a 401 result.
 */
package com.solravo.gagaliang.launch;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solravo.gagaliang.R;
import com.solravo.gagaliang.base.BaseActivity;
import com.solravo.gagaliang.launch.adapter.LaunchMainAdapter;
import com.solravo.gagaliang.mine.bean.UserInfoBean;
import com.solravo.gagaliang.mine.net.UserDao;
import com.solravo.gagaliang.mine.utils.UserUtils;
import com.solravo.gagaliang.net.ApiException;
import com.solravo.gagaliang.net.RxNetCallback;
import com.solravo.gagaliang.utils.LogUtils;
import com.solravo.gagaliang.utils.StatusBarUtil;
import com.solravo.gagaliang.utils.StringUtilis;

public class LaunchGuideActivity extends BaseActivity {
    @BindView(R.id.vp_content)
    ViewPager vpContext;
    @BindView(R.id.bnv_navigation)
    BottomNavigationView bnvNavigation;
    @BindView(R.id.btn_next)
    Button btnNext;
    private LaunchMainAdapter mLaunchMainAdapter;
    // 倒计时
    private int nextS = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        StatusBarCompat.setLightStatusBar(getWindow(), true);
        setContentView(R.layout.launch_activity_main);
        // Binding must come after setContentView, because the bound views only exist once the
        // layout is inflated.
        ButterKnife.bind(this);

        initViews();
        initDatas();
        initListeners();
    }

    private void initViews() {
        bnvNavigation.setItemIconTintList(null); // 去掉渐变色

        mLaunchMainAdapter = new LaunchMainAdapter(getSupportFragmentManager());
        // The pager holds a single guide page, so onPageSelected only ever sees position 0.
        mLaunchMainAdapter.addFragment(GuideFragment.newInstance());
        vpContext.setAdapter(mLaunchMainAdapter);

        bnvNavigation.setVisibility(View.GONE);
        btnNext.setVisibility(View.VISIBLE);
        // SRC_ATOP tints the button's background drawable with color_f0 while keeping its shape.
        btnNext.getBackground().setColorFilter(getResources().getColor(R.color.color_f0), PorterDuff.Mode.SRC_ATOP);

        // The first tick runs immediately, so the label appears without waiting one second.
        mHandler.post(mRunnable);
    }

    private void initDatas() {
        getUserInfo();
    }

    private void initListeners() {
        vpContext.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Selects the menu item whose index equals the page index, which assumes the menu
                // has at least as many items as there are pages.
                bnvNavigation.setSelectedItemId(bnvNavigation.getMenu().getItem(position).getItemId());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public static void goToLaunchMain(Context context) {
        Intent intent = new Intent(context, LaunchGuideActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void goToLaunchGuideActivity(Context context, int pos) {
        Intent intent = new Intent(context, LaunchGuideActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Clicks on bnv_navigation also reach this method, but they match no case and do nothing.
     */
    @OnClick({R.id.bnv_navigation, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // Cancels the pending tick and sets nextS to -5, so a tick that still ran would
                // pass neither branch and could not open the main screen a second time.
                mHandler.removeCallbacksAndMessages(null);
                nextS = -5;
                LaunchMainActivity.goToLaunchMain(mContext);
                finish();
                break;
        }
    }

    /**
     * Each tick first decrements and then shows nextS + 1. Starting from 3, the labels read 3, 2,
     * 1 and 0, one second apart; on the tick that shows 0, nextS is -1, so the tick opens the main
     * screen and finishes instead of posting again.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            nextS--;
            btnNext.setText(getString(R.string.launch_start_next, (nextS + 1) + ""));
            if (nextS > -1) {
                mHandler.postDelayed(this, 1000);
            } else if (nextS > -3) {
                LaunchMainActivity.goToLaunchMain(mContext);
                finish();
            }
        }
    };

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        String sessionId = UserUtils.getSessionId();
        // Without a stored session no request is made, and the user stays as they are.
        if (StringUtilis.isEmpty(sessionId)) {
            return;
        }
        UserDao.getInstance().getUserInfo(mContext, sessionId, new RxNetCallback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean model) {
                // A 200 code returns silently; a 401 code logs the user out and then logs the
                // message; any other code only logs the message.
                if (200 == model.getResultCode()) {

                    return;
                } else if (401 == model.getResultCode()) {// 强制退出状态
                    UserUtils.logout(LaunchGuideActivity.this);
                }
                LogUtils.i(TAG, "" + model.getErrMsg());
            }

            @Override
            public void onError(ApiException e) {
                LogUtils.i(TAG, "" + e.getMessage());
            }
        });
    }
}
