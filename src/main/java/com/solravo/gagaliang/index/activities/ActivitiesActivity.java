/*
 * Shows one promotional activity: its title, HTML or image introductions in two web views, an
 * optional video, a remaining-product count, a countdown line, and a two-column grid of the
 * activity's products with pull-to-refresh and paging. The launch intent carries either a
 * serialized activity info object, rendered after a 200 ms delay, or only an id, in which case an
 * automatic refresh fetches the details and the first product page. The load-more listener and the
 * network callbacks share mProductBody and maxPageCount, and the callbacks roll the page index
 * back on failure. A Handler ticks the countdown once per second until onDestroy stops it.
 */
package com.solravo.gagaliang.index.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.solravo.gagaliang.R;
import com.solravo.gagaliang.base.BaseActivity;
import com.solravo.gagaliang.index.activities.adapter.ActivitiesPhoneAdapter;
import com.solravo.gagaliang.index.bean.IndexActivityInfoDataBean;
import com.solravo.gagaliang.index.bean.IndexActivityPageDataBean;
import com.solravo.gagaliang.index.bean.IndexActivityProductPageDataBean;
import com.solravo.gagaliang.index.net.IndexDao;
import com.solravo.gagaliang.mine.share.ShareFriendsActivity;
import com.solravo.gagaliang.mine.utils.UserUtils;
import com.solravo.gagaliang.net.ApiException;
import com.solravo.gagaliang.net.PageBody;
import com.solravo.gagaliang.net.RxNetCallback;
import com.solravo.gagaliang.utils.StringUtilis;
import com.solravo.gagaliang.utils.TimeUtil;
import com.solravo.gagaliang.utils.ToastUtil;
import com.solravo.gagaliang.view.utils.ItemDecorationUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.smtt.sdk.WebView;

/**
 * 活动页
 *
 * {@link #goToActivities}
 *
 */
