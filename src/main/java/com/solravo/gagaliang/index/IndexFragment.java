/*
 * Builds the app's home screen inside a pull-to-refresh layout: a banner carousel, a scrolling
 * bulletin line, a grid of category shortcuts, a paged list of popular activities and a paged
 * two-column product grid. onCreateView binds the views, creates adapters, seeds the paging
 * request bodies and starts an automatic refresh. The refresh handler resets paging and issues six
 * separate requests through IndexDao, and each callback fills only its own section. Load-more
 * advances the activity and product page indices separately, and the shared isRefresh flag tells
 * those callbacks whether to replace or append. Scrolling the NestedScrollView restyles and slides
 * the title bar and fades in a go-to-top button.
 */
package com.solravo.gagaliang.index;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solravo.gagaliang.R;
import com.solravo.gagaliang.base.BaseApplication;
import com.solravo.gagaliang.base.BaseFragment;
import com.solravo.gagaliang.classify.ClassifyWithTypeActivity;
import com.solravo.gagaliang.classify.adapter.ClassifyOneTypeAdapter;
import com.solravo.gagaliang.classify.bean.request.ClassifyPhoneBandBody;
import com.solravo.gagaliang.classify.bean.request.ClassifyPhoneListBody;
import com.solravo.gagaliang.classify.bean.response.ClassifyPhoneBandDataBean;
import com.solravo.gagaliang.classify.bean.response.ClassifyPhoneListDataBean;
import com.solravo.gagaliang.index.activities.ActivitiesActivity;
import com.solravo.gagaliang.index.adapter.IndexFunctionAdapter;
import com.solravo.gagaliang.index.adapter.IndexPopilarActivitiesAdapter;
import com.solravo.gagaliang.index.bean.IndexActivityInfoDataBean;
import com.solravo.gagaliang.index.bean.IndexActivityPageDataBean;
import com.solravo.gagaliang.index.bean.IndexBulletinDataBean;
import com.solravo.gagaliang.index.bean.IndexCarouselImageDataBean;
import com.solravo.gagaliang.index.details.commodity.CommodityDetailsActivity;
import com.solravo.gagaliang.index.net.IndexDao;
import com.solravo.gagaliang.index.parts.PartsActivity;
import com.solravo.gagaliang.index.parts.PartsInfoActivity;
import com.solravo.gagaliang.index.search.SearchActivity;
import com.solravo.gagaliang.launch.LaunchLoginActivity;
import com.solravo.gagaliang.launch.LaunchMainActivity;
import com.solravo.gagaliang.listener.OnItemClickListener;
import com.solravo.gagaliang.mine.customer_service.ArtificialCustomerServiceActivity;
import com.solravo.gagaliang.mine.share.ShareAppActivity;
import com.solravo.gagaliang.mine.utils.UserUtils;
import com.solravo.gagaliang.net.ApiException;
import com.solravo.gagaliang.net.CommonNetBean;
import com.solravo.gagaliang.net.PageBody;
import com.solravo.gagaliang.net.RxNetCallback;
import com.solravo.gagaliang.utils.GlideManager;
import com.solravo.gagaliang.utils.LogUtils;
import com.solravo.gagaliang.utils.ScreenUtils;
import com.solravo.gagaliang.utils.StringUtilis;
import com.solravo.gagaliang.utils.ToastUtil;
import com.solravo.gagaliang.view.utils.ItemDecorationUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.superluo.textbannerlibrary.TextBannerView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.RoundImageLoader;

import java.util.ArrayList;
import java.util.List;

public class IndexFragment extends BaseFragment {

