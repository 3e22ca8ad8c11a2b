/*
 * Shows a paged list of after-sale records in a RecyclerView wrapped by a SmartRefreshLayout, with
 * an empty-state view when there are no rows. Each onResume calls autoRefresh, which runs the
 * pull-down listener to load page 1; pull-up loads the next page until maxPageIndex is reached;
 * and a change reported by the adapter reloads every row loaded so far as one larger page. All
 * three paths go through getAfterSaleDatas and share mPageBody, isRefresh and isDataChange, which
 * decide how a response is merged into the list and what is rolled back when a request fails.
 */
package com.solravo.gagaliang.mine.order.return_goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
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
import com.solravo.gagaliang.mine.customer_service.ArtificialCustomerServiceActivity;
import com.solravo.gagaliang.mine.order.return_goods.adapter.ReturnGoodsListAdapter;
import com.solravo.gagaliang.mine.order.return_goods.bean.AfterSaleListDataBean;
import com.solravo.gagaliang.mine.order.return_goods.net.AfterSaleDao;
import com.solravo.gagaliang.mine.utils.UserUtils;
import com.solravo.gagaliang.net.ApiException;
import com.solravo.gagaliang.net.PageBody;
import com.solravo.gagaliang.net.RxNetCallback;
import com.solravo.gagaliang.utils.LogUtils;
import com.solravo.gagaliang.utils.StringUtilis;
import com.solravo.gagaliang.view.utils.ItemDecorationUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 售后界面
 */
