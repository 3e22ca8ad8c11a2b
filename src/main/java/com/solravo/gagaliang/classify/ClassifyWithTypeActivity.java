/*
 * Shows a two-column grid of products filtered by category, with a side drawer for picking a
 * category, and pages through both lists from the server. The launch intent can set a category
 * filter on the product request and start a refresh. A refresh always asks for page 1 and replaces
 * the grid, while load-more asks for the next page and appends to it. A failed load-more steps the
 * page index back so the same page is asked for again. The drawer first loads top-level categories
 * (parent id 0) and pages through the child categories of the selected one. Tapping an entry in
 * the drawer rewrites the product filter and refreshes the grid.
 */
package com.solravo.gagaliang.classify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solravo.gagaliang.R;
import com.solravo.gagaliang.base.BaseActivity;
import com.solravo.gagaliang.classify.adapter.ClassifyOneTypeAdapter;
import com.solravo.gagaliang.classify.adapter.ClassifyPhoneBandAdapter;
import com.solravo.gagaliang.classify.adapter.ClassifyPhoneListAdapter;
import com.solravo.gagaliang.classify.bean.request.ClassifyPhoneBandBody;
import com.solravo.gagaliang.classify.bean.request.ClassifyPhoneListBody;
import com.solravo.gagaliang.classify.bean.response.ClassifyPhoneBandDataBean;
import com.solravo.gagaliang.classify.bean.response.ClassifyPhoneListDataBean;
import com.solravo.gagaliang.index.details.commodity.CommodityDetailsActivity;
import com.solravo.gagaliang.index.net.IndexDao;
import com.solravo.gagaliang.index.parts.PartsInfoActivity;
import com.solravo.gagaliang.listener.OnItemClickListener;
import com.solravo.gagaliang.net.ApiException;
import com.solravo.gagaliang.net.RxNetCallback;
import com.solravo.gagaliang.utils.LogUtils;
import com.solravo.gagaliang.view.utils.ItemDecorationUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 二级分类， 其中有 价格、品牌等等分类方式
 */

