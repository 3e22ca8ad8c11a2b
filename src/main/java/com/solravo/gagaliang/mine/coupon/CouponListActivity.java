/*
 * Shows the signed-in user's coupons in a paged pull-to-refresh list and, when opened for a
 * result, lets the user pick one coupon or choose none. onCreate binds the views, sets up the list
 * and its empty-state view, and reads the intent extras; it then wires the refresh, load-more and
 * item-click listeners. Each refresh or load-more calls getCouponList, whose callback fills the
 * adapter and ends the refresh or load-more animation. isRefresh and mPageBody are shared between
 * the listeners and that callback. They decide whether the list is cleared and which page is
 * rolled back on failure. A non-null mCoupoList marks selection mode, in which finish() hands back
 * the clicked coupon.
 */
package com.solravo.gagaliang.mine.coupon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solravo.gagaliang.R;
import com.solravo.gagaliang.base.BaseActivity;
import com.solravo.gagaliang.launch.LaunchMainActivity;
import com.solravo.gagaliang.mine.coupon.adapter.CouponListAdapter;
import com.solravo.gagaliang.mine.coupon.bean.CouponListDataBean;
import com.solravo.gagaliang.mine.coupon.dialog.CouponPreferentialRulesDialog;
import com.solravo.gagaliang.mine.coupon.net.CouponDao;
import com.solravo.gagaliang.mine.order.ConfirmOrderActivity;
import com.solravo.gagaliang.mine.utils.UserUtils;
import com.solravo.gagaliang.net.ApiException;
import com.solravo.gagaliang.net.PageBody;
import com.solravo.gagaliang.net.RxNetCallback;
import com.solravo.gagaliang.utils.StringUtilis;
import com.solravo.gagaliang.utils.ToastUtil;
import com.solravo.gagaliang.view.utils.ItemDecorationUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券列表
 */
public class CouponListActivity extends BaseActivity {