public class ActivitiesActivity extends BaseActivity {
    /**
     * 活动详情
     */
    public static final String ACTIVITIES_INFO = "ACTIVITIES_INFO";
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.webv_title)
    WebView webvTitle;
    @BindView(R.id.tv_acitvities_explain)
    TextView tvAcitvitiesExplain;
    @BindView(R.id.tv_acitvities_surplus_quantity)
    TextView tvAcitvitiesSurplusQuantity;
    @BindView(R.id.ll_acitvities_msg)
    LinearLayout llAcitvitiesMsg;
    @BindView(R.id.rlv_content)
    RecyclerView rlvContent;
    @BindView(R.id.nslv_content)
    NestedScrollView nslvContent;
    @BindView(R.id.srl_regresh)
    SmartRefreshLayout srlRegresh;
    /**
     * 分页参数
     */
    private PageBody mProductBody = new PageBody(1, 20);
    @BindView(R.id.webv_title2)
    WebView webvTitle2;
    @BindView(R.id.videoplayer)
    JzvdStd videoplayer;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    /**
     * 活动控件距离 {@code NestedScrollView}的默认值
     */
    private int activitiesMsgDefTopMargin = 0;
    /**
     * 活动
     */
    private ActivitiesPhoneAdapter mActivitiesPhoneAdapter;
    /**
     * 活动ID(页面详情接口)
     */
    private long mActivitieId = -1L;
    /**
     * Activity details, taken from the intent or replaced by each successful detail fetch; nulled
     * in onDestroy, which makes later setViewData calls return early.
     */
    private IndexActivityPageDataBean.IndexActivityInfo mActivities;
    /**
     * Runs both the countdown ticks and the delayed first render; set to null in onDestroy after
     * its callbacks are removed.
     */
    private Handler mHandler = new Handler();
    /**
     * 倒计时时间
     */
    private long mCountDownTime = 3 * 60 * 1000;
    /**
     * 上次倒计时的时间戳
     */
    private long mCuTime = 0L;
    /**
     * 是否播放
     */
    private boolean isPlay = true;
    /**
     * Page count from the last successful product response; it starts at 1, so load-more past page
     * 1 is refused until a response reports more pages.
     */
    private int maxPageCount = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activites_content_activites);
        // Binding must come before the init methods, because all three read the bound views.
        ButterKnife.bind(this);

        initViews();
        initDatas();
        initListener();
    }

    private void initViews() {
        initX5WebSetting(webvTitle);
        initX5WebSetting(webvTitle2);

        // The adapter must exist before any data callback, since the product callbacks and
        // setViewData stop when it is null.
        mActivitiesPhoneAdapter = new ActivitiesPhoneAdapter(this);

        //网格布局
        rlvContent.setLayoutManager(new GridLayoutManager(this, 2));

        rlvContent.setAdapter(mActivitiesPhoneAdapter);
        srlRegresh.setEnableLoadMore(true);

        new ItemDecorationUtils.Builder(mContext)
                .setItemDecoration(rlvContent);

        // The more icon becomes a share button, handled in onViewClicked.
        ivMore.setVisibility(View.VISIBLE);
        ivMore.setImageResource(R.drawable.share_ic);
    }

    private void initDatas() {
        // The same key carries either a Long id or a serialized info object, so the runtime type
        // of the extra decides which is read.
        if (getIntent().hasExtra(ACTIVITIES_INFO)) {
            if (getIntent().getExtras().get(ACTIVITIES_INFO) instanceof Long) {
                mActivitieId = getIntent().getLongExtra(ACTIVITIES_INFO, -1L);
            } else {
                mActivities = (IndexActivityPageDataBean.IndexActivityInfo) getIntent().getSerializableExtra(ACTIVITIES_INFO);
                mActivitieId = mActivities.getId();
            }
        }

        // With no extra the id stays -1 and the page closes at once, as happens after the
        // no-argument goToActivities; an id of 0 still passes this check.
        if (mActivitieId <= -1L) {
            finish();
            return;
        }
        mProductBody.setActivityId(mActivitieId);

        // Seeds the tick timestamp with the current time, so the first tick, posted right away,
        // measures a gap of about zero and subtracts 1.
        mCuTime = System.currentTimeMillis();
        mHandler.post(mCountDownRunnable);

        if (mActivities == null) {
            // With only an id, the automatic refresh runs the refresh listener, which loads both
            // the details and the products.
            srlRegresh.autoRefresh();
        } else {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setViewData();

                    getActivityProducts();
                }
            }, 200L);
            // The message block is shown now, before the delayed render fills it.
            llAcitvitiesMsg.setVisibility(View.VISIBLE);
        }
    }

    private void setViewData() {
        // Once onDestroy has nulled mActivities, a late delayed call ends here; a call with
        // details but no adapter still sets the title and mCuTime before the next check stops it.
        if (mActivities == null) {
            return;
        }
        llAcitvitiesMsg.setVisibility(View.VISIBLE);

        tvTitle.setText(mActivities.getTitle());

        // The next countdown tick measures its elapsed gap from this value rather than from the
        // last tick.
        mCuTime = mActivities.getTime();

        if (mActivitiesPhoneAdapter == null) {
            return;
        }
        if (StringUtilis.isEmpty(mActivities.getIntroduceAbove())){
            webvTitle.setVisibility(View.GONE);
        }else {
            webvTitle.setVisibility(View.VISIBLE);
            if (mActivities.getIntroduceAbove().toLowerCase().startsWith("https://") || mActivities.getIntroduceAbove().toLowerCase().startsWith("http://")) {
                loadWebViewData(webvTitle,  "<p><img src=\"" + mActivities.getIntroduceAbove() + "\" style=\"width: 750px\";><p>",false);
            }else {

                loadWebViewData(webvTitle, mActivities.getIntroduceAbove(),false);
            }

            // With no video and no lower introduction, a negative bottom margin of dimension y34
            // pulls the following content up under this web view.
            if (StringUtilis.isEmpty(mActivities.getVideoUrl()) && StringUtilis.isEmpty(mActivities.getIntroduceBelow())) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) webvTitle.getLayoutParams();
                layoutParams.bottomMargin = -getResources().getDimensionPixelOffset(R.dimen.y34);
            }
        }

        tvAcitvitiesSurplusQuantity.setText(String.format(getString(R.string.acitvities_surplus_quantity), "" + mActivities.getRestProductCount()));

        if (StringUtilis.isEmpty(mActivities.getVideoUrl())){
            llVideo.setVisibility(View.GONE);
        }else {
            llVideo.setVisibility(View.VISIBLE);

            videoplayer.setUp(mActivities.getVideoUrl(),"");

            // The video block overlaps the upper web view by y34 only when that view is shown.
            if (webvTitle.getVisibility() == View.VISIBLE) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llVideo.getLayoutParams();
                layoutParams.topMargin = -getResources().getDimensionPixelOffset(R.dimen.y34);
            }
        }

        if (StringUtilis.isEmpty(mActivities.getIntroduceBelow())){
            webvTitle2.setVisibility(View.GONE);
        }else{
            webvTitle2.setVisibility(View.VISIBLE);
            if (mActivities.getIntroduceBelow().toLowerCase().startsWith("https://") || mActivities.getIntroduceBelow().toLowerCase().startsWith("http://")) {
                loadWebViewData(webvTitle2, "<p><img src=\"" + mActivities.getIntroduceBelow() + "\" style=\"width: 750px\";><p>",false);
            }else{
                loadWebViewData(webvTitle2, mActivities.getIntroduceBelow(),false);
            }

            // The lower web view is pulled up by y34 only when it directly follows the upper one,
            // that is, when there is no video between them.
            if (webvTitle.getVisibility() == View.VISIBLE && llVideo.getVisibility() == View.GONE) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) webvTitle2.getLayoutParams();
                layoutParams.topMargin = -getResources().getDimensionPixelOffset(R.dimen.y34);
            }

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) webvTitle2.getLayoutParams();
            layoutParams.bottomMargin = -getResources().getDimensionPixelOffset(R.dimen.y34);
        }

        // The server's rest seconds replace the default countdown value, and later ticks subtract
        // from it.
        mCountDownTime = mActivities.getRestSeconds();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Introductions that are empty stay hidden after a configuration change.
        if (mActivities != null && TextUtils.isEmpty(mActivities.getIntroduceAbove())){
            webvTitle.setVisibility(View.GONE);
        }

        // The first call records the upper web view's height as a baseline; later calls cancel any
        // growth with a negative bottom margin, e.g. baseline 400 and height 520 give -120, while
        // a shrink gives a positive margin.
        if (webvTitleHeight == 0) {
            webvTitleHeight = webvTitle.getHeight();
        } else {
            if (webvTitle.getVisibility() == View.VISIBLE) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) webvTitle.getLayoutParams();
                int marginHeight = (webvTitle.getHeight() - webvTitleHeight);
                layoutParams.bottomMargin = -marginHeight;
            }
        }
        Log.e("hh2-", "" + webvTitle.getHeight());
        if (mActivities != null && TextUtils.isEmpty(mActivities.getIntroduceBelow())){
            webvTitle2.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        // 刷新
        srlRegresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh reloads the details and restarts the products at page 1; the adapter is
                // cleared first so page 1 is not appended to old rows.
                getActivityInfoData(mActivitieId);

                mProductBody.setPageIndex(1);
                mActivitiesPhoneAdapter.getDatas().clear();
                mActivitiesPhoneAdapter.notifyDataSetChanged();
                getActivityProducts();
            }
        });
        // 加载更多
        srlRegresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With page 2 and maxPageCount 3, page 3 is requested; at page 3 the next index 4
                // exceeds the count, so load-more ends as a success without any request.
                int i = mProductBody.getPageIndex() + 1;
                if (i > maxPageCount) {
                    srlRegresh.finishLoadMore(true);
                    return;
                }
                mProductBody.setPageIndex(i);
                getActivityProducts();
            }
        });
    }

    /**
     * 活动控件位置
     *
     * @param isDown 向下滚动
     */
    @Deprecated
    private void activitiesMsgLocationChange(boolean isDown, int scrollY) {
        // Top margin by case: scrolling up with 0 < scrollY < default gives default minus scrollY,
        // e.g. 100 and 30 give 70; scrolling up with scrollY <= 0 gives the default; scrolling
        // down always gives scrollY plus default; any other case gives 0.
        int topMargin = 0;
        if (!isDown) {
            if (scrollY < activitiesMsgDefTopMargin && scrollY > 0) {
                topMargin = activitiesMsgDefTopMargin - scrollY;
            } else {
                if (isDown) {
                    topMargin = scrollY + activitiesMsgDefTopMargin;
                } else {
                    if (scrollY <= 0) {
                        topMargin = activitiesMsgDefTopMargin;
                    }
                }
            }
        } else {
            if (isDown) {
                topMargin = scrollY + activitiesMsgDefTopMargin;
            } else {
                if (scrollY <= 0) {
                    topMargin = activitiesMsgDefTopMargin;
                }
            }
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llAcitvitiesMsg.getLayoutParams();
        layoutParams.topMargin = topMargin;
        llAcitvitiesMsg.setLayoutParams(layoutParams);
    }

    private Runnable mCountDownRunnable = new Runnable() {
        @Override
        public void run() {
            long cuT = System.currentTimeMillis();
            // When a tick runs more than 2 s late, the whole elapsed seconds are subtracted, e.g.
            // a 5300 ms gap subtracts 5; shorter gaps subtract exactly 1.
            if ((cuT - mCuTime) > 2000L) {
                mCountDownTime -= (cuT - mCuTime) / 1000L;
            } else {
                mCountDownTime -= 1L;
            }

            mCuTime = cuT;

            // The count is split into days, hours, minutes and seconds with zero-padded hours,
            // minutes and seconds, e.g. 90061 gives day 1 and "01:01:01".
            int day = (int) (mCountDownTime / 60 / 60 / 24);
            long hour = (mCountDownTime - day * 24 * 60 * 60);
            hour /= (60 * 60);
            long minute = mCountDownTime - day * 24 * 60 * 60 - hour * 60 * 60;
            minute /= 60;
            long Second = mCountDownTime - day * 24 * 60 * 60 - hour * 60 * 60 - minute * 60;
            String dateMsg = (hour < 10 ? "0" + hour : hour) + ":"
                    + (minute < 10 ? "0" + minute : minute) + ":"
                    + (Second < 10 ? "0" + Second : Second);

            // The displayed text comes from the activity's end time, not from mCountDownTime;
            // without details it reads "00:00:00".
            if (mActivities != null) {
                tvAcitvitiesExplain.setText(String.format(getString(R.string.acitvities_explain_title), cutdownTime(mActivities.getEndTime())));
            } else {
                tvAcitvitiesExplain.setText(String.format(getString(R.string.acitvities_explain_title), "00:00:00"));
            }

            // Rescheduling stops once the count falls below 0, and onDestroy forces that by
            // setting -2 and nulling this runnable.
            if (mCountDownTime > -1 && mCountDownRunnable != null) {
                mHandler.postDelayed(mCountDownRunnable, 1000);
            }
        }
    };

    @OnClick({R.id.ivBack, R.id.ivMore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivMore:
                // Share does nothing when UserUtils.isLogin returns false.
                if (!UserUtils.isLogin(this)) {
                    return;
                }
                ShareFriendsActivity.goToShareFriends(mContext);
                break;
            default:
                break;
        }
    }

    /**
     * 跳转活动页
     */
    public static void goToActivities(Context mContext) {
        mContext.startActivity(new Intent(mContext, ActivitiesActivity.class));
    }

    public static void goToActivities(Context mContext, IndexActivityPageDataBean.IndexActivityInfo activities) {
        Intent mIntent = new Intent(mContext, ActivitiesActivity.class);
        mIntent.putExtra(ACTIVITIES_INFO, activities);
        mContext.startActivity(mIntent);
    }

    public static void goToActivities(Context mContext, long activitieId) {
        Intent intent = new Intent(mContext, ActivitiesActivity.class);
        // The long is boxed as a Long, which is the type initDatas checks for.
        intent.putExtra(ACTIVITIES_INFO, activitieId);
        mContext.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // If the video player consumes the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is released whenever the page leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    /**
     * 获取活动详情
     */
    private void getActivityInfoData(long activityId) {
        IndexDao.getInstance().getActivityInfo(mContext, activityId, new RxNetCallback<IndexActivityInfoDataBean>() {

            @Override
            public void onSuccess(IndexActivityInfoDataBean response) {
                // Only result code 200 counts as success; any other code ends the refresh as
                // failed and shows the server's message.
                if (200 == response.getResultCode()) {
                    srlRegresh.finishRefresh(true);
                    mActivities = response.getBussData();
                    // Details that are missing, have an id of 0 or less, or have no rest seconds
                    // left close the page with a toast instead of rendering.
                    if (mActivities == null
                            || mActivities.getId() <= 0
                            || mActivities.getRestSeconds() <= 0) {
                        ToastUtil.showLongToast(R.string.index_activities_del);
                        finish();
                        return;
                    }

                    setViewData();
                } else {
                    srlRegresh.finishRefresh(false);
                    ToastUtil.showLongToast(response.getErrMsg());
                }
            }

            @Override
            public void onError(ApiException e) {

                srlRegresh.finishRefresh(false);
                ToastUtil.showLongToast(getString(R.string.net_error, e.getMessage() + ""));
            }
        });
    }

    /**
     * 获取活动下的产品分页
     */
    private void getActivityProducts() {
        IndexDao.getInstance().getActivityProducts(mContext, mProductBody, new RxNetCallback<IndexActivityProductPageDataBean>() {

            @Override
            public void onSuccess(IndexActivityProductPageDataBean response) {
                if (200 == response.getResultCode()) {
                    srlRegresh.finishLoadMore(true);
                    // A null adapter here means onDestroy has already run, so late results are
                    // dropped.
                    if (response.getBussData() == null || mActivitiesPhoneAdapter == null) {
                        return;
                    }
                    mActivitiesPhoneAdapter.addAllNotifyChanged(response.getBussData());
                    // The page count is updated only after a successful, non-empty response.
                    maxPageCount = response.getPageCount();
                } else {
                    // Stepping the index back lets the next load-more ask for the same page again.
                    mProductBody.setPageIndex(mProductBody.getPageIndex() - 1);
                    srlRegresh.finishLoadMore(false);
                    ToastUtil.showLongToast(response.getErrMsg());
                }
            }

            @Override
            public void onError(ApiException e) {

                mProductBody.setPageIndex(mProductBody.getPageIndex() - 1);
                srlRegresh.finishLoadMore(false);
                ToastUtil.showLongToast(getString(R.string.net_error, e.getMessage() + ""));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The adapter is released and nulled, which stops setViewData and late product callbacks
        // from touching it.
        mActivitiesPhoneAdapter.release();
        mActivitiesPhoneAdapter = null;

        mActivities = null;

        // Removing callbacks alone does not stop a tick that is already running, so the runnable
        // is also nulled and the count set below -1 to stop it from reposting.
        mHandler.removeCallbacks(mCountDownRunnable);
        mCountDownRunnable = null;
        mHandler = null;
        mCountDownTime = -2L;
    }

    private String cutdownTime(String endTime) {
        // An empty end time shows zeros; otherwise the parsed date is passed to
        // TimeUtil.getDatePoor.
        if (TextUtils.isEmpty(endTime)) {
            return "00:00:00";
        }
        return TimeUtil.getDatePoor(TimeUtil.string2Date(endTime));
    }

    /**
     * Baseline height of the upper web view; 0 means onConfigurationChanged has not recorded it
     * yet.
     */
    private int webvTitleHeight = 0;
}
