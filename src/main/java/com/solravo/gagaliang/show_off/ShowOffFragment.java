/*
 * Builds the show-off tab: a refreshable, paged list of evaluations, a row of category tabs, and a
 * pop-up banner that cycles through recent entries. The refresh and load-more listeners choose the
 * request by currentIndex. Tab 0 pages mPageBody through getEvaluateDatas. Any other tab pages
 * kindBody through getProductEvaluateDatas, using the category id taken from dataList at
 * currentIndex - 1. Both callbacks share isRefresh, maxPageIndex and one adapter. The category
 * request fills dataList and then rebuilds the tab titles and the pager. A Handler runs
 * showMessage every 10 seconds after a first 4-second delay, drawing from a top-20 list fetched
 * once when the view is created.
 */
package com.solravo.gagaliang.show_off;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.solravo.gagaliang.R;
import com.solravo.gagaliang.base.BaseApplication;
import com.solravo.gagaliang.base.BaseFragment;
import com.solravo.gagaliang.classify.bean.request.ClassifyPhoneBandBody;
import com.solravo.gagaliang.classify.bean.response.ClassifyPhoneBandDataBean;
import com.solravo.gagaliang.evaluate.adapter.EvaluateItemAdapter;
import com.solravo.gagaliang.evaluate.bean.EvaluateListDataBean;
import com.solravo.gagaliang.evaluate.net.EvaluateDao;
import com.solravo.gagaliang.index.net.IndexDao;
import com.solravo.gagaliang.net.ApiException;
import com.solravo.gagaliang.net.PageBody;
import com.solravo.gagaliang.net.RxNetCallback;
import com.solravo.gagaliang.utils.GlideManager;
import com.solravo.gagaliang.utils.LogUtils;
import com.solravo.gagaliang.view.utils.ItemDecorationUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ShowOffFragment extends BaseFragment implements OnTabSelectListener {
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.ll_all_content)
    LinearLayout llAllContent;
    @BindView(R.id.srl_regresh)
    SmartRefreshLayout srlRegresh;
    @BindView(R.id.rlv_content)
    RecyclerView rlvContent;
    @BindView(R.id.rlayShowMessage)
    RelativeLayout rlayShowMessage;
    @BindView(R.id.iv_userIcon)
    ImageView ivUserIcon;
    @BindView(R.id.tvComment)
    TextView tvComment;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Page count from the latest successful list response. Load-more stops once the next page
     * would exceed it, and both tabs' paging shares this value.
     */
    private int maxPageIndex;
    /**
     * Paging state for the first tab (currentIndex 0).
     */
    private PageBody mPageBody = new PageBody();
    /**
     * Paging state for the category tabs. Its category parent id is set from dataList before each
     * request.
     */
    private PageBody kindBody = new PageBody();
    private EvaluateItemAdapter mShowOffItemAdapter;
    private long mProductId;
    /**
     * Selected tab position. Position 0 is the all-items tab, and position n maps to dataList[n -
     * 1].
     */
    private int currentIndex = 0;
    /**
     * Tells the response callbacks whether to replace the list (refresh) or append to it (load
     * more). It also tells errorRefreshOrLoad which indicator to close.
     */
    private boolean isRefresh = true;
    private ClassifyPhoneBandBody classifyPhoneBandBody = new ClassifyPhoneBandBody();
    private List<String> titleList = new ArrayList<>();
    /**
     * Categories from the server, in tab order after the leading all-items tab.
     */
    private List<ClassifyPhoneBandDataBean.BussDataBean> dataList = new ArrayList<>();
    /**
     * Source for the pop-up banner. It stays empty until the top-20 request succeeds.
     */
    private List<EvaluateListDataBean.EvaluateInfo> top20DataList = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();
    private MyPagerAdapter pagerAdapter;
    private Handler handler;
    private Animation animation;//动画
    private Runnable runnable;
    /**
     * Time labels for the banner, picked with the same index as the entry. The array holds 20
     * labels, matching the top-20 page size.
     */
    private String[] timeStrArray = {"3\u79d2\u524d", "39\u79d2\u524d", "15\u79d2\u524d", "20\u79d2\u524d", "27\u79d2\u524d", "43\u79d2\u524d", "8\u79d2\u524d", "52\u79d2\u524d", "18\u79d2\u524d", "22\u79d2\u524d",
            "9\u79d2\u524d", "47\u79d2\u524d", "36\u79d2\u524d", "21\u79d2\u524d", "13\u79d2\u524d", "51\u79d2\u524d", "42\u79d2\u524d", "24\u79d2\u524d", "11\u79d2\u524d", "32\u79d2\u524d"};

    public static ShowOffFragment newInstance() {
        ShowOffFragment showOffFragment = new ShowOffFragment();
        Bundle bundle = new Bundle();
        showOffFragment.setArguments(bundle);

        return showOffFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
        // Reposts itself after each run, so a banner appears every 10 seconds until onDestroyView
        // removes the callbacks.
        runnable = new Runnable() {
            @Override
            public void run() {
                showMessage();
                handler.postDelayed(this, 10000);
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.currency_title_banner_recycler_layout, container, false);
        ButterKnife.bind(this, view);

        initViews();
        initDatas();
        // The top-20 fetch and the category fetch run alongside the list refresh, and their
        // results arrive independently of it.
        getTop20MessageData();

        // A page size of 1000 asks for all categories in a single page, so categories are never
        // paged.
        classifyPhoneBandBody.setPageSize(1000);
        getProductCategoryPage(classifyPhoneBandBody);

        initListener();
        // The first banner waits 4 seconds to give the top-20 request time to return. If the list
        // is still empty then, showMessage returns and the next attempt comes 10 seconds later.
        handler.postDelayed(runnable, 4000);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Removes both the repeating runnable and any pending hide-banner action, since both touch
        // views from this view hierarchy.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    private void initViews() {
        tvTitle.setText(R.string.launch_main_sun_machine);

        mShowOffItemAdapter = new EvaluateItemAdapter(getContext());
        mShowOffItemAdapter.isShowRound(true);
        mShowOffItemAdapter.setShowPhoneType(true);
        rlvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rlvContent.setAdapter(mShowOffItemAdapter);
        rlvContent.setBackgroundResource(R.color.content_bg2);
        new ItemDecorationUtils.Builder(getContext())
                .setDividerType(ItemDecorationUtils.VERTICAL)
                .setItemDecoration(rlvContent);

        ivBack.setVisibility(View.GONE);
    }

    private void initDatas() {
        // Starts a refresh through the layout, which runs the OnRefreshListener and reloads page 1
        // of the current tab. It is called again on each tab switch.
        srlRegresh.autoRefresh();
    }

    private void initListener() {
        srlRegresh.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                isRefresh = true;
                // A refresh resets both paging bodies to page 1, whichever tab is active.
                mPageBody.setPageIndex(1);
                kindBody.setPageIndex(1);

                if (currentIndex == 0) {
                    getEvaluateDatas();
                } else {
                    // If categories have not loaded yet, the refresh returns without sending a
                    // request.
                    if (dataList.isEmpty()) return;
                    int id = dataList.get(currentIndex - 1).getId();
                    kindBody.setCategoryParentId(id);
                    getProductEvaluateDatas();
                }
            }
        });

        srlRegresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                isRefresh = false;
                int pageIndex;

                // The next page is the current tab's page index plus one. For example, on page 2
                // with maxPageIndex 3, load-more asks for page 3. From page 3 it computes 4, so it
                // only closes the footer.
                if (currentIndex == 0) {
                    pageIndex = mPageBody.getPageIndex() + 1;
                } else {
                    pageIndex = kindBody.getPageIndex() + 1;
                }

                if (pageIndex > maxPageIndex) {
                    srlRegresh.finishLoadMore(true);
                } else {

                    if (currentIndex == 0) {
                        mPageBody.setPageIndex(pageIndex);
                        getEvaluateDatas();
                    } else {
                        if (dataList.isEmpty()) return;
                        int id = dataList.get(currentIndex - 1).getId();
                        kindBody.setCategoryParentId(id);
                        kindBody.setPageIndex(pageIndex);
                        getProductEvaluateDatas();
                    }

                }


            }
        });

    }

    private void getEvaluateDatas() {
        EvaluateDao.getInstance().getEvaluateDatas(getContext(), mPageBody, new RxNetCallback<EvaluateListDataBean>() {

            @Override
            public void onSuccess(EvaluateListDataBean baseBean) {
                if (null == mShowOffItemAdapter) return;
                // On success, a refresh clears the adapter before appending while load-more only
                // appends. maxPageIndex then takes this response's page count.
                if (200 == baseBean.getResultCode()) {
                    if (isRefresh) {
                        srlRegresh.finishRefresh(true);
                        mShowOffItemAdapter.getDatas().clear();
                    } else {
                        srlRegresh.finishLoadMore(true);
                    }

                    mShowOffItemAdapter.addAllNotifyChanged(baseBean.getBussData());
                    maxPageIndex = baseBean.getPageCount();
                } else {
                    errorRefreshOrLoad();
                    LogUtils.e(TAG, baseBean.getErrMsg() + "");
                }
            }

            @Override
            public void onError(ApiException e) {
                LogUtils.e(TAG, e.getMessage() + "");
                errorRefreshOrLoad();
            }
        });
    }

    /**
     * Same success and error handling as getEvaluateDatas, but it fetches the category list using
     * kindBody.
     */
    private void getProductEvaluateDatas() {
        EvaluateDao.getInstance().getProductEvaluateDatas(getContext(), kindBody, new RxNetCallback<EvaluateListDataBean>() {


            @Override
            public void onSuccess(EvaluateListDataBean baseBean) {
                if (null == mShowOffItemAdapter) return;
                if (200 == baseBean.getResultCode()) {
                    if (isRefresh) {
                        srlRegresh.finishRefresh(true);
                        mShowOffItemAdapter.getDatas().clear();
                    } else {
                        srlRegresh.finishLoadMore(true);
                    }

                    mShowOffItemAdapter.addAllNotifyChanged(baseBean.getBussData());
                    maxPageIndex = baseBean.getPageCount();
                } else {
                    errorRefreshOrLoad();
                    LogUtils.e(TAG, baseBean.getErrMsg() + "");
                }
            }

            @Override
            public void onError(ApiException e) {
                LogUtils.e(TAG, e.getMessage() + "");
                errorRefreshOrLoad();
            }
        });
    }

    /**
     * A failed load-more rolls back the page index it advanced, so the next attempt asks for the
     * same page; for example, a failed page 3 puts the body back to 2. A failed refresh only
     * closes the header.
     */
    private void errorRefreshOrLoad() {
        if (isRefresh) {
            srlRegresh.finishRefresh(false);
        } else {
            PageBody pageBody = currentIndex == 0 ? mPageBody : kindBody;
            pageBody.setPageIndex(pageBody.getPageIndex() - 1);
            srlRegresh.finishLoadMore(false);
        }
    }

    /**
     * 获取消息前20条数据
     */
    private void getTop20MessageData() {
        // A separate PageBody, so the banner request never changes the list's paging state.
        PageBody top20PageBody = new PageBody();
        top20PageBody.setPageSize(20);

        EvaluateDao.getInstance().getEvaluateDatas(getContext(), top20PageBody, new RxNetCallback<EvaluateListDataBean>() {

            @Override
            public void onSuccess(EvaluateListDataBean baseBean) {
                // A non-200 result leaves the previous banner data in place.
                if (200 == baseBean.getResultCode()) {
                    top20DataList.clear();
                    top20DataList.addAll(baseBean.getBussData());
                }
            }

            @Override
            public void onError(ApiException e) {
                LogUtils.e(TAG, e.getMessage() + "");
            }
        });
    }

    private void showMessage() {
        if (top20DataList.isEmpty()) return;

        // Gives a uniform index in [0, size). Math.random() is below 1, so the cast truncates to
        // at most size - 1; for example, 0.97 × 20 = 19.4 becomes 19. The same index selects the
        // time label.
        double random = Math.random();
        double dataSize = top20DataList.size();
        int location = (int) (random * dataSize);

        String name = top20DataList.get(location).getProductName();
        String urls = top20DataList.get(location).getAvatarUrl();
        String timeStr = timeStrArray[location];

        GlideManager.loadRoundUrl(urls, ivUserIcon, R.drawable.banner_da,
                (int) BaseApplication.mContext.getResources().getDimension(R.dimen.x50));

        tvComment.setText(name);
        tvTime.setText(timeStr);

        //设置动画

        rlayShowMessage.setVisibility(View.VISIBLE);

        animation = AnimationUtils.loadAnimation(BaseApplication.mContext, R.anim.toast_enter);
        rlayShowMessage.setAnimation(animation);
        // Hides the banner 3 seconds after it appears, well before the next run 10 seconds later.
        handler.postDelayed(() -> {
            rlayShowMessage.setVisibility(View.GONE);
        }, 3000);
    }

    /**
     * 设置分类标签
     */
    public void getProductCategoryPage(ClassifyPhoneBandBody classifyPhoneBandBody) {
        IndexDao indexDao = IndexDao.getInstance();
        indexDao.productCategoryPage(getContext(), classifyPhoneBandBody,
                new RxNetCallback<ClassifyPhoneBandDataBean>() {

                    @Override
                    public void onSuccess(ClassifyPhoneBandDataBean baseBean) {
                        // On success the category list is replaced, and the tabs and pager are
                        // rebuilt from it.
                        if (200 == baseBean.getResultCode()) {
                            dataList.clear();
                            dataList.addAll(baseBean.getBussData());

                            initTitleData();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        LogUtils.e("\u83b7\u53d6\u5f02\u5e38", e.getMessage());
                    }
                });
    }

    /**
     * 初始化标题和分类内容
     */
    private void initTitleData() {
        // Position 0 is always the all-items tab, followed by one tab per category in dataList
        // order. Titles and fragments therefore stay the same length, and tab n is dataList[n -
        // 1]. The list shown after a switch is reloaded in this fragment's own RecyclerView.
        titleList.clear();
        mFragment.clear();
        titleList.add(getString(R.string.all));
        SimpleCardFragment kindFragment = new SimpleCardFragment();
        mFragment.add(kindFragment);

        for (ClassifyPhoneBandDataBean.BussDataBean bean : dataList) {
            String categoryName = bean.getCategoryName();
            titleList.add(categoryName);
            kindFragment = new SimpleCardFragment();
            mFragment.add(kindFragment);

        }

        initTabView();
    }

    /**
     * 标签切换
     */
    public void initTabView() {
        // A new adapter over mFragment is created each time the categories load. The titles are
        // copied into an array for the tab layout.
        pagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        String[] mTitles = titleList.toArray(new String[titleList.size()]);

        tabLayout.setViewPager(viewPager, mTitles);
        tabLayout.setOnTabSelectListener(this);
    }

    @Override
    public void onTabSelect(int position) {
        // Switching tabs moves the pager and records the tab for the paging listeners. It then
        // resets category paging and starts a refresh of that tab's list.
        viewPager.setCurrentItem(position);
        currentIndex = position;
        kindBody.setPageIndex(1);
        initDatas();
    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * Serves fragments from mFragment, so its count always equals the number of tab titles built
     * in initTitleData.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return mFragment.get(position);
        }

        @Override
        public int getCount() {
            return mFragment.size();
        }
    }
}