    /**
     * Extra key under which finish() returns the chosen coupon; public so the caller can read the
     * result.
     */
    public static final String RETURN_SELECTED_DATA = "RETURN_SELECTED_DATAS";
    /**
     * Intent keys written by goToSelectedCoupon and read back in initDatas.
     */
    private static final String COUPON_SELECTED_DATAS = "COUPON_SELECTED_DATAS";
    private static final String COUPON_SELECTED_PRODUCT_ID = "COUPON_SELECTED_PRODUCT_ID";
    @BindView(com.solravo.gagaliang.R.id.ivBack)
    ImageView ivBack;
    @BindView(com.solravo.gagaliang.R.id.tvTitle)
    TextView tvTitle;
    @BindView(com.solravo.gagaliang.R.id.rlv_content)
    RecyclerView rlvContent;
    @BindView(com.solravo.gagaliang.R.id.ll_content)
    LinearLayout llContent;
    @BindView(com.solravo.gagaliang.R.id.srl_regresh)
    SmartRefreshLayout srlRegresh;
    @BindView(com.solravo.gagaliang.R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(com.solravo.gagaliang.R.id.tvMore)
    TextView tvMore;
    @BindView(com.solravo.gagaliang.R.id.viewTop)
    View viewTop;

    private CouponListAdapter mCouponListAdapter;
    private View notDataView;
    /**
     * IDs of coupons already chosen elsewhere; set only from the intent, and non-null means
     * selection mode rather than plain browsing.
     */
    private List<Long> mCoupoList = null;
    /**
     * Page count from the last successful response; it starts at 0, so a load-more before any
     * response ends at once.
     */
    private int maxPageIndex;
    /**
     * Starts on page 1; only the page index (first argument) is changed later, through
     * setPageIndex, and a product ID may be added in initDatas.
     */
    private PageBody mPageBody = new PageBody(1, 50);
    /**
     * True for a pull-to-refresh and false for a load-more; read in the callback to decide whether
     * to clear the list and which animation to finish.
     */
    private boolean isRefresh = true;
    /**
     * Stays null unless an item is clicked in selection mode, so leaving by back or by the cancel
     * button returns null.
     */
    private CouponListDataBean.CouponData mSelectCouponData;
    /**
     * Created only when a product ID above -1 was passed; otherwise null, and the visibility
     * updates skip it.
     */
    private Button btnCancelChoices;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.solravo.gagaliang.R.layout.currency_title_banner_recycler_view_layout);
        ButterKnife.bind(this);
        initViews();
        initDatas();
        initListener();
    }

    private void initViews() {
        viewTop.setVisibility(View.GONE);
        tvTitle.setText(R.string.coupon_title);
        mCouponListAdapter = new CouponListAdapter(mContext);
        rlvContent.setLayoutManager(new LinearLayoutManager(mContext));
        new ItemDecorationUtils.Builder(mContext)
                .setDividerType(ItemDecorationUtils.VERTICAL)
                .setItemDecoration(rlvContent);
        rlvContent.setAdapter(mCouponListAdapter);
        // The cast requires rlvContent's parent in this layout to be a LinearLayout, or it throws
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlvContent.getLayoutParams();
        layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.y15);
        rlvContent.setLayoutParams(layoutParams);

        tvMore.setText(R.string.coupon_preferential_rules);
        tvMore.setTextColor(getResources().getColor(R.color.red_ff00));
        tvMore.setVisibility(View.VISIBLE);

        // Starts the first load through the refresh listener, so page 1 is requested with
        // isRefresh true.
        srlRegresh.autoRefresh();
        // The adapter is still empty here, so checkNotDataView shows the empty image and hides the
        // list until data arrives.
        notDataView = initNotDataView(llContent, com.solravo.gagaliang.R.drawable.not_coupon, -1);
        checkNotDataView();
    }

    private void initDatas() {

        if (getIntent().hasExtra(COUPON_SELECTED_DATAS)) {
            // Unchecked cast; the extra must have been stored as an ArrayList of Long, as
            // goToSelectedCoupon does.
            mCoupoList = (ArrayList<Long>) getIntent().getSerializableExtra(COUPON_SELECTED_DATAS);
        }

        if (getIntent().hasExtra(COUPON_SELECTED_PRODUCT_ID)) {
            Long productId = getIntent().getLongExtra(COUPON_SELECTED_PRODUCT_ID, -1);
            // -1 is the default for a missing extra, so any value of -1 or below leaves the
            // request unfiltered by product and adds no cancel button.
            if (productId != null && productId > -1) {
                mPageBody.setProductId(productId);
                initBtnCancelChoices();
            }
        }
    }

    /**
     * Adds a full-width button pinned to the bottom of rlContent; it starts hidden and is shown
     * only when a response reports a count above 0.
     */
    private void initBtnCancelChoices() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , getResources().getDimensionPixelOffset(R.dimen.y80));
        btnCancelChoices = new Button(mContext);
        btnCancelChoices.setTextAppearance(mContext, R.style.btn_enable_style);
        params.leftMargin = getResources().getDimensionPixelOffset(R.dimen.x113);
        params.rightMargin = getResources().getDimensionPixelOffset(R.dimen.x113);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.y131);
        btnCancelChoices.setBackgroundResource(R.drawable.shape_rectangle_solid_white_gradient_red_orange_conner_40);
        btnCancelChoices.setText(R.string.coupon_not_choices);
        rlContent.addView(btnCancelChoices, params);
        btnCancelChoices.setVisibility(View.GONE);
        btnCancelChoices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 2 tells ConfirmOrderActivity that no coupon is used; finish() then returns a
                // null coupon because none was clicked.
                ConfirmOrderActivity.isUseCoupo = 2;
                finish();
            }
        });
    }

    private void initListener() {
        srlRegresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // A refresh always restarts from page 1, and the callback clears the old items.
                mPageBody.setPageIndex(1);
                getCouponList();
            }
        });
        srlRegresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                // Example: on page 2 with maxPageIndex 2, pageIndex becomes 3, which is over the
                // limit, so loading ends as a success without a request.
                int pageIndex = mPageBody.getPageIndex() + 1;
                if (pageIndex > maxPageIndex) {
                    srlRegresh.finishLoadMore(true);
                    return;
                }
                mPageBody.setPageIndex(pageIndex);
                getCouponList();
            }
        });
        mCouponListAdapter.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item view's tag must hold its Integer adapter position, or this cast fails.
                int position = (int) v.getTag();
                // In selection mode a tap picks the coupon; when browsing, it opens the main
                // screen on the classify page instead.
                if (mCoupoList != null) {
                    mSelectCouponData = mCouponListAdapter.getDatas().get(position);
                    // 1 tells ConfirmOrderActivity that a coupon is used; finish() returns
                    // mSelectCouponData.
                    ConfirmOrderActivity.isUseCoupo = 1;
                    finish();
                } else {
                    LaunchMainActivity.goToLaunchMain(getApplicationContext(), LaunchMainActivity.SHOW_PAGE_CLASSIFY);
                    finish();
                }
            }
        });
    }

    /**
     * Opens the list for browsing only; with no extras, mCoupoList stays null and no result is
     * set.
     */
    public static void goToCouponList(Context context) {
        Intent intent = new Intent(context, CouponListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens the list in selection mode; the result comes back with result code 1 from finish().
     */
    public static void goToSelectedCoupon(Activity activity, ArrayList<Long> mCoupoBean, long productId, int requestCode) {
        Intent intent = new Intent(activity, CouponListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(COUPON_SELECTED_DATAS, mCoupoBean);
        bundle.putLong(COUPON_SELECTED_PRODUCT_ID, productId);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Back closes the screen; the red rules text shows the preferential-rules dialog.
     */
    @OnClick({com.solravo.gagaliang.R.id.ivBack, R.id.tvMore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.solravo.gagaliang.R.id.ivBack:
                finish();
                break;
            case R.id.tvMore:
                new CouponPreferentialRulesDialog.Builder(mContext)
                        .create().show();
                break;
            default:
                break;
        }
    }

    /**
     * Requests the current page in mPageBody for the stored session and merges the reply into the
     * adapter.
     */
    private void getCouponList() {

        String sessionId = UserUtils.getSessionId();
        // Without a session the load is treated as failed, which also rolls back the page index of
        // a load-more.
        if (StringUtilis.isEmpty(sessionId)) {
            errorRefreshOrLoad();
            return;
        }

        CouponDao.getInstance().getCouponList(mContext, sessionId, mPageBody, new RxNetCallback<CouponListDataBean>() {
            @Override
            public void onSuccess(CouponListDataBean couponListDataBean) {

                // Guards against a reply that arrives after the adapter is gone.
                if (mCouponListAdapter == null) return;

                // Only result code 200 counts as success; any other code ends the animation as
                // failed and toasts the server message.
                if (200 == couponListDataBean.getResultCode()) {
                    if (isRefresh) {
                        mCouponListAdapter.getDatas().clear();
                    }
                    maxPageIndex = couponListDataBean.getPageCount();
                    // Example: with selected IDs [5, 9] and a page holding coupons 5, 7 and 9,
                    // only coupon 7 is added.
                    if (mCoupoList != null) {
                        List<CouponListDataBean.CouponData> beans = couponListDataBean.getBussData();
                        for (CouponListDataBean.CouponData dataBean : beans) {
                            // Coupons already selected elsewhere are not offered again
                            boolean isCanShow = true;
                            for (long couponId : mCoupoList) {
                                if (dataBean.getId() == couponId) {
                                    isCanShow = false;
                                    break;
                                }
                            }
                            if (isCanShow) {
                                mCouponListAdapter.addNotifyChanged(dataBean);
                            }
                        }
                    } else {
                        mCouponListAdapter.addAllNotifyChanged(couponListDataBean.getBussData());
                    }
                    // Uses the server's count, not the filtered list size, so the cancel button
                    // can show even when every coupon was filtered out.
                    if (couponListDataBean.getCount() > 0) {
                        if (btnCancelChoices != null) {
                            btnCancelChoices.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (btnCancelChoices != null) {
                            btnCancelChoices.setVisibility(View.GONE);
                        }
                    }
                    suRefreshOrLoad();
                    checkNotDataView();
                } else {
                    errorRefreshOrLoad();
                    ToastUtil.showLongToast(couponListDataBean.getErrMsg());
                    checkNotDataView();
                }
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.showLongToast(getString(R.string.net_error, e.getMessage() + ""));
                errorRefreshOrLoad();
                checkNotDataView();
            }
        });

    }

    /**
     * Ends whichever animation the current request started, marking it successful.
     */
    private void suRefreshOrLoad() {
        if (isRefresh) {
            srlRegresh.finishRefresh(true);
        } else {
            srlRegresh.finishLoadMore(true);
        }

    }

    /**
     * On a failed load-more the page index is stepped back so the next load-more asks for the same
     * page again. For example, a failed page 3 resets the index to 2, and the next load-more
     * requests 3.
     */
    private void errorRefreshOrLoad() {
        if (isRefresh) {
            srlRegresh.finishRefresh(false);
        } else {
            if (mPageBody != null) {
                mPageBody.setPageIndex(mPageBody.getPageIndex() - 1);
            }
            srlRegresh.finishLoadMore(false);
        }
    }

    /**
     * Toggles between the empty image and the list, based on the adapter's item count.
     */
    private void checkNotDataView() {
        if (mCouponListAdapter.getDatas().size() <= 0) {
            notDataView.setVisibility(View.VISIBLE);
            rlvContent.setVisibility(View.GONE);
        } else {
            rlvContent.setVisibility(View.VISIBLE);
            notDataView.setVisibility(View.GONE);
        }
    }

    /**
     * In selection mode a result with code 1 is always set, even when leaving by back, in which
     * case the coupon is null.
     */
    @Override
    public void finish() {
        if (mCoupoList != null) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable(RETURN_SELECTED_DATA, mSelectCouponData);
            intent.putExtras(bundle);
            setResult(1, intent);
        }
        super.finish();
    }

    /**
     * Releases the adapter and drops the selection state and paging object after the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCouponListAdapter.release();
        mSelectCouponData = null;
        if (mCoupoList != null) {
            mCoupoList.clear();
            mCoupoList = null;
        }
        mPageBody = null;
    }
}
