/*
 * Displays one product's detail page, with a square image carousel, sale and struck-through old
 * prices, the IMEI, a quality-inspection report, real-shot photos, two friend reviews, and buttons
 * for buying, the cart, favoriting and sharing. The launch intent supplies either a full product
 * object or just an id. A pull-to-refresh then fetches the current product through IndexDao, and
 * setDataView spreads that result over every view and starts the review requests. Separate
 * requests for gift parts, the inspection-process image, warranty rules and common problems each
 * fill their own field, independent of the product. Scrolling and tab taps keep a hidden sticky
 * tab strip in sync through the shared fields mTabPosition, mContentLocation and isTabClick.
 */
package com.solravo.gagaliang.index.details.commodity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.solravo.gagaliang.R;
import com.solravo.gagaliang.base.BaseActivity;
import com.solravo.gagaliang.classify.bean.response.CheckItemsBean;
import com.solravo.gagaliang.classify.bean.response.ClassifyPhoneListDataBean;
import com.solravo.gagaliang.dialog.DetailsConfigDialog;
import com.solravo.gagaliang.dialog.PurchaseDialog;
import com.solravo.gagaliang.evaluate.EvaluateActivity;
import com.solravo.gagaliang.evaluate.adapter.EvaluateItemAdapter;
import com.solravo.gagaliang.evaluate.adapter.ImageItemAdapter;
import com.solravo.gagaliang.evaluate.bean.EvaluateListDataBean;
import com.solravo.gagaliang.evaluate.net.EvaluateDao;
import com.solravo.gagaliang.index.bean.ClassifyPhoneDataBean;
import com.solravo.gagaliang.index.bean.GivePartsDataBean;
import com.solravo.gagaliang.index.details.bean.RichTextDataBean;
import com.solravo.gagaliang.index.details.commodity.adapter.BaseParamAdapter;
import com.solravo.gagaliang.index.details.commodity.adapter.DetailseTestingItemAdapter;
import com.solravo.gagaliang.index.details.net.DetailsDao;
import com.solravo.gagaliang.index.net.IndexDao;
import com.solravo.gagaliang.launch.LaunchLoginActivity;
import com.solravo.gagaliang.launch.LaunchMainActivity;
import com.solravo.gagaliang.launch.adapter.LaunchMainAdapter;
import com.solravo.gagaliang.mine.collection.body.CollectionBody;
import com.solravo.gagaliang.mine.collection.net.CollectionDao;
import com.solravo.gagaliang.mine.customer_service.ArtificialCustomerServiceActivity;
import com.solravo.gagaliang.mine.order.ConfirmOrderActivity;
import com.solravo.gagaliang.mine.share.ShareFriendsActivity;
import com.solravo.gagaliang.mine.utils.UserUtils;
import com.solravo.gagaliang.net.ApiException;
import com.solravo.gagaliang.net.CommonNetBean;
import com.solravo.gagaliang.net.PageBody;
import com.solravo.gagaliang.net.RxNetCallback;
import com.solravo.gagaliang.richtext.RichTextActivity;
import com.solravo.gagaliang.shopping.body.ShoppingBody;
import com.solravo.gagaliang.shopping.net.ShoppingDao;
import com.solravo.gagaliang.utils.AppManager;
import com.solravo.gagaliang.utils.GlideManager;
import com.solravo.gagaliang.utils.LogUtils;
import com.solravo.gagaliang.utils.ScreenUtils;
import com.solravo.gagaliang.utils.ToastUtil;
import com.solravo.gagaliang.view.utils.ItemDecorationUtils;
import com.solravo.gagaliang.view.utils.RoundBackgroundColorSpan;
import com.solravo.photopreview.ImagePagerActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.smtt.sdk.WebView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the loaded product in mCommodityInfo and its id in mCommodityId. Every network callback
 * writes back into these fields or into the bound views, so the views only reflect data after the
 * matching response has arrived.
 */
public class CommodityDetailsActivity extends BaseActivity {

