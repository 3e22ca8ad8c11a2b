/*
 * Shows the order list for one order-state tab, loading pages into a RecyclerView inside a
 * pull-to-refresh layout. setArguments turns the state key into a filter on the shared PageBody. A
 * refresh resets to page 1 and replaces the rows, while load-more advances the page and appends
 * until it passes maxPageIndex from the last response. isRefresh and isChangeRefresh record which
 * kind of request is running and steer both the success handling and the rollback in
 * errorRefreshOrLoad. An empty-result view replaces the list whenever the adapter holds no rows.
 */
package com.solravo.gagaliang.mine.order;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solravo.gagaliang.R;
import com.solravo.gagaliang.base.BaseFragment;
import com.solravo.gagaliang.mine.order.adapter.MyOrderFragmentAdapter;
import com.solravo.gagaliang.mine.order.bean.OrderInfoListDataBaen;
import com.solravo.gagaliang.mine.order.net.OrderDao;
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

public class MyOrderFragment extends BaseFragment {
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.rlv_content)
    RecyclerView rlvContent;
    @BindView(R.id.srl_regresh)
    SmartRefreshLayout srlRegresh;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_not_result)
    LinearLayout llNotResult;
    @BindView(R.id.viewTop)
    View viewTop;

    /**
     * Overwritten in setArguments; ORDER_STATE_ALL and EVALUATION are the two keys not sent as an
     * order status.
     */
    private String mOrderState = "ORDER_STATE_ALL";

    private MyOrderFragmentAdapter mMyOrderFragmentAdapter;

    /**
     * True after pull-to-refresh and false after load-more; the data-change reload leaves it as
     * the last of these set it.
     */
    private boolean isRefresh = true;
    /**
     * Marks the data-change reload, so success replaces rows without updating maxPageIndex and
     * failure skips the page rollback.
     */
    private boolean isChangeRefresh = false;

    /**
     * Holds the tab's filter and current page; only the refresh and load-more listeners change its
     * page index.
     */
    private PageBody mPageBody = new PageBody();
    /**
     * Zero until the first successful page, so a load-more before then finishes at once without a
     * request.
     */
    private int maxPageIndex;

    public static MyOrderFragment newInstance(String param) {
        MyOrderFragment fragment = new MyOrderFragment();
        Bundle args = new Bundle();
        // The key PARTS_TYPE is read back in setArguments, which runs right here through
        // setArguments.
        args.putString("PARTS_TYPE", param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.currency_title_banner_recycler_view_layout, container, false);
        ButterKnife.bind(this, rootView);

        initViews();
        initDatas();
        initListener();
        return rootView;
    }

    private void initViews() {
        viewTop.setVisibility(View.GONE);
        rlTitle.setVisibility(View.GONE);
        rlvContent.setBackgroundResource(R.color.gray_f3);
        mMyOrderFragmentAdapter = new MyOrderFragmentAdapter(getContext());
        rlvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rlvContent.setAdapter(mMyOrderFragmentAdapter);

        // The same x20 size serves as the divider height and as the padding on all four sides.
        int padding = getResources().getDimensionPixelOffset(R.dimen.x20);
        new ItemDecorationUtils.Builder(getContext()).setDividerType(ItemDecorationUtils.VERTICAL).setDividerHeight(padding).setItemDecoration(rlvContent);
        rlvContent.setPadding(padding, padding, padding, padding);

        // The adapter is still empty here, so the screen starts on the empty-result view until
        // data arrives.
        checkNotDataView();
    }

    private void initDatas() {

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume triggers the refresh listener, so returning to the tab reloads page 1.
        srlRegresh.autoRefresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The pager can call this before onCreateView has bound srlRegresh, hence the null
            // check.
            if(srlRegresh!=null)
                srlRegresh.autoRefresh();
        }
    }

    public void updateItem(){
        // Same refresh path as a pull; the null check covers calls before the views are bound.
        if(srlRegresh!=null)
            srlRegresh.autoRefresh();
    }

    private void initListener() {
        srlRegresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // Resetting to page 1 before the request lets a success clear and replace the
                // existing rows.
                mPageBody.setPageIndex(1);
                getOrderDataLists(mPageBody);
            }
        });

        srlRegresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                // Example: with pageIndex 2 and maxPageIndex 2, page 3 exceeds the limit, so the
                // footer finishes without a request and the index stays 2.
                int page =  mPageBody.getPageIndex() +1;
                if(page > maxPageIndex){
                    srlRegresh.finishLoadMore(true);
                    return;
                }
                // The index is advanced before the request, and errorRefreshOrLoad steps it back
                // if the request fails.
                mPageBody.setPageIndex(page);
                getOrderDataLists(mPageBody);
            }
        });

        /**
         * 数据变化后刷新已加载的列表
         */
        mMyOrderFragmentAdapter.setOnDataChangeListener(new MyOrderFragmentAdapter.OnDataChangeListener() {
            @Override
            public void onDataChangeListener() {
                // Reloads every loaded row in one request, with the tab's filter as set in
                // setArguments. For example, pageIndex 3 with size 10 becomes page 1 with size 30.
                // A separate PageBody leaves mPageBody's paging untouched.
                PageBody pageBody = new PageBody();
                pageBody.setPageIndex(1);
                if (!"ORDER_STATE_ALL".equals(mOrderState) && !"EVALUATION".equals(mOrderState)) {
                    pageBody.setOrderStatus(mOrderState);
                } else if ("EVALUATION".equals(mOrderState)) {
                    pageBody.setQueryWaitForCommentOrder("y");
                }
                pageBody.setPageSize(mPageBody.getPageIndex() * mPageBody.getPageSize());
                // isRefresh is left as the last pull or load-more set it, so success finishes that
                // indicator, while this flag makes onSuccess clear the rows first.
                isChangeRefresh = true;
                getOrderDataLists(pageBody);
            }
        });

    }

    private void errorRefreshOrLoad() {
        // A failed refresh keeps page index 1 that onRefresh already set.
        if (isRefresh) {
            srlRegresh.finishRefresh(false);
        } else {
            // A failed load-more undoes the step from onLoadMore, for example 3 back to 2, so the
            // next load-more retries page 3; a reload never moved mPageBody, so nothing is undone.
            if (!isChangeRefresh)
                mPageBody.setPageIndex(mPageBody.getPageIndex() - 1);
            srlRegresh.finishLoadMore(false);
        }
        // Cleared on every failure so the next request is handled as a plain refresh or load-more.
        isChangeRefresh = false;
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // Example: WAIT_PAY becomes setOrderStatus("WAIT_PAY"), EVALUATION sets the
        // wait-for-comment query to "y", and ORDER_STATE_ALL adds no filter.
        mOrderState = args.getString("PARTS_TYPE");

        if (!"ORDER_STATE_ALL".equals(mOrderState)) {
            if (!"EVALUATION".equals(mOrderState)) {
                mPageBody.setOrderStatus(mOrderState);
            } else {
                mPageBody.setQueryWaitForCommentOrder("y");
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * 分页查询订单
     */
    private void getOrderDataLists(PageBody pageBody) {

        // Without a session no request is sent; the failure path stops the indicator and rolls
        // back a load-more's page, but the empty-result view is not rechecked.
        String sessionId = UserUtils.getSessionId();
        if (StringUtilis.isEmpty(sessionId)) {
            errorRefreshOrLoad();
            return;
        }

        OrderDao.getInstance().getOrderList(getContext(), sessionId, pageBody, new RxNetCallback<OrderInfoListDataBaen>() {
            @Override
            public void onSuccess(OrderInfoListDataBaen msg) {

                // Only result code 200 counts as success; any other code takes the same rollback
                // as a network error.
                if (200 == msg.getResultCode()) {
                    if (isRefresh) {
                        srlRegresh.finishRefresh(true);

                        // A refresh drops the old rows before the fresh page is appended below.
                        mMyOrderFragmentAdapter.getDatas().clear();
                    } else {
                        srlRegresh.finishLoadMore(true);
                    }
                    // A reload queried with a larger page size, so its page count does not
                    // describe pages of mPageBody's size and is not stored.
                    if(!isChangeRefresh)
                        maxPageIndex = msg.getPageCount();
                    else {
                        // A reload's response holds every row shown before, so it replaces them
                        // whichever indicator is finishing.
                        mMyOrderFragmentAdapter.getDatas().clear();
                        isChangeRefresh = false;
                    }

                    // Appends the new rows and notifies the list, then the empty-result view is
                    // rechecked against the new row count.
                    mMyOrderFragmentAdapter.addAllNotifyChanged(msg.getBussData());
                    checkNotDataView();
                } else {
                    errorRefreshOrLoad();
                    checkNotDataView();
                }
            }

            @Override
            public void onError(ApiException e) {
                LogUtils.i(TAG, e.getMessage());
                // Errors take the same rollback as a non-200 result code.
                errorRefreshOrLoad();
                checkNotDataView();
            }
        });

    }

    private void checkNotDataView() {
        // The list shows when at least one row is loaded; otherwise the empty-result view takes
        // its place.
        if (mMyOrderFragmentAdapter.getDatas().size() > 0) {
            rlvContent.setVisibility(View.VISIBLE);
            llNotResult.setVisibility(View.GONE);
        } else {
            llNotResult.setVisibility(View.VISIBLE);
            rlvContent.setVisibility(View.GONE);
        }
    }

}