    @BindView(R.id.banner_ad)
    Banner bannerFirstAd;
    @BindView(R.id.tv_banner_msg)
    TextBannerView tvBannerMsg;
    @BindView(R.id.rv_functions)
    RecyclerView rvFunctions;
    @BindView(R.id.rv_recommend_products)
    RecyclerView rvRecommendProducts;
    @BindView(R.id.rv_popular_activities)
    RecyclerView rvPopularActivities;
    @BindView(R.id.nslv_content)
    NestedScrollView nslvContent;
    @BindView(R.id.rlHeader)
    RelativeLayout rlHeader;
    @BindView(R.id.viewStatus)
    View viewStatus;
    @BindView(R.id.et_explore)
    EditText etExplore;
    @BindView(R.id.ll_msg)
    LinearLayout llMsg;
    @BindView(R.id.tv_classification)
    TextView tvClassification;
    @BindView(R.id.tv_customer_service)
    TextView tvCustomerService;
    @BindView(R.id.rl_title_layout)
    RelativeLayout rlTitleLayout;
    @BindView(R.id.btn_go_top)
    Button btnGoTop;
    @BindView(R.id.rvl_recommend)
    RelativeLayout rvlRecommend;
    @BindView(R.id.tv_popular_activities)
    TextView tvPopularActivities;
    @BindView(R.id.srl_regresh)
    SmartRefreshLayout srlRegresh;
    @BindView(R.id.rl_not_network)
    RelativeLayout rlNotNetwork;
    @BindView(R.id.iv_discount)
    ImageView ivDiscount;
    @BindView(R.id.iv_promise)
    ImageView ivPromise;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;

    /**
     * The same list object is handed to ClassifyOneTypeAdapter, and the click handler indexes it
     * by adapter position, so it is cleared and appended in place and never reassigned.
     */
    private List<ClassifyPhoneListDataBean.BussDataBean> phoneDetailList = new ArrayList<>();//手机 列表
    /**
     * One request body is reused for every product page; its page size is 20 and its page index is
     * moved by load-more and reset by refresh.
     */
    private ClassifyPhoneListBody mPhonePagebody = new ClassifyPhoneListBody();
    private ClassifyOneTypeAdapter classifyOneTypeAdapter;

    /**
     * Last page number reported by the server's getPageCount; it starts at 1 and is reset to 1 on
     * refresh, so load-more asks for no page 2 until a product response has raised it.
     */
    private int mPhoneMaxPageIndex = 1;


    /**
     * Half of the y440 dimension in pixels; titleChange uses it as the scroll distance over which
     * the status view fades in and the title margin shrinks.
     */
    private float scrollYChangeMax;//头部顶部需要退出区域高度
    private int mScreenHeight;//手机高度
    /**
     * Top margin the title bar starts from; titleChange scales it down in proportion to scrollY /
     * scrollYChangeMax.
     */
    private int titleDefTopMargin = 0;//头部顶部距离最小

    /**
     * Set once scrolling passes scrollYChangeMax so the locked-title alphas are applied once, and
     * cleared again while scrollY is inside the fade range.
     */
    private boolean isTitleLoc = false;// 是否已被固定型标题
    /**
     * Guards the colour switch in titleChange so it runs once each time scrollY leaves 0 and once
     * each time it returns to 0, not on every scroll event.
     */
    private boolean isTitleDefColor = true;// 是否已被设置为默认颜色

    private IndexFunctionAdapter mIndexFunctionAdapter;

    private List<String> mImgUrlList = new ArrayList<>();
    private IndexPopilarActivitiesAdapter mIndexPopilarActivitiesAdapter;
    private PageBody mActivityPageBody = new PageBody();
    /**
     * Shared by the activity and product callbacks: true after onRefresh, false after onLoadMore.
     * It decides between finishRefresh and finishLoadMore, and between clearing and appending the
     * lists.
     */
    private boolean isRefresh = true;// 下拉刷新 & 上啦加载
    /**
     * Holds the count from the latest activity page response; onLoadMore requests the next
     * activity page only while that page index is not greater than this value.
     */
    private int maxCount = 1;
    private List<String> mBulletin = new ArrayList<>();//公告
    /**
     * Records the last flag passed to switchView.
     */
    private boolean mHasNetwork = true;//网络状态
    /**
     * Last successful carousel response; the banner click handler indexes its bussData by banner
     * position, which matches because initBannerData builds the image list from that same list in
     * order.
     */
    private IndexCarouselImageDataBean mIndexCarouselImageDataBean;
    /**
     * Category request body with a page size of 1000, built once in initDatas and reused on every
     * refresh without changing its page index.
     */
    private ClassifyPhoneBandBody body;