public class ClassifyWithTypeActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_priceChange)
    ImageView ivPriceChange;
    @BindView(R.id.tv_phoneType)
    TextView tvPhoneType;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.drawerChoiecPhone)
    DrawerLayout drawerChoiecPhone;
    @BindView(R.id.fly_side)
    FrameLayout flySide;

    @BindView(R.id.rlv_phoneDetail)
    RecyclerView rlvPhoneDetail;

    @BindView(R.id.rlv_phoneList)
    RecyclerView rlvPhoneList;

    @BindView(R.id.rlv_band)
    RecyclerView rlvBand;

    @BindView(R.id.srl_regresh)
    SmartRefreshLayout srlRegresh;

    @BindView(R.id.srl_type_regresh)
    SmartRefreshLayout srlTypeRegresh;

    /**
     * The two tab labels, price at index 0 and model at index 1, which choiceTab recolours by
     * index.
     */
    private TextView[] textViews;
    /**
     * State of the price-sort toggle. 0 means no sort has been chosen yet; after that it
     * alternates between 1 (descending) and 2 (ascending). So taps go 0→1 desc, 1→2 asc, 2→1 desc,
     * and so on.
     */
    private int choicePrice = 0;

    private LinearLayoutManager linearLayoutManager;

    /**
     * These three lists are handed to the adapters by reference, so they are only ever changed in
     * place with clear/addAll and never reassigned.
     */
    private List<ClassifyPhoneListDataBean.BussDataBean> phoneDetailList = new ArrayList<>();
    private List<ClassifyPhoneBandDataBean.BussDataBean> bandBeanList = new ArrayList<>();
    private List<ClassifyPhoneBandDataBean.BussDataBean> phoneList = new ArrayList<>();

    private ClassifyOneTypeAdapter classifyOneTypeAdapter;
    private ClassifyPhoneBandAdapter sideBandAdapter;
    private ClassifyPhoneListAdapter sidePhoneListAdapter;

    //分页
    private ClassifyPhoneListBody mPhonePagebody = new ClassifyPhoneListBody();
    /**
     * Paging request for the drawer's child-category list, whose parentId is the selected
     * top-level category; mPhonePagebody is the paging request for the product grid.
     */
    private ClassifyPhoneBandBody mPageBody = new ClassifyPhoneBandBody();
    /**
     * Page counts from the last successful response, used to stop load-more. Starting at 1 means
     * only page 1 is asked for before any response arrives.
     */
    private int mPhoneMaxPageIndex = 1;
    private int mPageMaxPageIndex = 1;
    /**
     * Set by the refresh and load-more listeners and read in the product callback to choose
     * between replacing and appending, and which finish call to make.
     */
    private boolean isRefresh = true;
    private View notDataView;
    private GridLayoutManager gridLayoutManager;
    /**
     * Stays null until the price tab is first tapped, so the first request carries no sort; after
     * that it is "desc" or "asc".
     */
    private String sortType = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews must run first because getIntentData and the list setup use the bound views.
        // The product refresh listener is only registered in initListener, near the end of this
        // same method.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classify_with_type);
        ButterKnife.bind(this);

        initViews();
        //判断是否要刷新
        getIntentData();
        //品牌机型相关
        initBandListView();
        initPhoneListView();
        //商品相关
        initData();
        initPhoneDetaiList();
        initPhoneBandData();
        initListener();
    }

    /**
     * PHONE_LIST_DETAIL filters by the bean's id as an exact category. For PHONE_INFO_DETAIL, a
     * child bean (parentId > 0) filters by its own id, and a top-level bean filters by parent id.
     * Example: id 7 with parentId 3 gives categoryId 7, while id 3 with parentId 0 gives
     * categoryParentId 3.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("PHONE_LIST_DETAIL")) {
                ClassifyPhoneBandDataBean.BussDataBean bussDataBean = (ClassifyPhoneBandDataBean.BussDataBean) intent.getSerializableExtra("PHONE_LIST_DETAIL");
                if (bussDataBean != null) {
                    int categoryId = bussDataBean.getId();
                    mPhonePagebody.setCategoryId(categoryId);
                    phoneDetailList.clear();
                }
            } else if (intent.hasExtra("PHONE_INFO_DETAIL")) {
                ClassifyPhoneBandDataBean.BussDataBean phoneInfoDetail = (ClassifyPhoneBandDataBean.BussDataBean) intent.getSerializableExtra("PHONE_INFO_DETAIL");
                if (phoneInfoDetail != null) {
                    int categoryId = phoneInfoDetail.getId();
                    if (phoneInfoDetail.getParentId() > 0) {
                        mPhonePagebody.setCategoryId(categoryId);
                    } else {
                        mPhonePagebody.setCategoryParentId(categoryId);
                    }
                    phoneDetailList.clear();
                }
            }
            // A refresh is started only if some filter was set. With no filter, the grid stays
            // empty and the no-data view set up in initPhoneDetaiList stays visible.
            if (mPhonePagebody.getCategoryId() != null || mPhonePagebody.getCategoryParentId() != null) {
                srlRegresh.autoRefresh();
            }
        }
    }

    private void initViews() {
        viewLine.setVisibility(View.GONE);
        // Falls back to the default product-list title when the extra is missing or empty.
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setText(R.string.title_product_list);
        }
        textViews = new TextView[]{tvPrice, tvPhoneType};
        notDataView = initNotDataView(llContent, R.drawable.not_data, -1);
    }

    /**
     * The sort fields are written on every request from sortType, so changing the sort only needs
     * a refresh. Clearing both fields when sortType is null sends no sort at all.
     */
    private void getPhoneListDataFromSever() {
        if (sortType != null) {
            mPhonePagebody.setSortWay("price");
            mPhonePagebody.setSort(sortType);
        } else {
            mPhonePagebody.setSortWay(null);
            mPhonePagebody.setSort(null);
        }
        IndexDao.getInstance().productPage(mContext, mPhonePagebody, new RxNetCallback<ClassifyPhoneListDataBean>() {

            @Override
            public void onSuccess(ClassifyPhoneListDataBean classifyPhoneListDataBean) {
                // A result code of 200 is the only success. Any other code is handled like a
                // network error through errorRefreshOrLoad.
                if (200 == classifyPhoneListDataBean.getResultCode()) {
                    // On refresh the old items are dropped before page 1 is added. On load-more
                    // the new page is appended to the items already shown.
                    if (isRefresh) {
                        srlRegresh.finishRefresh(true);
                        phoneDetailList.clear();
                    } else {
                        srlRegresh.finishLoadMore(true);
                    }
                    phoneDetailList.addAll(classifyPhoneListDataBean.getBussData());

                    if (classifyOneTypeAdapter != null) {
                        classifyOneTypeAdapter.notifyDataSetChanged();
                    } else {
                        // Only reached if the adapter was never built; onCreate always builds it
                        // first.
                        initPhoneDetaiList();
                    }
                    // Stores the page count so the load-more listener can stop once the next index
                    // would go past it.
                    mPhoneMaxPageIndex = classifyPhoneListDataBean.getPageCount();
                    checkNotDataView();

                } else {
                    errorRefreshOrLoad();
                    LogUtils.i(TAG, classifyPhoneListDataBean.getErrMsg());
                }
            }

            @Override
            public void onError(ApiException e) {
                LogUtils.i(TAG, e.getMessage());
                errorRefreshOrLoad();
            }
        });
    }

    /**
     * Uses its own request body with parentId 0 and page size 200, fetched once with no paging.
     * The first entry is selected by default and its first page of children is loaded. The product
     * grid filter is not changed by this default selection.
     */
    private void initPhoneBandData() {
        ClassifyPhoneBandBody classifyPhoneListBody = new ClassifyPhoneBandBody();
        classifyPhoneListBody.setParentId(0);
        classifyPhoneListBody.setPageSize(200);
        IndexDao.getInstance().productCategoryPage(mContext, classifyPhoneListBody, new RxNetCallback<ClassifyPhoneBandDataBean>() {

            @Override
            public void onSuccess(ClassifyPhoneBandDataBean classifyPhoneBandDataBean) {
                if (200 == classifyPhoneBandDataBean.getResultCode()) {
                    //品牌
                    bandBeanList.clear();
                    bandBeanList.addAll(classifyPhoneBandDataBean.getBussData());
                    if (bandBeanList.size() != 0) {
                        mPageBody.setParentId(bandBeanList.get(0).getId());
                        mPageBody.setPageIndex(1);
                        //机型
                        phoneList.clear();
                        initPhoneListData();
                    }
                    // Notified even when the list came back empty, so the drawer shows the cleared
                    // state.
                    sideBandAdapter.notifyDataSetChanged();
                } else {
                    LogUtils.i(TAG, classifyPhoneBandDataBean.getErrMsg());
                }
            }

            @Override
            public void onError(ApiException e) {
                LogUtils.i(TAG, e.getMessage());
            }
        });
    }

    /**
     * Tapping a top-level category highlights it and resets both pagings to page 1. It empties the
     * child list and the grid, filters products by that parent id with the exact category cleared,
     * then refreshes the grid and loads the first page of children.
     */
    private void initBandListView() {
        linearLayoutManager = new LinearLayoutManager(this);
        rlvBand.setLayoutManager(linearLayoutManager);
        sideBandAdapter = new ClassifyPhoneBandAdapter(bandBeanList, this);
        rlvBand.setAdapter(sideBandAdapter);
        sideBandAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                sideBandAdapter.setThisPosition(position);
                sideBandAdapter.notifyDataSetChanged();
                if (bandBeanList.size() != 0) {
                    int parentId = bandBeanList.get(position).getId();
                    mPageBody.setPageIndex(1);
                    mPageBody.setParentId(parentId);
                    //机型
                    phoneList.clear();
                    sidePhoneListAdapter.notifyDataSetChanged();
                    mPhonePagebody.setCategoryId(null);
                    mPhonePagebody.setCategoryParentId(parentId);
                    mPhonePagebody.setPageIndex(1);
                    phoneDetailList.clear();
                    classifyOneTypeAdapter.notifyDataSetChanged();
                    srlRegresh.autoRefresh();
                    initPhoneListData();
                }
            }
        });
    }

    /**
     * Always appends and never clears; callers clear phoneList before asking for page 1. On
     * failure the page index goes back by one, never below 1. Example: page 3 fails, the index
     * returns to 2, and the next load-more asks for page 3 again.
     */
    private void initPhoneListData() {
        IndexDao.getInstance().productCategoryPage(mContext, mPageBody, new RxNetCallback<ClassifyPhoneBandDataBean>() {

            @Override
            public void onSuccess(ClassifyPhoneBandDataBean classifyPhoneBandDataBean) {
                if (200 == classifyPhoneBandDataBean.getResultCode()) {
                    //机型
                    srlTypeRegresh.finishLoadMore(true);
                    phoneList.addAll(classifyPhoneBandDataBean.getBussData());
                    sidePhoneListAdapter.notifyDataSetChanged();
                    mPageMaxPageIndex = classifyPhoneBandDataBean.getPageCount();
                } else {
                    srlTypeRegresh.finishLoadMore(false);
                    mPageBody.setPageIndex(Math.max(1, mPageBody.getPageIndex() - 1));
                    LogUtils.i(TAG, classifyPhoneBandDataBean.getErrMsg());
                }
            }

            @Override
            public void onError(ApiException e) {
                LogUtils.i(TAG, e.getMessage());
                srlTypeRegresh.finishLoadMore(false);
                mPageBody.setPageIndex(Math.max(1, mPageBody.getPageIndex() - 1));

            }
        });
    }

    private void initPhoneListView() {
        // This field is reassigned here; the top-level list keeps the manager it was given in
        // initBandListView.
        linearLayoutManager = new LinearLayoutManager(this);
        rlvPhoneList.setLayoutManager(linearLayoutManager);
        sidePhoneListAdapter = new ClassifyPhoneListAdapter(phoneList, this);
        rlvPhoneList.setAdapter(sidePhoneListAdapter);
        sidePhoneListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Filters products by the tapped child category alone. The parent filter is
                // cleared so that it is not sent along with the exact id. The drawer then closes
                // over the refreshed grid.
                ClassifyPhoneBandDataBean.BussDataBean bussDataBean = phoneList.get(position);
                mPhonePagebody.setCategoryId(bussDataBean.getId());
                mPhonePagebody.setCategoryParentId(null);
                mPhonePagebody.setPageIndex(1);
                phoneDetailList.clear();
                classifyOneTypeAdapter.notifyDataSetChanged();
                srlRegresh.autoRefresh();
                drawerChoiecPhone.closeDrawer(flySide);
            }
        });
    }

    private void initPhoneDetaiList() {
        // Builds the two-column product grid. Tapping an item opens the parts screen when its
        // product type is "FITTING" and the commodity details screen otherwise. It ends by
        // updating the empty-state view for the current list.
        gridLayoutManager = new GridLayoutManager(this, 2);
        rlvPhoneDetail.setLayoutManager(gridLayoutManager);
        classifyOneTypeAdapter = new ClassifyOneTypeAdapter(phoneDetailList, ClassifyWithTypeActivity.this);
        rlvPhoneDetail.setAdapter(classifyOneTypeAdapter);
        classifyOneTypeAdapter.notifyDataSetChanged();
        new ItemDecorationUtils.Builder(mContext).setItemDecoration(rlvPhoneDetail);

        classifyOneTypeAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                ClassifyPhoneListDataBean.BussDataBean bussDataBean = phoneDetailList.get(position);
                if ("FITTING".equals(bussDataBean.getProductType())) {
                    //配件
                    PartsInfoActivity.goToPartsInfo(mContext, bussDataBean);
                } else {
                    //商品
                    CommodityDetailsActivity.goToCommodityDetails(mContext, bussDataBean);
                }
            }
        });

        checkNotDataView();
    }

    /**
     * Red marks the tab at the given index and all other tabs turn black.
     */
    private void choiceTab(int position) {
        for (int i = 0; i < textViews.length; i++) {
            if (i == position) {
                textViews[i].setTextColor(getResources().getColor(R.color.red_ff00));
            } else {
                textViews[i].setTextColor(getResources().getColor(R.color.black_33));
            }
        }
    }

    /**
     * Sets sortType and the arrow icon from the toggle state, then refreshes. The refresh listener
     * resets to page 1, so the new order starts from the first page.
     */
    private void choicePrice() {
        //倒序
        if (choicePrice == 0) {
            choicePrice++;
            ivPriceChange.setImageResource(R.drawable.xia);
            sortType = "desc";
            //正序
        } else if (choicePrice == 1) {
            choicePrice++;
            sortType = "asc";
            ivPriceChange.setImageResource(R.drawable.shang);
            //倒序
        } else if (choicePrice == 2) {
            choicePrice--;
            sortType = "desc";
            ivPriceChange.setImageResource(R.drawable.xia);
        }
        srlRegresh.autoRefresh();
    }

    private void initData() {
        // Both lists fetch 20 items per page; the top-level category request in initPhoneBandData
        // sets its own size.
        mPhonePagebody.setPageSize(20);
        mPageBody.setPageSize(20);
    }

    private void initListener() {
        // A refresh always starts over at page 1, whether it came from a pull, the intent, a
        // drawer tap or a sort change.
        srlRegresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                mPhonePagebody.setPageIndex(1);
                getPhoneListDataFromSever();
            }
        });
        srlRegresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                // Example: with page index 2 and max 2, the next index 3 exceeds the max, so the
                // spinner is finished without a request.
                int i = mPhonePagebody.getPageIndex() + 1;
                if (i > mPhoneMaxPageIndex) {
                    srlRegresh.finishLoadMore(true);
                    return;
                }
                mPhonePagebody.setPageIndex(i);
                getPhoneListDataFromSever();
            }
        });
        // The drawer's child list only ever appends, so it needs no refresh flag. Its bound comes
        // from mPageMaxPageIndex, which is updated on each successful child load.
        srlTypeRegresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                int i = mPageBody.getPageIndex() + 1;
                if (i > mPageMaxPageIndex) {
                    srlTypeRegresh.finishLoadMore(true);
                    return;
                }
                mPageBody.setPageIndex(i);
                initPhoneListData();
            }
        });
    }

    /**
     * Both the price label and its arrow toggle the sort. The grid is scrolled to the top first so
     * that the reloaded page 1 is visible.
     */
    @OnClick({R.id.ivBack, R.id.tv_price, R.id.tv_phoneType, R.id.iv_priceChange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tv_price:
            case R.id.iv_priceChange:
                rlvPhoneDetail.scrollToPosition(0);
                choicePrice();
                choiceTab(0);
                break;
            case R.id.tv_phoneType:
                rlvPhoneDetail.scrollToPosition(0);
                // The model tab does not reload anything itself; a reload happens only when an
                // entry in the drawer is tapped.
                drawerChoiecPhone.openDrawer(flySide);
                choiceTab(1);
                break;

        }
    }


    /**
     * 加载失败
     */
    private void errorRefreshOrLoad() {
        // A failed refresh keeps the old items. A failed load-more steps the page index back so
        // the next attempt asks for the same page.
        if (isRefresh) {
            srlRegresh.finishRefresh(false);
        } else {
            srlRegresh.finishLoadMore(false);
            mPhonePagebody.setPageIndex(Math.max(1, mPhonePagebody.getPageIndex() - 1));
        }
    }

    /**
     * 跳转列表
     *
     * @param context
     * @param phoneListActivityTitle 标题
     * @param bussDataBean           跳转参数
     */
    public static void goClassifyPhoneDetail(Context context, String phoneListActivityTitle, ClassifyPhoneBandDataBean.BussDataBean bussDataBean) {
        // Uses the PHONE_INFO_DETAIL extra, so getIntentData picks the exact or parent filter from
        // the bean's parentId.
        Intent intent = new Intent(context, ClassifyWithTypeActivity.class);
        intent.putExtra("title", phoneListActivityTitle);
        intent.putExtra("PHONE_INFO_DETAIL", bussDataBean);
        context.startActivity(intent);
    }

    /**
     * Swaps the grid for the no-data view whenever phoneDetailList is empty, and back again when
     * it has items.
     */
    private void checkNotDataView() {
        if (phoneDetailList.size() <= 0) {
            notDataView.setVisibility(View.VISIBLE);
            rlvPhoneDetail.setVisibility(View.GONE);
        } else {
            notDataView.setVisibility(View.GONE);
            rlvPhoneDetail.setVisibility(View.VISIBLE);
        }
    }
}
