/*
 * Shows one category's products in a two-column grid with pull-to-refresh and paged load-more.
 * newInstance stores the category bean in the arguments, and the overridden setArguments copies it
 * out at once so that initDatas can put its id and parent id into the request body. onCreateView
 * binds the views, builds the grid and its empty-state view, prepares the body, starts a refresh
 * and registers the listeners. Both listeners set isRefresh and the page index in the shared body
 * before calling getProductPage. The callback then uses isRefresh to choose between replacing and
 * appending data and to pick which indicator to finish, while loadedPageIndex and maxPageIndex
 * track paging.
 */
package com.solravo.gagaliang.index.parts;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solravo.gagaliang.R;
import com.solravo.gagaliang.base.BaseFragment;
import com.solravo.gagaliang.classify.bean.request.ClassifyPhoneListBody;
import com.solravo.gagaliang.classify.bean.response.ClassifyPhoneBandDataBean;
import com.solravo.gagaliang.classify.bean.response.ClassifyPhoneListDataBean;
import com.solravo.gagaliang.index.net.IndexDao;
import com.solravo.gagaliang.index.parts.adapter.PartsFragmentAdapter;
import com.solravo.gagaliang.net.ApiException;
import com.solravo.gagaliang.net.RxNetCallback;
import com.solravo.gagaliang.utils.LogUtils;
import com.solravo.gagaliang.view.utils.ItemDecorationUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A simple {@link Fragment} subclass.
 */
public class PartsFragment extends BaseFragment {
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.rlv_content)
    RecyclerView rlvContext;
    @BindView(R.id.srl_regresh)
    SmartRefreshLayout srlRegresh;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Empty-state view created inside llContent; checkNotDataView shows either it or the grid.
     */
    private View notDataView;
    @BindView(R.id.viewTop)
    View viewTop;

    private int sunId;       //儿子id
    private int fatherId;     //父亲id
    /**
     * 类型
     */
    private String mPartsType = "PARTS_TYPE_ALL";
    /**
     * 网络获取的实体类
     */
    private ClassifyPhoneListBody body;
    private ClassifyPhoneBandDataBean.BussDataBean mBussDataBean;
    /**
     * 最大总页数
     */
    private int maxPageIndex;
    /**
     * Page index of the last page that was shown, restored when a request fails.
     */
    private int loadedPageIndex = 1;
    /**
     * True for a refresh and false for a load-more. Only the most recent trigger is recorded, and
     * both the success callback and errorRefreshOrLoad read it.
     */
    private boolean isRefresh = true;

    private PartsFragmentAdapter mPartsFragmentAdapter;

    public static PartsFragment newInstance(ClassifyPhoneBandDataBean.BussDataBean bussDataBean) {
        PartsFragment fragment = new PartsFragment();
        Bundle args = new Bundle();
        args.putSerializable("PARTS_TYPE", bussDataBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.currency_title_banner_recycler_view_layout, container, false);
        // Binding must precede initViews, which uses every bound field.
        ButterKnife.bind(this, view);
        initViews();   //初始化视图的方法
        initDatas();   //初始化数据
        initListener();
        return view;
    }

    private void initViews() {
        viewTop.setVisibility(View.GONE);
        rlTitle.setVisibility(View.GONE);

        rlvContext.setBackgroundResource(R.color.gray_f3);
        mPartsFragmentAdapter = new PartsFragmentAdapter(getContext());
        // Two products per row.
        rlvContext.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rlvContext.setAdapter(mPartsFragmentAdapter);
        new ItemDecorationUtils.Builder(getContext()).setItemDecoration(rlvContext);
        int itemPosition = getResources().getDimensionPixelOffset(R.dimen.x15);
        rlvContext.setPadding(itemPosition, itemPosition, 0, itemPosition);
        rlvContext.setHasFixedSize(true);
        //无数据的View设置
        notDataView = initNotDataView(llContent, R.drawable.not_data, -1);
        // The adapter is still empty here, so the empty-state view shows until the first data
        // arrives.
        checkNotDataView();
    }

    private void initDatas() {
        body = new ClassifyPhoneListBody();
        // Pages hold 30 items and start at page 1.
        body.setPageSize(30);
        body.setPageIndex(1);
        // Without a bean, the body carries no category id or parent id.
        if (mBussDataBean != null) {
            body.setCategoryId(mBussDataBean.getId());
            body.setCategoryParentId(mBussDataBean.getParentId());
        }
        //自动刷新进入页面
        srlRegresh.autoRefresh();
    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        srlRegresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // A refresh always restarts from page 1.
                body.setPageIndex(1);
                getProductPage();
            }
        });
        srlRegresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                int pageIndex = body.getPageIndex() + 1;
                // With 2 pages loaded and pageCount 2, the next index is 3 > 2, so the indicator
                // is finished as successful and no request is sent. maxPageIndex is 0 until the
                // first success, so every load-more stops here until then.
                if (pageIndex > maxPageIndex) {
                    srlRegresh.finishLoadMore(true);
                    return;
                }
                // The index advances before the request; errorRefreshOrLoad rolls it back if the
                // request fails.
                body.setPageIndex(pageIndex);
                getProductPage();
            }
        });
    }


    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // Copies the bean as soon as the arguments are set, so it is available when initDatas
        // builds the body.
        mBussDataBean = (ClassifyPhoneBandDataBean.BussDataBean) args.getSerializable("PARTS_TYPE");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    //---------------------------网络数据获取----------------------------------
    private void getProductPage() {
        IndexDao.getInstance().productPage(getContext(), body, new RxNetCallback<ClassifyPhoneListDataBean>() {
            @Override
            public void onSuccess(ClassifyPhoneListDataBean model) {
                // Drops responses that arrive before the adapter exists.
                if (mPartsFragmentAdapter == null) {
                    return;
                }
                if (200 == model.getResultCode()) {        //成功
                    if (isRefresh) {
                        srlRegresh.finishRefresh(true);
                        // A refresh clears the old items first, so the list then holds only page
                        // 1.
                        mPartsFragmentAdapter.getDatas().clear();
                    } else {
                        srlRegresh.finishLoadMore(true);
                    }
                    mPartsFragmentAdapter.addAllNotifyChanged(model.getBussData());
                    maxPageIndex = model.getPageCount();
                    // Records the page now shown; this is the value that a failed request
                    // restores.
                    loadedPageIndex = body.getPageIndex();
                    checkNotDataView();
                } else {
                    LogUtils.i(TAG, model.getErrMsg());
                    // A result code other than 200 is handled like a network failure.
                    errorRefreshOrLoad();
                }
            }

            @Override
            public void onError(ApiException e) {
                LogUtils.i(TAG, e.getMessage());
                errorRefreshOrLoad();
            }
        });
    }

    private void errorRefreshOrLoad() {
        // If loading page 3 fails after page 2 was shown, the index goes back to 2, so the next
        // load-more asks for page 3 again.
        body.setPageIndex(loadedPageIndex);
        if (isRefresh) {
            srlRegresh.finishRefresh(false);
        } else {
            srlRegresh.finishLoadMore(false);
        }
        checkNotDataView();
    }

    /**
     * 检测是否满足条件无数据
     */
    private void checkNotDataView() {
        // The empty state shows whenever the adapter holds no items, including after a failed
        // first refresh.
        if (mPartsFragmentAdapter.getDatas().size() <= 0) {
            notDataView.setVisibility(View.VISIBLE);
            rlvContext.setVisibility(View.GONE);
        } else {
            rlvContext.setVisibility(View.VISIBLE);
            notDataView.setVisibility(View.GONE);
        }
    }
}
