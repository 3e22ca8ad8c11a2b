/*
 * Two-pane category browser. The left list holds top-level categories (parentId 0, one page of up
 * to 200); the right is a three-column grid with the children of the selected one, paged 20 at a
 * time through load-more. Both panes use IndexDao.productCategoryPage. mPageBody carries the right
 * pane's parent id and page. Each new selection clears phoneList and bumps mPhoneListGeneration,
 * so late responses for an older category are ignored. Tapping a grid item opens the parts screen
 * or the typed-category screen, and the search box and service label open their own screens.
 */
package com.solravo.gagaliang.classify;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solravo.gagaliang.R;
import com.solravo.gagaliang.base.BaseFragment;
import com.solravo.gagaliang.classify.adapter.ClassifyPhoneBandAdapter;
import com.solravo.gagaliang.classify.adapter.ClassifyPhoneListAdapter;
import com.solravo.gagaliang.classify.bean.request.ClassifyPhoneBandBody;
import com.solravo.gagaliang.classify.bean.response.ClassifyPhoneBandDataBean;
import com.solravo.gagaliang.index.net.IndexDao;
import com.solravo.gagaliang.index.parts.PartsActivity;
import com.solravo.gagaliang.index.search.SearchActivity;
import com.solravo.gagaliang.listener.OnItemClickListener;
import com.solravo.gagaliang.mine.customer_service.ArtificialCustomerServiceActivity;
import com.solravo.gagaliang.net.ApiException;
import com.solravo.gagaliang.net.CommonNetBean;
import com.solravo.gagaliang.net.RxNetCallback;
import com.solravo.gagaliang.utils.LogUtils;
import com.solravo.gagaliang.utils.StringUtilis;
import com.solravo.gagaliang.view.utils.ItemDecorationUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ClassifyFragment extends BaseFragment {
    @BindView(R.id.rlParent)
    RelativeLayout rlParent;

    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager mLinearLayoutManager;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rlv_type)
    RecyclerView rlvType;
    @BindView(R.id.rlv_phone_detail)
    RecyclerView rlvPhoneDetail;
    @BindView(R.id.srl_regresh)
    SmartRefreshLayout srlRegresh;
    @BindView(R.id.tv_service)
    TextView tvService;
    private List<ClassifyPhoneBandDataBean.BussDataBean> bandBeanList = new ArrayList<>();
    private List<ClassifyPhoneBandDataBean.BussDataBean> phoneList = new ArrayList<>();
    private ClassifyPhoneBandAdapter bandAdapter;
    private ClassifyPhoneListAdapter phoneListAdapter;
    private ClassifyPhoneBandBody mPageBody = new ClassifyPhoneBandBody();
    /**
     * Page count reported by the last accepted grid response. It starts at 1, so load-more stops
     * after page 1 until a response arrives.
     */
    private int maxPaheIndex = 1;
    /**
     * Index of the last category tapped in the left list.
     */
    private int leftPosition = 0;
    /**
     * Bumped each time a new category is selected, so responses for an earlier category are ignored.
     */
    private int mPhoneListGeneration = 0;

    public static ClassifyFragment newInstance() {
        ClassifyFragment fragment = new ClassifyFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_classify, container, false);
        ButterKnife.bind(this, view);
        // Both adapters are built before initData issues requests, because the callbacks notify
        // them.
        initViews();
        initPhoneListView();
        initBandListView();
        initData();
        initListener();
        return view;
    }

    private void initViews() {
        // Pull-to-refresh is off; the layout is used only for load-more.
        srlRegresh.setEnableRefresh(false);
        int redColor = getResources().getColor(R.color.red_ff1409);
        tvService.setTextColor(redColor);
        // Index 1 of getCompoundDrawables is the top drawable, so the layout must give tv_service
        // one or this line throws.
        tvService.getCompoundDrawables()[1].setColorFilter(redColor, PorterDuff.Mode.SRC_ATOP);
    }

    private void initData() {
        // Set before the first grid request, which initPhoneBandData sends on success.
        mPageBody.setPageSize(20);
        initPhoneBandData();
        getSearchDesc();
    }

    private void initPhoneBandData() {
        // Uses its own body so the left list's parentId 0 and page size 200 never leak into
        // mPageBody.
        ClassifyPhoneBandBody body = new ClassifyPhoneBandBody();
        body.setParentId(0);
        body.setPageSize(200);
        IndexDao.getInstance().productCategoryPage(getContext(), body, new RxNetCallback<ClassifyPhoneBandDataBean>() {
            @Override
            public void onSuccess(ClassifyPhoneBandDataBean bandDataBean) {
                if (200 == bandDataBean.getResultCode()) {
                    bandBeanList.clear();
                    bandBeanList.addAll(bandDataBean.getBussData());
                    // Selects the first category automatically: page 1 of its children, a cleared
                    // grid and a new generation. An empty result leaves the grid unloaded.
                    if (bandBeanList.size() != 0) {
                        ClassifyPhoneBandDataBean.BussDataBean bussDataBean = bandBeanList.get(0);
                        mPageBody.setParentId(bussDataBean.getId());
                        mPageBody.setPageIndex(1);
                        phoneList.clear();
                        mPhoneListGeneration++;
                        initPhoneListData();
                    }
                    bandAdapter.notifyDataSetChanged();
                } else {
                    LogUtils.i(TAG, bandDataBean.getErrMsg());
                }
            }

            @Override
            public void onError(ApiException e) {
                LogUtils.i(TAG, e.getMessage());
            }
        });
    }

    private void initPhoneListData() {
        // Captured per request and compared on return. Example: page 2 of category A is sent as
        // generation 3, then the user taps B, which makes it 4. A's reply sees 3 ≠ 4 and is
        // dropped, so its items and pageCount never reach B's grid.
        final int generation = mPhoneListGeneration;
        IndexDao.getInstance().productCategoryPage(getContext(), mPageBody, new RxNetCallback<ClassifyPhoneBandDataBean>() {
            @Override
            public void onSuccess(ClassifyPhoneBandDataBean phoneDataBean) {
                if (generation != mPhoneListGeneration) {
                    return;
                }
                if (200 == phoneDataBean.getResultCode()) {
                    // Appends rather than replaces, so pages pile up; a fresh category must clear
                    // phoneList first.
                    phoneList.addAll(phoneDataBean.getBussData());
                    phoneListAdapter.notifyDataSetChanged();
                    maxPaheIndex = phoneDataBean.getPageCount();
                    srlRegresh.finishLoadMore(true);
                } else {
                    LogUtils.i(TAG, phoneDataBean.getErrMsg());
                    onPhoneListPageFailed();
                }
            }

            @Override
            public void onError(ApiException e) {
                LogUtils.i(TAG, e.getMessage());
                if (generation == mPhoneListGeneration) {
                    onPhoneListPageFailed();
                }
            }
        });
    }

    private void onPhoneListPageFailed() {
        // Rolls back the page that was just advanced so the next load-more asks for it again.
        // Example: page 3 fails, the index returns to 2, and the next swipe requests 3. If page 1
        // fails the index becomes 0 and load-more asks for page 1.
        mPageBody.setPageIndex(mPageBody.getPageIndex() - 1);
        srlRegresh.finishLoadMore(false);
    }

    private void initBandListView() {
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        rlvType.setLayoutManager(mLinearLayoutManager);
        bandAdapter = new ClassifyPhoneBandAdapter(bandBeanList, getActivity());
        rlvType.setAdapter(bandAdapter);
        bandAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                leftPosition = position;
                bandAdapter.setThisPosition(position);
                bandAdapter.notifyDataSetChanged();
                // Resets paging and clears the grid before the request, so old children vanish at
                // once rather than when the reply arrives.
                if (bandBeanList.size() != 0) {
                    ClassifyPhoneBandDataBean.BussDataBean bussDataBean = bandBeanList.get(position);
                    int catId = bussDataBean.getId();
                    mPageBody.setPageIndex(1);
                    mPageBody.setParentId(catId);
                    phoneList.clear();
                    phoneListAdapter.notifyDataSetChanged();
                    mPhoneListGeneration++;
                    initPhoneListData();
                }

            }
        });

    }

    private void initPhoneListView() {
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rlvPhoneDetail.setLayoutManager(gridLayoutManager);
        phoneListAdapter = new ClassifyPhoneListAdapter(phoneList, getActivity());
        rlvPhoneDetail.setAdapter(phoneListAdapter);
        // Adds the white divider only when none exists yet, so repeated setup does not stack
        // dividers.
        if(rlvPhoneDetail.getItemDecorationCount() <= 0 ){
            //设置分割线颜色
            new ItemDecorationUtils.Builder(getContext())
                    .setColorId(R.color.white)
                    .setItemDecoration(rlvPhoneDetail);
        }
        phoneListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ClassifyPhoneBandDataBean.BussDataBean phoneBean = phoneList.get(position);
                // Items typed "FITTING" open the parts screen; any other type, including null,
                // opens the typed-category screen.
                if ("FITTING".equals(phoneBean.getCategoryType())){
                    PartsActivity.goToParts(getContext(),phoneBean.getId(),phoneBean.getCategoryName(),phoneBean);
                }else {
                    ClassifyWithTypeActivity.goClassifyPhoneDetail(getContext(), phoneBean.getCategoryName(),phoneBean);
                }
            }
        });
    }

    private void initListener() {
        srlRegresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Stops without a request once the next page would pass maxPaheIndex. Example:
                // with pageCount 3 and page 3 shown, next is 4, which is greater than 3, so
                // load-more just finishes.
                int pageIndex = mPageBody.getPageIndex() + 1;
                if (pageIndex > maxPaheIndex) {
                    srlRegresh.finishLoadMore(true);
                    return;
                }
                mPageBody.setPageIndex(pageIndex);
                initPhoneListData();
            }
        });
    }

    @OnClick({R.id.et_search, R.id.tv_service})
    public void onViewClicked(View view) {
        // The search box works as a button that opens the search screen rather than taking input
        // here.
        switch (view.getId()) {
            case R.id.et_search:
                SearchActivity.goToSearch(getContext());
                break;
            case R.id.tv_service:
                ArtificialCustomerServiceActivity.goTortificialCustomerService(getContext());
                break;
        }
    }

    /**
     * 获取默认搜索描述
     */
    private void getSearchDesc() {
        IndexDao.getInstance().getSearchDesc(getContext(), new RxNetCallback<CommonNetBean<String>>() {
            @Override
            public void onSuccess(CommonNetBean<String> bean) {
                if (200 == bean.getResultCode()) {
                    String destStr = bean.getBussData();
                    // A non-empty server text replaces the hint. Errors and other result codes
                    // leave the layout's hint in place.
                    if (!StringUtilis.isEmpty(destStr))
                        etSearch.setHint(destStr);
                }
            }
            @Override
            public void onError(ApiException e) {
            }
        });
    }
}