    /**
     * Intent extra key for a serialized product object. When present, initData prefers it over
     * COMMODITY_ID.
     */
    private static final String COMMODITY_INFO = "COMMODITY_INFO";
    /**
     * Intent extra key for a bare product id. It is read as a long, and values of zero or below
     * close the screen.
     */
    private static final String COMMODITY_ID = "COMMODITY_ID";
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.srl_regresh)
    SmartRefreshLayout srlRegresh;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.nslv_content)
    NestedScrollView nslvContent;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.stl_sliding_tabs)
    SlidingTabLayout stlSlidingTabs;
    /**
     * Not bound by ButterKnife. onCreate looks it up by id after binding, so it is null until that
     * call.
     */
    Banner bannerAd;
    @BindView(R.id.tv_number_text)
    TextView tvNumberText;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_money_discount_price)
    TextView tvMoneyDiscountPrice;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.ll_bottom_layout)
    LinearLayout llBottomLayout;
    @BindView(R.id.tv_imei)
    TextView tvImei;
    @BindView(R.id.include_inspection_report)
    View includeInspectionReport;
    @BindView(R.id.rl_quality_inspection_report)
    RelativeLayout rlQualityInspectionReport;
    @BindView(R.id.ll_qir_top)
    LinearLayout llQirTop;
    @BindView(R.id.iv_img_seal)
    ImageView ivImgSeal;
    @BindView(R.id.tv_detection_result)
    TextView tvDetectionResult;
    @BindView(R.id.tv_machine_imei)
    TextView tvMachineImei;
    @BindView(R.id.tv_machine_model)
    TextView tvMachineModel;
    @BindView(R.id.tv_appearance_content)
    TextView tvAppearanceContent;
    @BindView(R.id.ll_function)
    LinearLayout llFunction;
    @BindView(R.id.tv_fun_pass_content)
    TextView tvFunPassContent;
    @BindView(R.id.tv_fun_not_pass_content)
    TextView tvFunNotPassContent;
    @BindView(R.id.ll_packing)
    LinearLayout llPacking;
    @BindView(R.id.tv_packing_pass_content)
    TextView tvPackingPassContent;
    @BindView(R.id.tv_packing_not_pass_content)
    TextView tvPackingNotPassContent;
    @BindView(R.id.rl_qir_personnel_info)
    RelativeLayout rlQirPersonnelInfo;
    @BindView(R.id.iv_image_portrait)
    ImageView ivImagePortrait;
    @BindView(R.id.tv_personnel_info_name)
    TextView tvPersonnelInfoName;
    @BindView(R.id.tv_personnel_info_position)
    TextView tvPersonnelInfoPosition;
    @BindView(R.id.tv_personnel_info_evaluate)
    TextView tvPersonnelInfoEvaluate;
    @BindView(R.id.ll_appearance)
    LinearLayout llAppearance;
    @BindView(R.id.ll_explanation)
    LinearLayout llExplanation;
    @BindView(R.id.tv_quality_inspection_process)
    TextView tvQualityInspectionProcess;
    @BindView(R.id.rl_quality_inspection_process)
    RelativeLayout rlQualityInspectionProcess;
    @BindView(R.id.iv_quality_inspection_process)
    ImageView ivQualityInspectionProcess;
    @BindView(R.id.wv_quality_inspection_process)
    WebView wvQualityInspectionProcess;
    @BindView(R.id.tv_service_guarantee)
    TextView tvServiceGuarantee;
    @BindView(R.id.rl_service_guarantee)
    RelativeLayout rlServiceGuarantee;
    @BindView(R.id.iv_service_guarantee)
    ImageView ivServiceGuarantee;
    @BindView(R.id.tv_common_problem)
    TextView tvCommonProblem;
    @BindView(R.id.rl_common_problem)
    RelativeLayout rlCommonProblem;
    @BindView(R.id.iv_common_problem)
    ImageView ivCommonProblem;
    /**
     * tl_quality_testing
     */
    private BaseParamAdapter adapter;
    @BindView(R.id.tl_quality_testing)
    RecyclerView tlQualityTesting;
    /**
     * Backing list passed once to BaseParamAdapter in initViews. setQualityData clears and refills
     * this same instance in place, so it must never be reassigned or the adapter would keep
     * showing the old list.
     */
    private List<CheckItemsBean> dtosBeans = new ArrayList<>();
    /**
     * Read from the "isOrderInto" extra. When true, the bottom purchase bar is hidden for the
     * whole life of the screen.
     */
    private boolean isOrderInto=false;

    @BindView(R.id.tv_explanation_title)
    TextView tvExplanationTitle;
    @BindView(R.id.tv_explanation_content)
    TextView tvExplanationContent;
    @BindView(R.id.tv_more_config)
    TextView tvMoreConfig;
    @BindView(R.id.tv_quality_testing)
    TextView tvQualityTesting;
    @BindView(R.id.v_red_line)
    View vRedLine;
    @BindView(R.id.ll_testing_content)
    LinearLayout llTestingContent;
    @BindView(R.id.rv_fun_info)
    RecyclerView rvFunInfo;
    @BindView(R.id.rv_packing_info)
    RecyclerView rvPackingInfo;
    @BindView(R.id.rv_friend_evaluation)
    RecyclerView rvFriendEvaluation;
    @BindView(R.id.rv_real_machine_real_shot)
    RecyclerView rvRealMachineRealShot;
    @BindView(R.id.tv_real_machine_real_shot)
    TextView tvRealMachineRealShot;
    @BindView(R.id.rl_real_machine_real_shot)
    RelativeLayout rlRealMachineRealShot;
    @BindView(R.id.tv_friend_evaluation)
    TextView tvFriendEvaluation;
    @BindView(R.id.rl_friend_evaluation)
    RelativeLayout rlFriendEvaluation;

    ImageItemAdapter mImageItemAdapter;
    EvaluateItemAdapter mEvaluateItemAdapter;
    private DetailseTestingItemAdapter mFunTestingAdapter;
    private DetailseTestingItemAdapter mPackingTestingAdapter;
    private LaunchMainAdapter mLaunchMainAdapter;
    /**
     * Index of the currently highlighted tab, from 0 to 3, shared by the tab tap listener and the
     * scroll-driven setCuTabLocation. Both return early when asked for the position already stored
     * here, which avoids redundant scrolls and page changes.
     */
    private int mTabPosition = 0;
    /**
     * Scroll target of the last tab tap: the section top minus the tab strip height. The scroll
     * listener compares scrollY against it to tell when the programmatic scroll has reached its
     * destination.
     */
    private int mContentLocation = 0;

    /**
     * While true, scroll events do not recompute the selected tab, so a tap-driven scroll is not
     * overridden midway by the sections it passes through.
     */
    private boolean isTabClick = false;   //是否为点击tab滑动

    /**
     * -1 until a product id is known. It is replaced from the intent in initData and again from
     * each loaded product in setDataView.
     */
    private long mCommodityId = -1;

    private GivePartsDataBean.GiveParts mGiveParts;
    private RichTextDataBean.RichText mWarrantyRule;
    private RichTextDataBean.RichText mFamiliarProblem;
    private ClassifyPhoneListDataBean.BussDataBean mCommodityInfo; // 商品
    /**
     * Carousel URLs of the current product. The banner, the real-shot list and the full-screen
     * preview opened on a banner tap all read this one list.
     */
    private List<String> mImgUrlList = new ArrayList<>();
    /**
     * Mirrors the server's favorite flag after each product load. It is flipped only by a
     * successful add or delete response, and decides whether a tap on tv_collection adds or
     * removes the favorite.
     */
    private boolean isCollection = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife must bind before any helper touches a view. Even when initData calls
        // finish(), initListener and setBannerHeight still run, because finish() does not stop
        // onCreate.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.details_activity_commodity_details);
        ButterKnife.bind(this);

        bannerAd = findViewById(R.id.banner_ad);

        initViews();
        initData();
        initListener();
        setBannerHeight();


    }

    /**
     * Makes the banner a square as wide as the screen. For a 1080 px wide screen the banner
     * becomes 1080 x 1080. The cast requires the banner's parent to be a RelativeLayout.
     */
    private void setBannerHeight() {

        int width = ScreenUtils.getScreenWidth(this);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bannerAd.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width;
        bannerAd.setLayoutParams(layoutParams);
    }

    /**
     * Wires every list to its adapter and layout manager, and leaves the tab strip hidden until
     * the user scrolls.
     */
    private void initViews() {
        //质检报告
        tlQualityTesting.setLayoutManager(new LinearLayoutManager(this));

        adapter = new BaseParamAdapter(this, dtosBeans);
        tlQualityTesting.setAdapter(adapter);

        isOrderInto=getIntent().getBooleanExtra("isOrderInto",false);
       if(isOrderInto){
           llBottomLayout.setVisibility(View.GONE);
       }


        // The two testing adapters start empty. setQualityInspectionView fills them once a product
        // with an inspection report arrives.
        mFunTestingAdapter = new DetailseTestingItemAdapter(mContext);
        mPackingTestingAdapter = new DetailseTestingItemAdapter(mContext);
        int sceenWidth = ScreenUtils.getScreenWidth(this);
        // Real-shot images are sized to the screen width in both dimensions, matching the square
        // banner.
        mImageItemAdapter = new ImageItemAdapter(sceenWidth, sceenWidth, mContext);
        mImageItemAdapter.setScaleType(ImageView.ScaleType.FIT_XY);
        mEvaluateItemAdapter = new EvaluateItemAdapter(this);
        mEvaluateItemAdapter.setIsDetail(true);
        // The four tab fragments exist only to give the ViewPager four pages. The tab strip is
        // bound to that pager, so the titles below must stay in the same order as the sections
        // they scroll to: product, quality, real shots, reviews.
        mLaunchMainAdapter = new LaunchMainAdapter(getSupportFragmentManager());
        mLaunchMainAdapter.addFragment(TabFragment.newInstance());
        mLaunchMainAdapter.addFragment(TabFragment.newInstance());
        mLaunchMainAdapter.addFragment(TabFragment.newInstance());
        mLaunchMainAdapter.addFragment(TabFragment.newInstance());
        viewPager.setAdapter(mLaunchMainAdapter);
        stlSlidingTabs.setViewPager(viewPager, new String[]{getString(R.string.parts_commodity_commodity), getString(R.string.parts_commodity_quality), getString(R.string.parts_commodity_real_shooting), getString(R.string.parts_commodity_evaluate)});

        stlSlidingTabs.setVisibility(View.GONE);

        rvFunInfo.setLayoutManager(new LinearLayoutManager(mContext));
        rvPackingInfo.setLayoutManager(new LinearLayoutManager(mContext));
        rvPackingInfo.setAdapter(mPackingTestingAdapter);
        rvFunInfo.setAdapter(mFunTestingAdapter);

        rvFriendEvaluation.setLayoutManager(new LinearLayoutManager(mContext));
        rvFriendEvaluation.setAdapter(mEvaluateItemAdapter);

        rvRealMachineRealShot.setLayoutManager(new LinearLayoutManager(mContext));
        rvRealMachineRealShot.setAdapter(mImageItemAdapter);

        new ItemDecorationUtils.Builder(mContext).setColorId(R.color.white).setDividerType(ItemDecorationUtils.VERTICAL).setItemDecoration(rvRealMachineRealShot);

        // Adds strike-through to the old price. The OR keeps any paint flags already set on the
        // text.
        tvMoney.getPaint().setFlags(tvMoney.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        ivMore.setVisibility(View.VISIBLE);
        ivMore.setImageResource(R.drawable.share_ic);
        // Only pull-to-refresh is used here; the load-more footer is turned off.
        srlRegresh.setEnableLoadMore(false);

        // Shows a count of zero until getProductEvaluateCount replaces it after the product loads.
        tvFriendEvaluation.setText(getString(R.string.details_friend_evaluation, "0"));
    }

    /**
     * A serialized product takes precedence over a bare id. A missing object, an id of zero or
     * below, or neither extra closes the screen and skips the side requests. The autoRefresh calls
     * start the pull-to-refresh, and the refresh listener installed in initListener is what
     * actually fetches the product.
     */
    private void initData() {
        if (getIntent().hasExtra(COMMODITY_INFO)) {
            // The passed object only supplies the id here. The views are filled from the freshly
            // fetched copy in getProductInfo, not from this one.
            mCommodityInfo = (ClassifyPhoneListDataBean.BussDataBean) getIntent().getSerializableExtra(COMMODITY_INFO);
            if (mCommodityInfo == null) {
                finish();
                return;
            }
            mCommodityId = mCommodityInfo.getId();
            srlRegresh.autoRefresh();
        } else if (getIntent().hasExtra(COMMODITY_ID)) {
            mCommodityId = getIntent().getLongExtra(COMMODITY_ID, -1);
            if (mCommodityId <= 0) {
                finish();
                return;
            }
            srlRegresh.autoRefresh();
        } else {
            finish();
            return;
        }

        // These four requests do not depend on the product, so they start at once. getGiveParts
        // also runs again on every refresh.
        getGiveParts();
        getFamiliarProblem();
        getQualityInspection();
        getWarrantyRule();
    }

    /**
     * 设置界面数据
     */
    private void setDataView() {
        // Called after each successful product fetch. It resets all product-bound views, so a
        // refresh fully replaces the previous product's text, images, report and reviews.
        if (mCommodityInfo == null) {
            return;
        }
        mCommodityId = mCommodityInfo.getId();

        initBannerData();

        // Runs after initBannerData. When the product has no carousel list, initBannerData returns
        // early, and this still reloads the real-shot list from whatever mImgUrlList already held.
        mImageItemAdapter.getDatas().clear();
        mImageItemAdapter.addAllNotifyChanged(mImgUrlList);

        tvNumberText.setText(getString(R.string.acitvities_number_text, mCommodityInfo.getProductCode()));
        tvTitle.setText(mCommodityInfo.getProductName());
        tvMoneyDiscountPrice.setText(getString(R.string.index_parts_money, "" + mCommodityInfo.getSalePrice()));
        tvMoney.setText(getString(R.string.index_parts_money, "" + mCommodityInfo.getOldPrice()));
        tvImei.setText(getString(R.string.details_imei, mCommodityInfo.getSerialNumberIMEI()));
        // Takes the favorite state from the server on every load, which discards any local toggle
        // made before the refresh.
        isCollection = mCommodityInfo.isIsCollected();
        tvTitleContent.setText(mCommodityInfo.getProductName());
        switchCollectionView();
        setQualityData();
        setQualityInspectionView();
        // Both review requests read category ids from mCommodityInfo, so they are only safe after
        // the null check at the top of this method.
        getProductEvaluateCount();
        getProductEvaluateDatas();
    }
    //设置质检的单独数据

    private void setQualityData() {
        // Empties the list even when the new product has no inspection data, so parameters from a
        // previous product never linger.
        dtosBeans.clear();
        if (mCommodityInfo.getQualityInspectionDTO() != null
                && mCommodityInfo.getQualityInspectionDTO().getBaseParamList() != null) {
            dtosBeans.addAll(mCommodityInfo.getQualityInspectionDTO().getBaseParamList());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 初始化ad
     */
    private void initBannerData() {
        // Without a carousel list, the URL list, the image adapter and the banner all keep their
        // previous contents.
        if (null == mCommodityInfo || mCommodityInfo.getCarouselImageUrlList() == null) {
            return;
        }

        // Only the file URL of each carousel entry is kept, in the same order the server sent
        // them.
        mImgUrlList.clear();
        for (ClassifyPhoneListDataBean.BussDataBean.CarouselImageUrlListBean carouselImageUrlListBean : mCommodityInfo.getCarouselImageUrlList()  ) {
            mImgUrlList.add(carouselImageUrlListBean.getFileUrl());
        }

        mImageItemAdapter.getDatas().clear();
        mImageItemAdapter.addAllNotifyChanged(mImgUrlList);

        initBannerView();
    }

    /**
     * 初始化广告栏
     */
    private void initBannerView() {
        // With no URLs the banner is never configured or started, so it stays empty.
        if (mImgUrlList.size() == 0) {
            return;
        }
        // 设置banner样式
        bannerAd.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        // 设置图片加载器
        bannerAd.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // 全屏显示
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                GlideManager.loadUrl(path, imageView, R.drawable.banner_da, R.drawable.banner_da);
            }
        });
        // 设置banner动画效果
        bannerAd.setBannerAnimation(Transformer.Default);
        // 设置图片集合
        bannerAd.setImages(mImgUrlList);
        // 设置自动轮播
        bannerAd.isAutoPlay(true);
        // 设置轮播时间
        bannerAd.setDelayTime(3000);
        // 设置指示器位置
        bannerAd.setIndicatorGravity(BannerConfig.CENTER);

        // banner设置方法全部调用完毕时最后调用
        bannerAd.start();
    }

    /**
     * 设置检测结果
     *
     * @param checkResult 检测结果
     */
    private void setDetectionResultText(String checkResult) {
        // Combines the label and the result, separated by two spaces, into one string, then styles
        // part of it with a rounded green background and white text.
        String result = getString(R.string.details_detection_result) + "  ";
        StringBuffer sb = new StringBuffer(result).append(checkResult);
        SpannableString spannableString = new SpannableString(sb);
        RoundBackgroundColorSpan roundBackgroundColorSpan1 = new RoundBackgroundColorSpan(
                getResources().getColor(R.color.green_54b346),
                getResources().getColor(R.color.white),
                getResources().getDimensionPixelOffset(R.dimen.x6),
                getResources().getDimensionPixelOffset(R.dimen.x20));
        // The span always covers characters 0 to 4, which are the first four characters of the
        // label string. If the label's translation changes length, the highlighted range does not
        // follow it.
        spannableString.setSpan(roundBackgroundColorSpan1, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvDetectionResult.setText(spannableString);
    }

    /**
     * With no inspection report the whole report block becomes INVISIBLE, which keeps its space in
     * the layout, and none of the fields below are touched.
     */
    private void setQualityInspectionView() {
        if (null == mCommodityInfo || mCommodityInfo.getQualityInspectionDTO() == null) {
            includeInspectionReport.setVisibility(View.INVISIBLE);
            return;
        } else {
            includeInspectionReport.setVisibility(View.VISIBLE);
        }
        ClassifyPhoneListDataBean.BussDataBean.QualityInspectionDTOBean qualityInspectionDTO = mCommodityInfo.getQualityInspectionDTO();
        setDetectionResultText(mCommodityInfo.getQualityInspectionDTO().getCheckResult());
        //检测人员的信息
        GlideManager.loadAvatarUrl(qualityInspectionDTO.getInspectorImageUrl(), ivImagePortrait, R.drawable.mine_da);       //检察人员的头像
        tvPersonnelInfoName.setText(qualityInspectionDTO.getInspectorName());         //检察人员
        tvPersonnelInfoPosition.setText(qualityInspectionDTO.getInspectorIntroduction());                  //检察人员的介绍
        // Satisfaction is a fraction turned into a whole percentage by truncation. For example,
        // 0.956 becomes 95.6, which is cast to 95 and shown as "95%".
        int i = (int) (qualityInspectionDTO.getSatisfaction()*100);
        tvPersonnelInfoEvaluate.setText(getString(R.string.details_evaluate, "" + qualityInspectionDTO.getCheckCount(), i+"%"));         //好评率
//        手机的具体信息
        tvMachineImei.setText(getString(R.string.details_imei2, mCommodityInfo.getSerialNumberIMEI()));                      //imei
        tvMachineModel.setText(getString(R.string.details_machine_model, mCommodityInfo.getCategoryName()));             //机型
        //        外观
        tvAppearanceContent.setText(mCommodityInfo.getQualityInspectionDTO().getFunctionCheck());
        //功能
        tvFunPassContent.setText(getString(R.string.details_fun_pass, "" + qualityInspectionDTO.getFunctionPass()));
        // The "not passed" row appears only for a positive count. A count of zero or below hides
        // the row entirely.
        if (qualityInspectionDTO.getFunctionNotPass() > 0) {
            tvFunNotPassContent.setVisibility(View.VISIBLE);
            tvFunNotPassContent.setText(getString(R.string.details_fun_not_pass, "" + qualityInspectionDTO.getFunctionNotPass()));
        } else {
            tvFunNotPassContent.setVisibility(View.GONE);
        }
//        商品包装信息
        tvPackingPassContent.setText(getString(R.string.details_fun_pass, "" + qualityInspectionDTO.getPackPass()));
        if (qualityInspectionDTO.getPackNotPass() > 0) {
            tvPackingNotPassContent.setVisibility(View.VISIBLE);
            tvPackingNotPassContent.setText(getString(R.string.details_fun_not_pass, "" + qualityInspectionDTO.getPackNotPass()));
        } else {
            tvPackingNotPassContent.setVisibility(View.GONE);
        }
//        功能检测项  清空数据并重新设置
        mFunTestingAdapter.getDatas().clear();
        if (qualityInspectionDTO.getFunctionItemGroups() != null) {
            mFunTestingAdapter.addAllNotifyChangeds(qualityInspectionDTO.getFunctionItemGroups());
        }
//        包装检测项   清空数据并重新设置
        mPackingTestingAdapter.getDatas().clear();
        if (qualityInspectionDTO.getPackParamList() != null) {
            mPackingTestingAdapter.addAllNotifyChanged(qualityInspectionDTO.getPackParamList());
        }
    }

    /**
     * Connects tab taps to scrolling, scrolling back to tab selection and strip opacity,
     * pull-to-refresh to the product fetch, and banner taps to the full-screen image viewer.
     */
    private void initListener() {
        stlSlidingTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                LogUtils.i(TAG, "选中：" + position);
                // A tap on the tab that is already selected does nothing.
                if (mTabPosition == position) {
                    return;
                }
                mTabPosition = position;
                isTabClick = true;

                int y = 0;
                // Tab 0 scrolls to the top and hides the strip again, since the strip only shows
                // after scrolling.
                if (position == 0) {
                    y = 0;
                    stlSlidingTabs.setVisibility(View.GONE);
                } else if (position == 1) {
                    y = (int) tvQualityTesting.getY();
                } else if (position == 2) {
                    y = (int) rlRealMachineRealShot.getY();
                } else if (position == 3) {
                    y = (int) rlFriendEvaluation.getY();
                }
                // Saves the target offset so the scroll listener knows when the tap-driven scroll
                // is done. Subtracting the strip height makes the section land just below the
                // strip.
                mContentLocation = y - stlSlidingTabs.getHeight();
                // Both calls move by the same delta, which is the target minus the current scroll.
                // For example, with a section at y=1500, scrollY=200 and a 100 px strip, the delta
                // is 1200 and mContentLocation is 1400.
                nslvContent.fling(y - nslvContent.getScrollY() - stlSlidingTabs.getHeight());
                nslvContent.smoothScrollBy(0, y - nslvContent.getScrollY() - stlSlidingTabs.getHeight());
            }

            @Override
            public void onTabReselect(int position) {
                LogUtils.i(TAG, "选中2：" + position);
            }
        });
        // View.setOnScrollChangeListener exists only from API 23. On older versions no scroll
        // listener is registered, so nothing here reveals the strip or syncs it to scrolling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            nslvContent.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (!isTabClick) {
                        setSelectTab(scrollY);
                    } else if (oldScrollY - scrollY > 0) {          // 向下
                        if (scrollY <= mContentLocation) {
                            isTabClick = false;
                        }
                    } else {                                        // 向上
                        if (scrollY >= mContentLocation) {
                            isTabClick = false;
                        }
                    }

                    // The strip fades in as the quality section approaches. For example, with
                    // scrollY=300, a 100 px strip and the quality title at y=800, the alpha is
                    // 400/800 = 0.5.
                    float alpha = (float) (scrollY + stlSlidingTabs.getHeight()) / tvQualityTesting.getY();
                    stlSlidingTabs.setAlpha(alpha);
                }
            });
        }

        srlRegresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Re-fetches the product by the current id. setDataView then redraws everything on
                // success.
                getProductInfo(mCommodityId);
                getGiveParts();
            }
        });

        bannerAd.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Opens the preview at the tapped index of the same URL list the banner displays.
                ImagePagerActivity.startActivity(mContext, mImgUrlList, position, true, true);
            }
        });
    }

    // 设置选中tab
    private void setSelectTab(int scrollY) {
        // The strip is hidden within the first 10 px of scroll and shown beyond that.
        if (scrollY < 10) {
            stlSlidingTabs.setVisibility(View.GONE);
        } else {
            stlSlidingTabs.setVisibility(View.VISIBLE);
        }

        // Chooses the last section whose top, minus the strip height, is at or above the current
        // offset. The checks run in page order, so the first match wins, and anything past the
        // real-shot section counts as reviews.
        if (scrollY <= (int) tvQualityTesting.getY() - stlSlidingTabs.getHeight()) {
            setCuTabLocation(0);
        } else if (scrollY <= (int) rlRealMachineRealShot.getY() - stlSlidingTabs.getHeight()) {
            setCuTabLocation(1);
        } else if (scrollY <= (int) rlFriendEvaluation.getY() - stlSlidingTabs.getHeight()) {
            setCuTabLocation(2);
        } else {
            setCuTabLocation(3);
        }
    }

    private void setCuTabLocation(int position) {
        if (mTabPosition == position) {
            return;
        }
        // The position is stored before the pager moves, so if the strip reports a selection of
        // this same position, onTabSelect returns early and does not start a scroll.
        mTabPosition = position;
        viewPager.setCurrentItem(position);
    }

    @OnClick({2131230997, 2131231000, 2131231526, 2131231483, 2131231462, 2131231583, 2131230832, 2131230842,
            2131231105, 2131231116, 2131231266, 2131231253, 2131231247, 2131231271, 2131231264, 2131231103, 2131230838})
    public void onViewClicked(View view) {
        // Dispatches all bound clicks by view id. Actions that touch the account, such as share,
        // favorite, cart and purchase, send a logged-out user to the login screen instead.
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivMore:
                if (!UserUtils.isLogin(this)) {
                    LaunchLoginActivity.goToLanchLogin(this);
                    return;
                }
                ShareFriendsActivity.goToShareFriends(mContext);
                break;
            case R.id.ll_explanation:
                // Gift-part details open only after getGiveParts has succeeded; until then the
                // user gets a toast. The warranty and FAQ rows below do nothing at all until their
                // data loads.
                if (mGiveParts == null) {
                    ToastUtil.showLongToast(R.string.details_give_parts_null);
                    return;
                }
                RichTextActivity.goToRichText(mContext, mGiveParts.getTitle(), mGiveParts.getContent());
                break;
            case R.id.rl_service_guarantee:
                if (mWarrantyRule == null) {
                    return;
                }
                RichTextActivity.goToRichText(mContext, getString(R.string.details_service_guarantee), mWarrantyRule.getContent());
                break;
            case R.id.rl_common_problem:
                if (mFamiliarProblem == null) {
                    return;
                }
                RichTextActivity.goToRichText(mContext, getString(R.string.details_common_problem), mFamiliarProblem.getContent());
                break;
            case R.id.ll_function:
                // Tapping the header toggles the detail list between GONE and VISIBLE.
                if (rvFunInfo.getVisibility() == View.GONE) {
                    rvFunInfo.setVisibility(View.VISIBLE);
                } else {
                    rvFunInfo.setVisibility(View.GONE);
                }
                rvFunInfo.clearFocus();
                rvPackingInfo.clearFocus();
                break;
            case R.id.ll_packing:
                if (rvPackingInfo.getVisibility() == View.GONE) {
                    rvPackingInfo.setVisibility(View.VISIBLE);
                } else {
                    rvPackingInfo.setVisibility(View.GONE);
                }
                rvPackingInfo.clearFocus();
                rvFunInfo.clearFocus();
                break;
            case R.id.btn_copy_imei:
                // The success toast needs both a loaded product and a copy that did not throw.
                // Either failure shows the error toast.
                if (mCommodityInfo != null && copy(mCommodityInfo.getSerialNumberIMEI())) {
                    ToastUtil.showLongToast(R.string.details_copy_su);
                } else {
                    ToastUtil.showLongToast(R.string.details_copy_er);
                }
                break;
            case R.id.tv_more_config:
                // A null or empty config list shows a toast instead of an empty dialog.
                if (mCommodityInfo == null || mCommodityInfo.getConfigGroups() == null || mCommodityInfo.getConfigGroups().size() <= 0) {
                    ToastUtil.showLongToast(R.string.details_more_config_null);
                    return;
                }
                new DetailsConfigDialog.Builder(mContext).setData(mCommodityInfo.getConfigGroups()).create().show();
                break;
            case R.id.tv_shopping_cart:
                // Navigation to the cart page happens only when AppManager.notFinishActivity
                // returns true for LaunchMainActivity.
                if (AppManager.getAppManager().notFinishActivity(LaunchMainActivity.class)) {
                    LaunchMainActivity.goToLaunchMain(mContext, LaunchMainActivity.SHOW_PAGE_SHOPPING_CART);
                }
                break;
            case R.id.rl_friend_evaluation:
                if (mCommodityInfo == null) {
                    break;
                }
                // Passes mCommodityId together with the product's category ids, which are the same
                // values used for the review count and the two-item preview.
                EvaluateActivity.goToEvaluate(mContext, mCommodityId, mCommodityInfo.getCategoryId(), mCommodityInfo.getCategoryParentId());
                break;
            case R.id.tv_collection:      //点击收藏
                if (!UserUtils.isLogin(this)) {
                    LaunchLoginActivity.goToLanchLogin(this);
                    return;
                }
                // Calls add or delete based on the cached flag. The flag changes only when the
                // server confirms the action.
                if (isCollection) {
                    delColllection();
                } else {
                    addColllection();
                }
                break;
            case R.id.btn_add_shopping_cart:
                if (!UserUtils.isLogin(this)) {
                    LaunchLoginActivity.goToLanchLogin(this);
                    return;
                }
                addShoppingCart();
                break;
            case R.id.btn_immediate_purchase:
                // When no product is loaded, this also opens the login screen, even for a user who
                // is already logged in.
                if (!UserUtils.isLogin(this) || mCommodityInfo == null) {
                    LaunchLoginActivity.goToLanchLogin(this);
                    return;
                }

                // The purchase dialog is fixed at a quantity of 1, with the count selector hidden.
                new PurchaseDialog.Builder(mContext)
                        .setCountNum(1)
                        .setImgUrl(mCommodityInfo.getCoverImageUrl())
                        .setTitle(mCommodityInfo.getProductName())
                        .setShowSetNumView(false)
                        .setMoney(mCommodityInfo.getSalePrice() + "")
                        .setPositiveClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog must tag the clicked view with a String[] whose first
                                // element is the numeric quantity. A non-numeric value makes
                                // Integer.valueOf throw.
                                String[] split = (String[]) v.getTag();
                                int productCount = Integer.valueOf(split[0]);
                                ConfirmOrderActivity.goToConfirmOrder(mContext, productCount, mCommodityInfo.getId());
                            }
                        })
                        .create()
                        .show();
                break;
            case R.id.tv_customer_service:
                ArtificialCustomerServiceActivity.goTortificialCustomerService(this);
                break;
            default:
                break;
        }
    }

    /**
     * Copies the text to the system clipboard as plain text. Any exception becomes false, and the
     * caller turns that into the error toast.
     */
    private boolean copy(String imei) {
        try {
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", imei));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 获取商品详情
     *
     * @param commodityId 商品id
     */
    private void getProductInfo(long commodityId) {
        // Any result code other than 200, and any network error, ends the refresh as failed and
        // leaves the current views unchanged. Every path calls finishRefresh, so the pull
        // indicator never stays spinning.
        IndexDao.getInstance().productInfo(mContext, commodityId, new RxNetCallback<ClassifyPhoneDataBean>() {
            @Override
            public void onSuccess(ClassifyPhoneDataBean classifyPhoneDataBean) {
                if (200 == classifyPhoneDataBean.getResultCode()) {
                    srlRegresh.finishRefresh(true);
                    // Replaces whatever product the intent supplied with the server's copy before
                    // redrawing.
                    mCommodityInfo = classifyPhoneDataBean.getBussData();
                    setDataView();
                } else {
                    srlRegresh.finishRefresh(false);
                }
            }

            @Override
            public void onError(ApiException e) {
                srlRegresh.finishRefresh(false);
            }
        });
    }

    /**
     * 获取赠送配件
     */
    private void getGiveParts() {
        DetailsDao.getInstance().getGiveParts(mContext, new RxNetCallback<GivePartsDataBean>() {
            @Override
            public void onSuccess(GivePartsDataBean givePartsDataBean) {
                if (200 == givePartsDataBean.getResultCode()) {
                    // A null business payload leaves the gift-parts text unchanged. The null check
                    // keeps the string concatenation from showing "null".
                    mGiveParts = givePartsDataBean.getBussData();
                    if (mGiveParts != null) {
                        tvExplanationContent.setText("" + mGiveParts.getTitle());
                    }
                } else {
                    LogUtils.i(TAG, "" + givePartsDataBean.getErrMsg());
                }
            }

            @Override
            public void onError(ApiException e) {
                LogUtils.e(TAG, "" + e.getMessage());
            }
        });
    }

    /**
     * 获取检测流程
     */
    private void getQualityInspection() {
        DetailsDao.getInstance().getQualityInspection(mContext, new RxNetCallback<CommonNetBean<String>>() {
            @Override
            public void onSuccess(CommonNetBean<String> bean) {
                if (200 == bean.getResultCode()) {
                    // The payload is used directly as the image URL for the inspection-process
                    // picture.
                    GlideManager.loadRoundUrl(bean.getBussData(), ivQualityInspectionProcess, R.drawable.banner_da, 0);
                } else {
                    LogUtils.i(TAG, "" + bean.getErrMsg());
                }
            }

            @Override
            public void onError(ApiException e) {
                LogUtils.e(TAG, "" + e.getMessage());
            }
        });
    }

    /**
     * 获取服务保障
     */
    private void getWarrantyRule() {
        DetailsDao.getInstance().getWarrantyRule(mContext, new RxNetCallback<RichTextDataBean>() {
            @Override
            public void onSuccess(RichTextDataBean richTextDataBean) {
                if (200 == richTextDataBean.getResultCode()) {
                    // The rule is stored so that a tap on the warranty row can open its content.
                    // Its cover image is shown here.
                    mWarrantyRule = richTextDataBean.getBussData();
                    GlideManager.loadUrl(mWarrantyRule.getCoverImg(), ivServiceGuarantee, R.drawable.banner_da, R.drawable.banner_da);
                } else {
                    LogUtils.i(TAG, "" + richTextDataBean.getErrMsg());
                }
            }

            @Override
            public void onError(ApiException e) {
                LogUtils.e(TAG, "" + e.getMessage());
            }
        });
    }

    /**
     * 获取常见问题
     */
    private void getFamiliarProblem() {
        DetailsDao.getInstance().getFamiliarProblem(mContext, new RxNetCallback<RichTextDataBean>() {
            @Override
            public void onSuccess(RichTextDataBean richTextDataBean) {
                if (200 == richTextDataBean.getResultCode()) {
                    // Stored so a tap on the FAQ row can open the rich-text content.
                    mFamiliarProblem = richTextDataBean.getBussData();
                    GlideManager.loadUrl(mFamiliarProblem.getCoverImg(), ivCommonProblem, R.drawable.banner_da, R.drawable.banner_da);
                } else {
                    LogUtils.i(TAG, "" + richTextDataBean.getErrMsg());
                }
            }

            @Override
            public void onError(ApiException e) {
                LogUtils.e(TAG, "" + e.getMessage());
            }
        });
    }

    /**
     * 获取好友评论数
     */
    private void getProductEvaluateCount() {
        EvaluateDao.getInstance().getProductEvaluateCount(mContext, mCommodityInfo.getCategoryId(), mCommodityInfo.getCategoryParentId(), new RxNetCallback<CommonNetBean<Integer>>() {
            @Override
            public void onSuccess(CommonNetBean<Integer> bean) {
                if (200 == bean.getResultCode()) {
                    // Formats the returned number into the review header, replacing the "0" set in
                    // initViews.
                    tvFriendEvaluation.setText(getString(R.string.details_friend_evaluation, String.valueOf(bean.getBussData())));
                } else {
                    LogUtils.e(TAG, "" + bean.getErrMsg());
                }
            }

            @Override
            public void onError(ApiException e) {
                LogUtils.e(TAG, "" + e.getMessage());
            }
        });
    }

    /**
     * 获取好友评论
     */
    private void getProductEvaluateDatas() {
        PageBody body = new PageBody();
        // Requests only two reviews for the preview. The full list opens through EvaluateActivity.
        body.setPageSize(2);
        body.setProductId(mCommodityId);
        body.setCategoryId(mCommodityInfo.getCategoryId());
        body.setCategoryParentId(mCommodityInfo.getCategoryParentId());
        EvaluateDao.getInstance().getProductEvaluateDatas(mContext, body, new RxNetCallback<EvaluateListDataBean>() {
            @Override
            public void onSuccess(EvaluateListDataBean bean) {
                if (200 == bean.getResultCode()) {
                    // onDestroy nulls this adapter, so a response that arrives after the screen is
                    // gone is dropped here.
                    if (mEvaluateItemAdapter == null) {
                        return;
                    }
                    // Clearing first keeps repeated refreshes from stacking duplicate reviews.
                    mEvaluateItemAdapter.getDatas().clear();
                    mEvaluateItemAdapter.addAllNotifyChanged(bean.getBussData());
                } else {
                    LogUtils.e(TAG, "" + bean.getErrMsg());
                }
            }

            @Override
            public void onError(ApiException e) {
                LogUtils.e(TAG, "" + e.getMessage());
            }
        });
    }


    /**
     * 切换收藏图标颜色
     */
    private void switchCollectionView() {
        if (isCollection) {
            // Index 1 of getCompoundDrawables is the top drawable, so the layout must give
            // tv_collection a drawableTop. The SRC_ATOP filter tints it red for a favorite and
            // gray otherwise.
            Drawable drawable = tvCollection.getCompoundDrawables()[1];
            drawable.setColorFilter(getResources().getColor(R.color.red_ff00), PorterDuff.Mode.SRC_ATOP);
        } else {
            Drawable drawable = tvCollection.getCompoundDrawables()[1];
            drawable.setColorFilter(getResources().getColor(R.color.gray_99), PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * 添加商品收藏
     */
    private void addColllection() {
        // Adds the current mCommodityId to favorites under the stored session. Only a 200 result
        // with a true payload sets the flag and recolors the icon. Any other result only shows a
        // toast.
        CollectionBody body = new CollectionBody(mCommodityId);
        String sessionId = UserUtils.getSessionId();
        CollectionDao.getInstance().addColllection(mContext, sessionId, body, new RxNetCallback<CommonNetBean<Boolean>>() {
            @Override
            public void onSuccess(CommonNetBean<Boolean> bean) {
                if (200 == bean.getResultCode()) {
                    if (bean.getBussData()) {
                        ToastUtil.showLongToast(R.string.collection_add_su);
                        isCollection = true;
                        switchCollectionView();
                    } else {
                        ToastUtil.showLongToast(R.string.collection_add_er);
                    }
                } else {
                    ToastUtil.showLongToast("" + bean.getErrMsg());
                }
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.showLongToast(getString(R.string.net_error, "" + e.getMessage()));
            }
        }, true);
    }

    /**
     * 取消商品收藏
     */
    private void delColllection() {
        // Removes the favorite by product id. It uses the same success rule as addColllection, but
        // clears the flag instead of setting it.
        String sessionId = UserUtils.getSessionId();
        CollectionDao.getInstance().deleteCollectionProductId(mContext, sessionId, mCommodityId,new RxNetCallback<CommonNetBean<Boolean>>() {
            @Override
            public void onSuccess(CommonNetBean<Boolean> bean) {
                if (200 == bean.getResultCode()) {
                    if (bean.getBussData()) {
                        ToastUtil.showLongToast(R.string.collection_cancel_su);
                        isCollection = false;
                        switchCollectionView();
                    } else {
                        ToastUtil.showLongToast(R.string.collection_cancel_er);
                    }
                } else {
                    ToastUtil.showLongToast("" + bean.getErrMsg());
                }
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.showLongToast(getString(R.string.net_error, "" + e.getMessage()));
            }
        }, true);
    }


    /**
     * 把商品加入购物车
     */
    private void addShoppingCart() {
        // Adds the current product to the cart, built from the value 1 and the product id. Unlike
        // favoriting, success does not change any local state; it only shows a toast.
        ShoppingBody body = new ShoppingBody(1, mCommodityId);
        String sessionId = UserUtils.getSessionId();
        ShoppingDao.getInstance().addShoppingCart(mContext, sessionId, body, new RxNetCallback<CommonNetBean<Boolean>>() {
            @Override
            public void onSuccess(CommonNetBean<Boolean> bean) {
                if (200 == bean.getResultCode()) {
                    if (bean.getBussData()) {
                        ToastUtil.showLongToast(R.string.shopping_cart_add_su);
                    } else {
                        ToastUtil.showLongToast(R.string.shopping_cart_add_er);
                    }
                } else {
                    ToastUtil.showLongToast("" + bean.getErrMsg());
                }
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.showLongToast(getString(R.string.net_error, "" + e.getMessage()));
            }
        }, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The product object travels as a Serializable extra. The detail screen still re-fetches it by
     * id before showing anything.
     */
    public static void goToCommodityDetails(Context context, ClassifyPhoneListDataBean.BussDataBean commodityInfo) {
        Intent intent = new Intent(context, CommodityDetailsActivity.class);
        intent.putExtra(COMMODITY_INFO, commodityInfo);
        context.startActivity(intent);
    }

    /**
     * Opens the screen from an id alone. An id of zero or below makes initData close the screen at
     * once.
     */
    public static void goToCommodityDetails(Context context, long commodityId) {
        Intent intent = new Intent(context, CommodityDetailsActivity.class);
        intent.putExtra(COMMODITY_ID, commodityId);
        context.startActivity(intent);
    }


    /**
     * Same as the id-only overload, but can also hide the bottom purchase bar.
     */
    public static void goToCommodityDetails(Context context, long commodityId,boolean isOrderInto) {
        Intent intent = new Intent(context, CommodityDetailsActivity.class);
        intent.putExtra(COMMODITY_ID, commodityId);
        intent.putExtra("isOrderInto", isOrderInto);
        context.startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases each adapter after super.onDestroy(). Nulling the fields afterwards lets the
        // review callback detect a destroyed screen through its null check.
        mLaunchMainAdapter.release();
        mEvaluateItemAdapter.release();
        mImageItemAdapter.release();
        mFunTestingAdapter.release();
        mPackingTestingAdapter.release();

        mLaunchMainAdapter = null;
        mEvaluateItemAdapter = null;
        mImageItemAdapter = null;
        mFunTestingAdapter = null;
        mPackingTestingAdapter = null;
    }

}