public class ReturnGoodsActivity extends BaseActivity {
    private static final String RETURN_GOODS_INFO = "RETURN_GOODS_INFO";
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.rlv_content)
    RecyclerView rlvContent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.srl_regresh)
    SmartRefreshLayout srlRegresh;
    @BindView(R.id.ll_all_content)
    LinearLayout llAllContent;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.tv_return_goods)
    TextView tvReturnGoods;
    @BindView(R.id.rl_return_goods)
    RelativeLayout rlReturnGoods;
    @BindView(R.id.tv_return_goods_customer_service)
    TextView tvReturnGoodsCustomerService;
    @BindView(R.id.viewTop)
    View viewTop;

    //适配器
    private ReturnGoodsListAdapter mReturnGoodsListAdapter;
    //当前数据的页码信息
    private PageBody mPageBody = new PageBody(1, 10);
    //最大页数
    private int maxPageIndex;
    //当前时候是刷新事件
    private boolean isRefresh = true;
    //是否数据相互发生改变
    private boolean isDataChange = false;
   //数量为null时的布局
    private View notDataView;


    /**
     * The title layout is added to ll_all_content at child index 2 before ButterKnife.bind,
     * because the binding throws for any required id that is not yet in the view tree; addView at
     * that index also needs the container to hold at least two children already.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.currency_title_banner_recycler_view_layout);
        LinearLayout contentView = findViewById(R.id.ll_all_content);
        View titleView = LayoutInflater.from(mContext).inflate(R.layout.order_activity_return_goods_title ,contentView ,false);
        contentView.addView(titleView ,2);
        ButterKnife.bind(this);
        initViews();
        // initListener must run after initViews, because it registers a listener on the adapter
        // that initViews creates.
        initListener();
    }

    private void initViews() {
        viewTop.setVisibility(View.GONE);
        viewLine.setVisibility(View.GONE);
        tvTitle.setText(R.string.order_order_my);
        //设置适配器
        mReturnGoodsListAdapter = new ReturnGoodsListAdapter(mContext);
        //设置布局管理器
        rlvContent.setLayoutManager(new LinearLayoutManager(mContext));
        //将适配器与Recyclerview进行绑定
        rlvContent.setAdapter(mReturnGoodsListAdapter);
        //设置分割线
        int decorationHeight = getResources().getDimensionPixelOffset(R.dimen.x20);
        // The same x20 dimension sets the gap between rows and, on the next line, the padding on
        // all four sides of the list.
        new ItemDecorationUtils.Builder(mContext)
                .setDividerType(ItemDecorationUtils.VERTICAL)
                .setDividerHeight(decorationHeight)
                .setItemDecoration(rlvContent);
        rlvContent.setPadding(decorationHeight ,decorationHeight ,decorationHeight ,decorationHeight);
        //当不存在数据时显示图像
        notDataView = initNotDataView(llContent , R.drawable.not_data ,-1);
        // The adapter starts empty, so the empty-state view is shown and the list is hidden until
        // the first successful load.
        checkNotDataView();

    }

    private void initListener() {
        //适配器的数据发生改变事件
        mReturnGoodsListAdapter.setOnDataChangeListener(new ReturnGoodsListAdapter.OnDataChangeListener() {
            @Override
            public void onDataChangeListener() {
                isDataChange = true;
                // Reloads everything loaded so far in one request without touching mPageBody; for
                // example, with page 3 of size 10 it requests page 1 with size 30, which replaces
                // all 30 rows.
                PageBody pageBody = new PageBody(1, mPageBody.getPageIndex()*mPageBody.getPageSize());
                getAfterSaleDatas(pageBody);
            }
        });
        //下拉的监听
        srlRegresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // A refresh always starts over from page 1; maxPageIndex is updated again when the
                // response arrives.
                mPageBody.setPageIndex(1);
                getAfterSaleDatas(mPageBody);
            }
        });
        //上拉的监听
        srlRegresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                // The page index is bumped before the request and is rolled back if the
                // request fails.
                int mPageIndex = mPageBody.getPageIndex()+1;
                //判断页码是否超过最大页码，超过最大页码则不进行刷新
                if (mPageIndex > maxPageIndex){
                    srlRegresh.finishLoadMore(true);
                    return;
                }
                mPageBody.setPageIndex(mPageIndex);
                getAfterSaleDatas(mPageBody);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh runs the refresh listener, so the list reloads from page 1 every time the
        // screen comes back to the front.
        if (srlRegresh != null)
            srlRegresh.autoRefresh();
    }


    @OnClick({R.id.ivBack, R.id.tv_return_goods_customer_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tv_return_goods_customer_service:
                ArtificialCustomerServiceActivity.goTortificialCustomerService(this);
                break;
        }
    }
    //启动售后界面
    public static void goToReturnGoods(Context context){
        Intent intent = new Intent(context ,ReturnGoodsActivity.class);
        context.startActivity(intent);
    }




    /**
     * 请求数据
     */
    private void getAfterSaleDatas(PageBody pageBody) {
        // With no session nothing is requested and neither callback runs, so the flags and page
        // index stay as the caller set them.
        String sessionId = UserUtils.getSessionId();
        //判断SessionId是否存在，不存在则不发起网路请求
        if (StringUtilis.isEmpty(sessionId)) {
            return;
        }
        AfterSaleDao.getInstance().getAfterSaleDatas(mContext, sessionId, pageBody, new RxNetCallback<AfterSaleListDataBean>() {
            @Override
            public void onSuccess(AfterSaleListDataBean afterSaleListDataBean) {
                //当请求数据成功时
                if (200 == afterSaleListDataBean.getResultCode()) {
                    //更新数据
                    if (isRefresh) {
                        // On refresh the old rows are cleared first, so page 1 replaces the list
                        // instead of being appended to it.
                        srlRegresh.finishRefresh(true);
                        mReturnGoodsListAdapter.getDatas().clear();
                    } else {
                        srlRegresh.finishLoadMore(true);
                    }
                    // maxPageIndex is taken only from normal paged responses, since a data-change
                    // reload uses a larger page size and its page count would not match
                    // 10-per-page paging; that reload instead replaces the whole list and clears
                    // the flag.
                    if (!isDataChange) {
                        maxPageIndex = afterSaleListDataBean.getPageCount();
                    } else {
                        mReturnGoodsListAdapter.getDatas().clear();
                        isDataChange = false;
                    }
                    mReturnGoodsListAdapter.addAllNotifyChanged(afterSaleListDataBean.getBussData());
                    // Runs after every successful merge, so the empty-state view follows the final
                    // row count.
                    checkNotDataView();
                }
                //当请求数据失败时
                else {
                    LogUtils.i(TAG, afterSaleListDataBean.getErrMsg());
                    // On failure the rows already shown are kept and the spinner is stopped.
                    errorRefreshOrLoad();
                }
            }

            @Override
            public void onError(ApiException e) {
                LogUtils.e(TAG, e.getMessage());
                // Network and parse errors go through the same rollback as a non-200 result code.
                errorRefreshOrLoad();
            }
        });
    }

    /**
     * 当下拉刷新或上拉加载时，若请求数据失败，停止刷新和加载，并显示UI界面数据。
     */
    private void errorRefreshOrLoad() {
        //加载失败需要将刷新和加载传入False
        if (isDataChange) {
            // A failed data-change reload only clears its flag, because it never moved mPageBody;
            // a failed load-more undoes its bump, for example from 4 back to 3, so the next
            // pull-up asks for the same page again.
            isDataChange = false;
        } else if (!isRefresh) {
            mPageBody.setPageIndex(mPageBody.getPageIndex() - 1);
        }
        // The spinner that is stopped depends on isRefresh, and passing false marks the refresh or
        // load as failed.
        if (isRefresh) {
            srlRegresh.finishRefresh(false);
        } else {
            srlRegresh.finishLoadMore(false);
        }
        checkNotDataView();
    }

    /**
     * 判断数据是否为Null,若为Null则显示NotDataView并且隐藏RecyclerView
     */
    private void checkNotDataView() {
        // An empty adapter shows the empty-state view and hides the list; any row at all reverses
        // this.
        if (mReturnGoodsListAdapter.getDatas().size() <= 0) {
            notDataView.setVisibility(View.VISIBLE);
            rlvContent.setVisibility(View.GONE);
        } else {
            rlvContent.setVisibility(View.VISIBLE);
            notDataView.setVisibility(View.GONE);
        }
    }
}