    /**
     * Creates the fragment with an empty argument Bundle; nothing in this class reads the
     * arguments.
     */
    public static IndexFragment newInstance() {
        IndexFragment fragment = new IndexFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.index_fragment_index, container, false);
        // Binding must come first because initViews, initDatas and initListener all use bound
        // views. initViews must also precede initListener, which attaches listeners to the
        // adapters that initViews creates.
        ButterKnife.bind(this, view);
        initViews();
        initDatas();
        initListener();
        setBannerViewHW();
        return view;
    }

    /**
     * Sets up the category grid with five columns and the activities list as a vertical list. The
     * product grid is set up later, on the first product response.
     */
    private void initViews() {
        // Turning off focus in touch mode keeps the nested lists from taking focus when their data
        // arrives.
        rvPopularActivities.setFocusableInTouchMode(false);
        rvFunctions.setFocusableInTouchMode(false);
        rvPopularActivities.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFunctions.setLayoutManager(new GridLayoutManager(getContext(), 5));

        mIndexPopilarActivitiesAdapter = new IndexPopilarActivitiesAdapter(getContext());
        mIndexFunctionAdapter = new IndexFunctionAdapter(getContext());

        rvFunctions.setAdapter(mIndexFunctionAdapter);
        rvPopularActivities.setAdapter(mIndexPopilarActivitiesAdapter);
    }


    /**
     * 更新手机列表数据
     */
    private void initPhoneDetaiList() {
        // Runs only while classifyOneTypeAdapter is null, that is on the first successful product
        // response, so the ItemDecorationUtils decoration is added once per fragment instance.
        rvRecommendProducts.setFocusableInTouchMode(false);
        classifyOneTypeAdapter = new ClassifyOneTypeAdapter(phoneDetailList, getContext());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        rvRecommendProducts.setLayoutManager(gridLayoutManager);
        rvRecommendProducts.setAdapter(classifyOneTypeAdapter);
        classifyOneTypeAdapter.notifyDataSetChanged();
        new ItemDecorationUtils.Builder(getContext()).setItemDecoration(rvRecommendProducts);
        classifyOneTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ClassifyPhoneListDataBean.BussDataBean bean = phoneDetailList.get(position);

                // Products typed "FITTING" open the parts detail page; every other type, including
                // a null type, opens the commodity detail page.
                if ("FITTING".equals(bean.getProductType())) {
                    PartsInfoActivity.goToPartsInfo(getContext(), bean);
                } else {
                    CommodityDetailsActivity.goToCommodityDetails(getContext(), bean);
                }

            }
        });
    }


    private void initDatas() {
        // getDimensionPixelOffset returns an int, so the halving is integer division before
        // widening: a 441 px dimension gives 220, not 220.5.
        scrollYChangeMax = getContext().getResources().getDimensionPixelOffset(R.dimen.y440) / 2;//头部顶部需要退出区域高度
        body = new ClassifyPhoneBandBody();
        // The category list is asked for as one page of up to 1000 entries, and no later page is
        // ever requested.
        body.setPageSize(1000);
        // The first load goes through the refresh layout's onRefresh handler, registered in
        // initListener, rather than through a direct call to getNetData.
        srlRegresh.autoRefresh();
        // Screen height in pixels feeds the go-to-top button's show threshold and fade span in
        // titleChange.
        mScreenHeight = ScreenUtils.getScreenHeight(getContext());
        mPhonePagebody.setPageSize(20);
        mPhonePagebody.setPageIndex(mPhoneMaxPageIndex);
    }

    /**
     * Issues the six home-screen requests one after another without waiting. Each callback updates
     * only its own section, while both the activity and product callbacks end the refresh gesture.
     */
    private void getNetData() {
        getProductCategoryPage(body);// 获取充电类目
        getIndexCarouselImage();// 轮播图
        getIndexBulletin();// 公告
        getActivityPage();// 热门活动

        getSearchDesc();
        getPhoneListDataFromSever();// 商品列表


    }


    private void initListener() {

        // 监控滑动
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The scroll listener is set only on API 23 and above; on older devices titleChange
            // never runs, so the title keeps its default look and the go-to-top button keeps its
            // layout state.
            nslvContent.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    LogUtils.d(TAG, scrollY + "");
                    titleChange(scrollY);
                }
            });
        }

        // Ten activities per page; getActivityPage treats a page with fewer than 10 items as the
        // end of the list.
        mActivityPageBody.setPageSize(10);
        srlRegresh.setOnMultiPurposeListener(new OnMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {
            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {

            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                LogUtils.d(TAG, "onLoadMore()");
                // Switching to load-more mode makes both the activity and product callbacks append
                // their data and finish the footer.
                isRefresh = false;
                int nextPageIndex = mActivityPageBody.getPageIndex() + 1;

                // Example: at activity page 2 with maxCount 3, page 3 is requested; with maxCount
                // 2 the activity request is skipped, but product paging below still proceeds.
                if (maxCount >= nextPageIndex) {
                    mActivityPageBody.setPageIndex(nextPageIndex);
                    getActivityPage();
                }

                // Any load-more gesture reveals the recommendation header above the product grid.
                showRecommendTitle();
                int nextPhonePageIndex = mPhonePagebody.getPageIndex() + 1;
                // Example: after a response with pageCount 4, load-more requests pages 2, 3 and 4;
                // at page 4 the next index is 5, which is greater than 4, so the footer finishes
                // successfully without a request.
                if (nextPhonePageIndex > mPhoneMaxPageIndex) {
                    srlRegresh.finishLoadMore(true);
                    return;
                }
                // The index is advanced before the request; errorRefreshOrLoad steps it back if
                // the request fails, so the next gesture retries the same page.
                mPhonePagebody.setPageIndex(nextPhonePageIndex);
                getPhoneListDataFromSever();


            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                LogUtils.d(TAG, "onRefresh()");
                isRefresh = true;
                // Clears any no-more-data state left by finishLoadMoreWithNoMoreData so the footer
                // can load again after a refresh.
                srlRegresh.setNoMoreData(false);
                mActivityPageBody.setPageIndex(1);
                mPhonePagebody.setPageIndex(1);
                // Resetting the product page limit to 1 blocks product load-more until the first
                // page's response reports the real page count.
                mPhoneMaxPageIndex = 1;
                getNetData();
            }

            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

            }
        });


        mIndexFunctionAdapter.setOnFunctionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter's click view carries its item index as an Integer tag; the int cast
                // unboxes it to index the adapter's data.
                int index = (int) v.getTag();
                ClassifyPhoneBandDataBean.BussDataBean bean = mIndexFunctionAdapter.getDatas().get(index);
                // Only "FITTING" and "PHONE" categories navigate; any other category type is
                // ignored.
                if (bean.getCategoryType().equals("FITTING")) {
                    PartsActivity.goToParts(getContext(), bean.getId(), bean.getCategoryName(), bean);
                } else if (bean.getCategoryType().equals("PHONE")) {
                    ClassifyWithTypeActivity.goClassifyPhoneDetail(getContext(), bean.getCategoryName(), bean);
                }
            }
        });


        bannerFirstAd.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {//轮播图点击事件

                // Banner positions line up with bussData because initBannerData added the image
                // URLs in the same order.
                IndexCarouselImageDataBean.IndexCarouselImage data = mIndexCarouselImageDataBean.getBussData().get(position);

                if (data.getActivity() != null) {
                    // An activity flagged "y" as deleted, or with no restSeconds left, is
                    // rejected locally without a request.
                    if ("y".equals(data.getActivity().getIsDeleted()) || data.getActivity().getRestSeconds() <= 0) {
                        ToastUtil.showLongToast(R.string.index_activities_del);
                        return;
                    }
                }
                // When no activity object is attached, or the local checks pass, the activity is
                // checked with the server in getActivityInfoData before its page opens.
                getActivityInfoData(mIndexCarouselImageDataBean.getBussData().get(position).getActivityId());

            }
        });


    }

    /**
     * 显示 推荐标题
     */
    private void showRecommendTitle() {
        // The header is only ever made visible here; refresh does not hide it again.
        rvlRecommend.setVisibility(View.VISIBLE);


    }

    /**
     * 初始化轮播图图片数据
     */
    private void initBannerData() {

        // Stays null until the first successful carousel response, so the method does nothing
        // before then.
        if (mIndexCarouselImageDataBean == null) {
            return;
        }
        // Clearing first makes a refresh replace the URLs instead of adding a second copy of them.
        mImgUrlList.clear();

        for (IndexCarouselImageDataBean.IndexCarouselImage bean : mIndexCarouselImageDataBean.getBussData()) {
            mImgUrlList.add(bean.getImageUrl());
        }
        initBannerView();
    }

    private void setBannerViewHW() {
        // The cast requires the banner's parent in index_fragment_index to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bannerFirstAd.getLayoutParams();

        // Width is the screen width minus the x25 margin on both sides, and the height is half of
        // that: a 1080 px screen with a 30 px margin gives a 1020 × 510 banner.
        int w = (int) (ScreenUtils.getScreenWidth(BaseApplication.mContext) - getResources().getDimension(R.dimen.x25) * 2);

        layoutParams.width = w;

        layoutParams.height = (int) (w / 2.0);
        bannerFirstAd.setLayoutParams(layoutParams);

    }

    /**
     * 初始化轮播图界面
     */
    private void initBannerView() {

        // An empty URL list leaves the banner as it was, so the images from an earlier load stay
        // on screen.
        if (mImgUrlList.size() == 0) {
            return;
        }
        bannerFirstAd.setBannerStyle(1);//设置指示器
        bannerFirstAd.setRoundImageLoader(new RoundImageLoader() {
            @Override
            public void displayImage(Context context, Object path, RoundedImageView imageView) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                GlideManager.loadUrl(path, imageView, R.drawable.banner_da, R.drawable.banner_da);
            }
        });
        bannerFirstAd.setBannerAnimation(Transformer.Default);//设置动画
        bannerFirstAd.setImages(mImgUrlList);//设置图片集合
        bannerFirstAd.isAutoPlay(true);//设置自动轮播
        // Each slide stays for 3000 ms before auto-play moves on.
        bannerFirstAd.setDelayTime(3000);// 设置轮播时间
        bannerFirstAd.setIndicatorGravity(6);// 设置指示器位置
        // start is called last so the banner is built with every option set above.
        bannerFirstAd.start();


    }


    /**
     * 监听滑动的距离修改头部
     *
     * @param scrollY
     */
    private void titleChange(int scrollY) {

        // Any scroll away from the top switches the title to the white, slightly translucent style
        // with red icons; isTitleDefColor keeps this from repeating on later scroll events.
        if (scrollY > 0) {
            if (isTitleDefColor) {
                rlTitleLayout.setBackgroundResource(R.color.white);
                etExplore.setBackgroundResource(R.drawable.shape_rectangle_solid_gray_f5_conner_30);
                rlTitleLayout.setAlpha(0.9f);
                isTitleDefColor = false;

                int color = getResources().getColor(R.color.red_ff1409);
                tvClassification.setTextColor(color);
                // Index 1 of getCompoundDrawables is the top drawable, so each text view must have
                // a top icon in the layout; the icon is tinted to match the text.
                tvClassification.getCompoundDrawables()[1].setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                tvCustomerService.setTextColor(color);
                tvCustomerService.getCompoundDrawables()[1].setColorFilter(color, PorterDuff.Mode.SRC_ATOP);

            }


        } else if (!isTitleDefColor) {

            int color = getResources().getColor(R.color.white);
            tvClassification.setTextColor(color);
            tvClassification.getCompoundDrawables()[1].setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            tvCustomerService.setTextColor(color);
            tvCustomerService.getCompoundDrawables()[1].setColorFilter(color, PorterDuff.Mode.SRC_ATOP);


            rlTitleLayout.setBackground(null);
            etExplore.setBackgroundResource(R.drawable.shape_rectangle_white_solid_conner_30);
            rlTitleLayout.setAlpha(1f);
            isTitleDefColor = true;

        }

        // The button appears past one twelfth of the screen height and fades in over a further
        // fifth of it. Example with 1920 px: threshold 960 / 6 = 160, span 384, so scrollY 352
        // gives alpha (352 − 160) / 384 = 0.5, and from 544 the alpha is clamped to 1.
        if (scrollY > ((mScreenHeight / 2) / 6)) {
            btnGoTop.setVisibility(View.VISIBLE);
            float f = (float) ((scrollY - ((mScreenHeight / 2) / 6.0)) / (mScreenHeight / 5));
            f = f > 1 ? 1 : f;
            btnGoTop.setAlpha(f);
        } else {
            btnGoTop.setVisibility(View.GONE);
        }


        // Inside the fade range f runs from 0 to 1. Example with scrollYChangeMax 220 and scrollY
        // 110: f = 0.5, so the status view is half opaque and the top margin is titleDefTopMargin
        // minus half of itself. The cast requires the title's parent to be a FrameLayout.
        if (scrollY < scrollYChangeMax && scrollY > 0) {
            float f = scrollY / scrollYChangeMax;
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rlTitleLayout.getLayoutParams();
            layoutParams.topMargin = titleDefTopMargin - ((int) (titleDefTopMargin * f));
            rlTitleLayout.setLayoutParams(layoutParams);
            isTitleLoc = false;
            viewStatus.setAlpha(f);
        } else if (scrollY == 0) {
            // At the very top the status view is cleared only if the title has not been marked as
            // locked.
            if (!isTitleLoc) {
                viewStatus.setAlpha(0f);
            }

        } else {
            // Past the fade range, the title and the status view are made fully opaque once, and
            // then isTitleLoc stops this from repeating.
            if (!isTitleLoc) {
                rlTitleLayout.setAlpha(1f);
                isTitleLoc = true;
                viewStatus.setAlpha(1f);
            }
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        // The adapters are released and then nulled here. onDetach follows onDestroy in the
        // fragment lifecycle, so onDestroy still sees them.
        super.onDetach();


        mIndexFunctionAdapter.release();
        mIndexPopilarActivitiesAdapter.release();
        mIndexPopilarActivitiesAdapter = null;
        mIndexFunctionAdapter = null;
    }

    @OnClick({R.id.tv_customer_service, R.id.tv_classification, R.id.btn_go_top, R.id.et_explore, R.id.iv_discount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_classification://分类
                // Switching to the category tab works only when the host is LaunchMainActivity; in
                // any other host the tap does nothing.
                if (getActivity() instanceof LaunchMainActivity) {
                    ((LaunchMainActivity) getActivity()).goPage(LaunchMainActivity.SHOW_PAGE_CLASSIFY);
                }
                break;
            case R.id.btn_go_top://返回顶部
                // Scrolling by minus the current offset brings the content back to the top: at
                // scrollY 1500 this is smoothScrollBy(0, -1500).
                nslvContent.fling(0 - nslvContent.getScrollY());
                nslvContent.smoothScrollBy(0, 0 - nslvContent.getScrollY());
                break;
            case R.id.et_explore:// 搜索
                SearchActivity.goToSearch(getContext());
                break;
            case R.id.iv_discount://分享
                // Sharing and customer service both require a logged-in user; otherwise the login
                // screen opens and the tap goes no further.
                if (!UserUtils.isLogin()) {
                    LaunchLoginActivity.goToLanchLogin(getContext());
                    return;
                }

                ShareAppActivity.goToShareApp(getContext());
                break;
            case R.id.tv_customer_service:
                if (!UserUtils.isLogin()) {
                    LaunchLoginActivity.goToLanchLogin(getContext());
                    return;
                }

                ArtificialCustomerServiceActivity.goTortificialCustomerService(getContext());
                break;
        }

    }

    /**
     * 获取大模块的数据
     *
     * @param body
     */
    public void getProductCategoryPage(ClassifyPhoneBandBody body) {
        IndexDao.getInstance().productCategoryPage(getContext(), body, new RxNetCallback<ClassifyPhoneBandDataBean>() {
            @Override
            public void onSuccess(ClassifyPhoneBandDataBean bean) {
                // Any response, even one with a result code other than 200, counts as being online
                // here; only onError switches to the no-network layout.
                switchView(true);
                if (200 == bean.getResultCode()) {
                    // The category list is cleared and then refilled, so each refresh replaces the
                    // categories instead of adding to them.
                    mIndexFunctionAdapter.getDatas().clear();
                    mIndexFunctionAdapter.addAllNotifyChanged(bean.getBussData());
                } else {
                    LogUtils.i(TAG, "成功错误：" + bean.getResultCode());
                }
            }

            @Override
            public void onError(ApiException e) {

                LogUtils.i(TAG, "错误：" + e.getMessage());

                switchView(false);
            }

        });
    }

    /**
     * 获取轮播图数据
     */
    public void getIndexCarouselImage() {
        IndexDao.getInstance().getIndexCarouselImage(getContext(), new RxNetCallback<IndexCarouselImageDataBean>() {
            @Override
            public void onSuccess(IndexCarouselImageDataBean bean) {
                switchView(true);
                if (200 == bean.getResultCode()) {
                    // The response is stored before initBannerData runs, because that method and
                    // the banner click handler both read it from the field.
                    mIndexCarouselImageDataBean = bean;
                    initBannerData();
                } else {
                    LogUtils.i(TAG, "成功错误：" + bean.getResultCode());
                }
            }

            @Override
            public void onError(ApiException e) {
                LogUtils.i(TAG, "错误：" + e.getMessage());
                switchView(false);
            }

        });
    }

    /**
     * 获取热门活动
     */
    public void getActivityPage() {
        IndexDao.getInstance().getActivityPage(getContext(), mActivityPageBody, new RxNetCallback<IndexActivityPageDataBean>() {
            @Override
            public void onSuccess(IndexActivityPageDataBean bean) {
                switchView(true);
                if (200 == bean.getResultCode()) {
                    // The same isRefresh flag also drives the product callback, so either request
                    // may be the one that ends the refresh gesture.
                    if (isRefresh) {
                        srlRegresh.finishRefresh(true);
                        mIndexPopilarActivitiesAdapter.getDatas().clear();
                    } else {
                        srlRegresh.finishLoadMore(true);

                    }


                    //添加热门活动
                    if (bean.getBussData().size() < 10) {
                        showRecommendTitle();
                    }
                    mIndexPopilarActivitiesAdapter.addAllNotifyChanged(bean.getBussData());
                    // The count is updated on every success and limits the next load-more in
                    // onLoadMore.
                    maxCount = bean.getCount();
                } else {
                    if (isRefresh) {
                        srlRegresh.finishRefresh(false);
                    } else {
                        // A failed load-more steps the activity page index back so the next
                        // gesture asks for the same page again.
                        mActivityPageBody.setPageIndex(mActivityPageBody.getPageIndex() - 1);
                        srlRegresh.finishLoadMore(false);
                    }
                    LogUtils.i(TAG, "成功错误：" + bean.getResultCode());
                }
            }

            @Override
            public void onError(ApiException e) {
                LogUtils.i(TAG, "错误：" + e.getMessage());

                switchView(false);

                if (isRefresh) {
                    srlRegresh.finishRefresh(false);
                } else {
                    mActivityPageBody.setPageIndex(mActivityPageBody.getPageIndex() - 1);
                    srlRegresh.finishLoadMore(false);
                }

            }

        });
    }

    /**
     * 获得公告信息
     */
    public void getIndexBulletin() {
        IndexDao.getInstance().getIndexBulletin(getContext(), new RxNetCallback<IndexBulletinDataBean>() {
            @Override
            public void onSuccess(IndexBulletinDataBean bean) {

                switchView(true);
                if (200 == bean.getResultCode()) {
                    // The animator is stopped before the bulletin titles are swapped, then started
                    // again with the new list.
                    tvBannerMsg.stopViewAnimator();
                    mBulletin.clear();
                    List<IndexBulletinDataBean.BulletinData> data = bean.getBussData();
                    for (IndexBulletinDataBean.BulletinData bulletin : data) {
                        mBulletin.add(bulletin.getTitle());
                    }
                    tvBannerMsg.setDatas(mBulletin);
                    tvBannerMsg.startViewAnimator();
                } else {
                    LogUtils.i(TAG, "成功错误：" + bean.getResultCode());
                }

            }

            @Override
            public void onError(ApiException e) {
                LogUtils.i(TAG, "错误：" + e.getMessage());

                switchView(false);
            }

        });
    }

    /**
     * 获取手机类目列表
     */
    private void getPhoneListDataFromSever() {
        // Both sort fields are set to null before every product request, so no sorting carried in
        // the body is sent.
        mPhonePagebody.setSortWay(null);
        mPhonePagebody.setSort(null);
        IndexDao.getInstance().productPage(getContext(), mPhonePagebody, new RxNetCallback<ClassifyPhoneListDataBean>() {
            @Override
            public void onSuccess(ClassifyPhoneListDataBean bean) {
                // The product callbacks never call switchView, so a failed product request leaves
                // the content or no-network layout as it is.
                if (200 == bean.getResultCode()) {
                    if (isRefresh) {
                        srlRegresh.finishRefresh(true);
                        phoneDetailList.clear();
                    } else {
                        srlRegresh.finishLoadMore(true);
                    }
                    // Replace or append is decided by isRefresh: a refresh cleared the list above,
                    // while load-more adds the new page after the existing items.
                    phoneDetailList.addAll(bean.getBussData());

                    // The first success builds the grid through initPhoneDetaiList; later
                    // successes only notify the adapter that shares phoneDetailList.
                    if (classifyOneTypeAdapter != null) {
                        classifyOneTypeAdapter.notifyDataSetChanged();
                    } else {
                        initPhoneDetaiList();
                    }
                    mPhoneMaxPageIndex = bean.getPageCount();

                    // A page with fewer than 20 items, the page size set in initDatas, marks the
                    // end: with 13 items the footer switches to no-more-data until the next
                    // refresh.
                    if (bean.getBussData().size() < 20) {
                        srlRegresh.finishLoadMoreWithNoMoreData();
                    }

                } else {
                    errorRefreshOrLoad();
                    LogUtils.i(TAG, bean.getErrMsg());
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
     * On a failed load-more the product page index steps back by one, for example from 3 to 2, so
     * the next gesture retries page 3; on a failed refresh only the header gesture ends.
     */
    private void errorRefreshOrLoad() {
        if (isRefresh) {
            srlRegresh.finishRefresh(false);
        } else {
            mPhonePagebody.setPageIndex(mPhonePagebody.getPageIndex() - 1);
            srlRegresh.finishLoadMore(false);
        }
    }

    /**
     * 切换全屏布局 （有网络 和无网络）
     *
     * @param flag 有网络 = true
     */
    private void switchView(boolean flag) {
        // Shows either the scrolling content with its title bar or the full-screen no-network
        // layout, and turns load-more on or off to match.
        mHasNetwork = flag;
        if (flag) {
            nslvContent.setVisibility(View.VISIBLE);
            rlNotNetwork.setVisibility(View.GONE);

            // A success shows the title bar again after an earlier error hid it.
            rlTitleLayout.setVisibility(View.VISIBLE);

            // Load-more is allowed again only once a request succeeds; while the no-network layout
            // shows, the footer cannot trigger.
            srlRegresh.setEnableLoadMore(true);

        } else {
            nslvContent.setVisibility(View.GONE);
            rlNotNetwork.setVisibility(View.VISIBLE);
            rlTitleLayout.setVisibility(View.GONE);
            srlRegresh.setEnableLoadMore(false);
        }

    }

    //获取搜索框提示
    private void getSearchDesc() {
        // A failure is ignored, and an empty or missing hint also leaves the search field's
        // current hint unchanged.
        IndexDao.getInstance().getSearchDesc(getContext(), new RxNetCallback<CommonNetBean<String>>() {
            @Override
            public void onSuccess(CommonNetBean<String> bean) {
                if (200 == bean.getResultCode()) {
                    if (!StringUtilis.isEmpty(bean.getBussData())) {
                        etExplore.setHint(bean.getBussData());
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
            }

        });
    }

    /**
     * 点击跳出活动的时候 跳转到活动页面的时候看 活动是否被删除
     *
     * @param id
     */
    private void getActivityInfoData(long id) {
        IndexDao.getInstance().getActivityInfo(getContext(), id, new RxNetCallback<IndexActivityInfoDataBean>() {
            @Override
            public void onSuccess(IndexActivityInfoDataBean bean) {
                if (200 == bean.getResultCode()) {
                    // A successful check also ends any refresh gesture that is still running.
                    srlRegresh.finishRefresh(true);

                    // 被删除了
                    if (bean.getBussData() == null || bean.getBussData().getId() <= 0 || bean.getBussData().getRestSeconds() <= 0) {
                        ToastUtil.showLongToast(R.string.index_activities_del);
                        return;
                    }

                    ActivitiesActivity.goToActivities(getContext(), id);
                }
            }

            @Override
            public void onError(ApiException e) {
                // Network failures show a toast that includes the exception message.
                ToastUtil.showLongToast(getString(R.string.net_error, "" + e.getMessage()));
            }

        }, true);
    }

    @Override
    public void onDestroy() {
        // The activity adapter's timers are cancelled when the fragment is destroyed; the null
        // check covers the case where onDetach has already released and nulled the adapter.
        super.onDestroy();

        if (mIndexPopilarActivitiesAdapter != null) {
            mIndexPopilarActivitiesAdapter.cancelAllTimers();
        }
    }
}
