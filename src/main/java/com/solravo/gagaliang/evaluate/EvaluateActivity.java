/*
 * Lists the reviews for one product, ten per page, inside a pull-to-refresh layout. onCreate reads
 * the product and category ids from the Intent, builds the list, registers the refresh and
 * load-more listeners, and then triggers an automatic refresh that requests page 1. Each request
 * goes through EvaluateDao with the shared mPageBody. The callback uses isRefresh to decide
 * whether to replace or append rows and which loading indicator to close, and on failure the page
 * index is rolled back so that a later load-more asks for the same page again.
 */
package com.solravo.gagaliang.evaluate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.solravo.gagaliang.evaluate.adapter.EvaluateItemAdapter;
import com.solravo.gagaliang.evaluate.bean.EvaluateListDataBean;
import com.solravo.gagaliang.evaluate.net.EvaluateDao;
import com.solravo.gagaliang.net.ApiException;
import com.solravo.gagaliang.net.PageBody;
import com.solravo.gagaliang.net.RxNetCallback;
import com.solravo.gagaliang.utils.LogUtils;
import com.solravo.gagaliang.view.utils.ItemDecorationUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Description: 指定商品ID 的评价列表
 *
 */
public class EvaluateActivity extends BaseActivity {

    /**
     * Extra keys shared by goToEvaluate and initIntentDatas; both sides must use the same keys.
     */
    private static final String EVALUATE_ID = "EVALUATE_ID";
    private static final String CATEGORY_ID = "CATEGORY_ID";
    private static final String CATEGORY_PARENT_ID = "CATEGORY_PARENT_ID";

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.rlv_content)
    RecyclerView rlvContent;
    @BindView(R.id.srl_regresh)
    SmartRefreshLayout srlRegresh;
    @BindView(R.id.viewTop)
    View viewTop;

    // 商品的ID
    private long mProductId;
    private int categoryId;
    private int categoryParentId;
    /**
     * Request parameters reused by every call; after initDatas only the page index changes.
     */
    private PageBody mPageBody = new PageBody();

    /**
     * Set by the listener that started the current request, then read by its callback and by
     * errorRefreshOrLoad to choose refresh or load-more handling.
     */
    private boolean isRefresh = true;
    /**
     * Page count from the last successful response; it stays 0 until then, so a load-more before
     * any success computes page 2 > 0 and sends no request.
     */
    private int maxPageIndex;
    EvaluateItemAdapter mEvaluateItemAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.currency_title_banner_recycler_view_layout);
        ButterKnife.bind(this);

        // The ids are read before initDatas copies them into mPageBody, and the listeners are set
        // before autoRefresh so that the triggered refresh reaches onRefresh.
        initIntentDatas();
        initViews();
        initListener();
        initDatas();
    }

    private void initViews() {
        viewTop.setVisibility(View.GONE);
        tvTitle.setText(R.string.evaluate_title);

        mEvaluateItemAdapter = new EvaluateItemAdapter(mContext);
        mEvaluateItemAdapter.setShowPhoneType(true);
        rlvContent.setLayoutManager(new LinearLayoutManager(mContext));
        rlvContent.setAdapter(mEvaluateItemAdapter);
        rlvContent.setBackgroundResource(R.color.content_bg2);
        ItemDecorationUtils.Builder mBuilder = new ItemDecorationUtils.Builder(mContext);
        mBuilder.setDividerType(ItemDecorationUtils.VERTICAL).setItemDecoration(rlvContent);
    }


    private void initIntentDatas() {
        // Missing extras default to -1; finish only schedules the close, so onCreate still runs
        // the remaining init steps after this return.
        mProductId = getIntent().getLongExtra(EVALUATE_ID, -1L);
        categoryId = getIntent().getIntExtra(CATEGORY_ID, -1);
        categoryParentId = getIntent().getIntExtra(CATEGORY_PARENT_ID, -1);
        if (mProductId<= 0L){
            finish();
            return;
        }
    }


    private void initDatas() {
        // Ten reviews per page; the page index itself is set by the refresh listener that
        // autoRefresh fires.
        mPageBody.setPageSize(10);
        mPageBody.setProductId(mProductId);
        mPageBody.setCategoryId(categoryId);
        mPageBody.setCategoryParentId(categoryParentId);
        srlRegresh.autoRefresh();
    }


    private void initListener() {
        srlRegresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // A refresh always restarts at page 1, and its success clears the current rows.
                mPageBody.setPageIndex(1);
                getProductEvaluateDatas();
            }
        });
        srlRegresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                // Example: after page 3 of 3 has loaded, the next index is 4 > 3, so the footer
                // closes as successful, no request is sent and the index stays at 3.
                int pageIndex = mPageBody.getPageIndex() + 1;
                if (pageIndex > maxPageIndex) {
                    srlRegresh.finishLoadMore(true);
                    return;
                }
                // The index is advanced before the request so that the callback and
                // errorRefreshOrLoad see the page being fetched.
                mPageBody.setPageIndex(pageIndex);
                getProductEvaluateDatas();
            }
        });
    }

    @OnClick({R.id.ivBack})
    public void onViewClicked(View view) {
        // Only the back icon is wired to this handler.
        if (view.getId() == R.id.ivBack) {
            finish();
        }
    }


    /**
     * 前往评价页面
     *
     * @param productId   商品的ID
     */
    public static void goToEvaluate(Context context, long productId, int categoryId, int categoryParentId) {
        // Entry point for other screens; the ids go into the extras that initIntentDatas reads.
        Intent intent = new Intent(context,EvaluateActivity.class);
        intent.putExtra(EVALUATE_ID,productId);
        intent.putExtra(CATEGORY_ID,categoryId);
        intent.putExtra(CATEGORY_PARENT_ID,categoryParentId);
        context.startActivity(intent);
    }



    private void getProductEvaluateDatas() {

        EvaluateDao.getInstance().getProductEvaluateDatas(mContext, mPageBody, new RxNetCallback<EvaluateListDataBean>() {
            @Override
            public void onSuccess(EvaluateListDataBean evaluateListDataBean) {
                // The adapter is nulled in onDestroy, so a response arriving after the screen is
                // gone is dropped here.
                if (mEvaluateItemAdapter == null) {
                    return;
                }
                // Only result code 200 counts as success; any other code is handled like a network
                // error.
                if (200 == evaluateListDataBean.getResultCode()) {
                    if (isRefresh) {
                        srlRegresh.finishRefresh(true);
                        // Clearing before addAllNotifyChanged makes a refresh replace the list,
                        // while a load-more appends to it.
                        mEvaluateItemAdapter.getDatas().clear();
                    } else {
                        srlRegresh.finishLoadMore(true);
                    }
                    mEvaluateItemAdapter.addAllNotifyChanged(evaluateListDataBean.getBussData());
                    // Stored after each success and checked by the next onLoadMore.
                    maxPageIndex = evaluateListDataBean.getPageCount();
                } else {
                    errorRefreshOrLoad();
                    LogUtils.e(TAG,"" + evaluateListDataBean.getErrMsg());
                }
            }

            @Override
            public void onError(ApiException e) {
                LogUtils.e(TAG,"" + e.getMessage());
                errorRefreshOrLoad();
            }

        });

    }

    /**
     * Closes the indicator of the request that failed; for a load-more it also moves the page
     * back, for example a failure on page 4 returns the index to 3, so the next pull asks for page
     * 4 again.
     */
    private void errorRefreshOrLoad() {
        if (isRefresh) {
            srlRegresh.finishRefresh(false);
        } else {
            // mPageBody is nulled in onDestroy, so a late error skips the rollback.
            if (mPageBody != null) {
                mPageBody.setPageIndex(mPageBody.getPageIndex() - 1);
            }
            srlRegresh.finishLoadMore(false);
        }
    }



    /**
     * Releases the adapter and drops the request body; callbacks that arrive later find the null
     * adapter and return.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mEvaluateItemAdapter.release();
        mEvaluateItemAdapter = null;
        mPageBody = null;
    }
}
