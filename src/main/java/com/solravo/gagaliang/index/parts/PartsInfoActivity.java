/*
 * Shows one accessory product and lets a logged-in user contact customer service, go to the cart,
 * toggle a favourite, add to the cart or buy now. The launching Intent carries either a serialized
 * product bean or a bare product id, and initIntentData resolves it into id. initViews then
 * fetches the product from the server, and pull-to-refresh re-runs that same fetch. Each
 * successful fetch replaces mPartsInfo and rebuilds the text fields, the carousel URL list, the
 * banner and the detail web view. onDestroy nulls mImgUrlList, and the fetch callback checks for
 * that to drop responses that arrive after the screen is gone.
 */
package com.solravo.gagaliang.index.parts;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solravo.gagaliang.R;
import com.solravo.gagaliang.base.BaseActivity;
import com.solravo.gagaliang.classify.bean.response.ClassifyPhoneListDataBean;
import com.solravo.gagaliang.dialog.PurchaseDialog;
import com.solravo.gagaliang.evaluate.adapter.ImageItemAdapter;
import com.solravo.gagaliang.index.bean.ClassifyPhoneDataBean;
import com.solravo.gagaliang.index.net.IndexDao;
import com.solravo.gagaliang.launch.LaunchMainActivity;
import com.solravo.gagaliang.mine.collection.body.CollectionBody;
import com.solravo.gagaliang.mine.collection.net.CollectionDao;
import com.solravo.gagaliang.mine.customer_service.ArtificialCustomerServiceActivity;
import com.solravo.gagaliang.mine.order.ConfirmOrderActivity;
import com.solravo.gagaliang.mine.share.ShareFriendsActivity;
import com.solravo.gagaliang.mine.utils.UserUtils;
import com.solravo.gagaliang.net.ApiException;
import com.solravo.gagaliang.net.CommonNetBean;
import com.solravo.gagaliang.net.RxNetCallback;
import com.solravo.gagaliang.shopping.body.ShoppingBody;
import com.solravo.gagaliang.shopping.net.ShoppingDao;
import com.solravo.gagaliang.utils.AppManager;
import com.solravo.gagaliang.utils.GlideManager;
import com.solravo.gagaliang.utils.ScreenUtils;
import com.solravo.gagaliang.utils.ToastUtil;
import com.solravo.gagaliang.view.utils.ItemDecorationUtils;
import com.solravo.photopreview.ImagePagerActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.smtt.sdk.WebView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 *首页-》配件详情
 */
public class PartsInfoActivity extends BaseActivity {
    /**
     * Extra key for the serialized product bean, written only by the bean overload of
     * goToPartsInfo.
     */
    private static final String PARTS_INFO = "PARTS_INFO";
    /**
     * Extra key for the numeric product id, written by the two id overloads of goToPartsInfo.
     */
    private static final String PARTS_ID = "PARTS_ID";
    @BindView(R.id.banner_ad)
    Banner bannerAd;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.tv_money_discount_price)
    TextView tvMoneyDiscountPrice;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_number_text)
    TextView tvNumberText;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.srl_regresh)
    SmartRefreshLayout srlRegresh;
    @BindView(R.id.wv_quality_inspection_process)
    WebView wvQualityInspectionProcess;
    @BindView(R.id.ll_bottom_layout)
    LinearLayout llBottomLayout;
    @BindView(R.id.tv_customer_service)
    TextView tvCustomerService;
    @BindView(R.id.tv_shopping_cart)
    TextView tvShoppingCart;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.btn_add_shopping_cart)
    Button btnAddShoppingCart;
    @BindView(R.id.btn_immediate_purchase)
    Button btnImmediatePurchase;
    @BindView(R.id.ll_commodity_info)
    LinearLayout llCommodityInfo;
    @BindView(R.id.rv_commodity_info)
    RecyclerView rvCommodityInfo;
    @BindView(R.id.ll_explanation)
    LinearLayout llExplanation;
    @BindView(R.id.v_red_line)
    View vRedLine;
    @BindView(R.id.tv_explanation_title)
    TextView tvExplanationTitle;
    @BindView(R.id.tv_explanation_content)
    TextView tvExplanationContent;
    @BindView(R.id.tv_commodity_info)
    TextView tvCommodityInfo;
    /**
     * Created in initViews with a fixed item width and height taken from dimension resources;
     * onDestroy releases it and sets it to null.
     */
    private ImageItemAdapter mImageItemAdapter;
    //商品信息
    private ClassifyPhoneListDataBean.BussDataBean mPartsInfo;
    //图片地址
    private List<String> mImgUrlList = new ArrayList<>();
    //true是取消收藏，false是添加收藏
    private boolean isCollection = false;

    /**
     * Product id used for the detail fetch and both favourite calls. It is taken from the bean
     * when one was passed, otherwise from the PARTS_ID extra, and 0 means no product was given.
     */
    private long id = 0;
    //是否是订单跳转过来的
    private boolean isOrderInto = false;
    /**
     * Views must be bound before anything touches them, and initIntentData must run before
     * initViews, because initViews starts the fetch that reads id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parts_activity_parts_info);
        ButterKnife.bind(this);
        initIntentData();
        initViews();
        initListener();
    }

    private void initViews() {

        // Read under a literal key that only the three-argument goToPartsInfo writes. When it is
        // true, the whole bottom bar is hidden, so the cart, favourite and purchase actions cannot
        // be reached.
        isOrderInto = getIntent().getBooleanExtra("isOrderInto",false);
        if(isOrderInto) {
            llBottomLayout.setVisibility(View.GONE);
        }

        // Adapter items are sized from the x750 and y400 dimensions and laid out vertically in the
        // commodity list.
        mImageItemAdapter = new ImageItemAdapter(getResources().getDimensionPixelOffset(R.dimen.x750),getResources().getDimensionPixelOffset(R.dimen.y400) , mContext);

        rvCommodityInfo.setLayoutManager(new LinearLayoutManager(mContext));
        rvCommodityInfo.setAdapter(mImageItemAdapter);

        // Turns the title bar's spare icon into a share button; its click is handled by the ivMore
        // case in onViewClicked.
        ivMore.setVisibility(View.VISIBLE);
        ivMore.setImageResource(R.drawable.share_ic);

        new ItemDecorationUtils.Builder(mContext)
                .setDividerType(ItemDecorationUtils.VERTICAL)
                .setItemDecoration(rvCommodityInfo);
        // 禁止加载更多
        srlRegresh.setEnableLoadMore(false);
        // ORs the strike-through bit into the existing paint flags, so the original price is
        // crossed out and the flags already set are kept.
        tvMoney.getPaint().setFlags(tvMoney.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Always fetches, even when a bean arrived in the Intent. The bean is not shown first, so
        // the fields stay empty until the server answers.
        getProductInfo();
    }


    /**
     * 设置页面数据
     */
    private void setViewData() {
        // Guards against a null bean, although the fetch callback only calls this after a 200
        // result.
        if (mPartsInfo == null) {
            return;
        }
        tvTitle.setText(mPartsInfo.getProductName());
        tvTitleContent.setText(mPartsInfo.getProductName());
        // Appending "" turns the numeric price into its string form for the format argument of the
        // price string resource.
        tvMoneyDiscountPrice.setText(getString(R.string.index_parts_money, mPartsInfo.getSalePrice() + ""));
        tvMoney.setText(getString(R.string.index_parts_money, mPartsInfo.getOldPrice() + ""));
        tvNumberText.setText(getString(R.string.acitvities_number_text,mPartsInfo.getProductCode()));
        // The carousel and detail web view are rebuilt only here, so every successful refresh
        // reloads them.
        initBannerData();
    }

    private void initIntentData() {
        // This is null when the page was opened through either id overload, which leaves id to
        // come from the PARTS_ID extra.
        mPartsInfo = (ClassifyPhoneListDataBean.BussDataBean) getIntent().getSerializableExtra(PARTS_INFO);
        if(mPartsInfo!=null) {
            id = mPartsInfo.getId();
        }else {
            id = getIntent().getLongExtra(PARTS_ID,0);
        }

        // With neither a bean nor a non-zero id there is nothing to load, so the activity is
        // finished.
        if (mPartsInfo == null && id==0) {
            finish();
            return;
        }
    }
    private void initListener() {
        //banner 点击事件
        bannerAd.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Opens the full-screen image pager over the same URL list, starting at the
                // clicked position.
                ImagePagerActivity.startActivity(mContext, mImgUrlList, position, true, true);
            }
        });
        //刷新事件回调
        srlRegresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Re-fetches with the same id; the network callbacks end the refresh animation
                // with success or failure.
                getProductInfo();
            }
        });
    }
    private void initBannerData() {
        if (mPartsInfo == null) {
            return;
        }
        // A null carousel list returns before loadWebViewData, so the graphic detail is not loaded
        // either.
        if (mPartsInfo.getCarouselImageUrlList() == null) {
            return;
        }
        // Clearing first stops a refresh from appending a second copy of every URL.
        mImgUrlList.clear();
        for (ClassifyPhoneListDataBean.BussDataBean.CarouselImageUrlListBean urlListBean : mPartsInfo.getCarouselImageUrlList()) {
            mImgUrlList.add(urlListBean.getFileUrl());
        }
        // The product's graphic detail is shown in the quality-inspection web view.
        loadWebViewData(wvQualityInspectionProcess, mPartsInfo.getGraphicDetail(), false);
        initBannerView();
    }
    private void initBannerView() {
        // An empty list leaves the banner as it was, so images from an earlier load stay on
        // screen.
        if (mImgUrlList.size() == 0) {
            return;
        }
        //初始化Banner插件的控件的大小
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenWidth(this));
        bannerAd.setLayoutParams(params);
        //设置 banner 样式
        bannerAd.setBannerStyle(-1);
        //设置图片加图方式
        bannerAd.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // FIT_XY stretches each image to the banner bounds; banner_da is used both as
                // placeholder and as error image.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                GlideManager.loadUrl(path, imageView, R.drawable.banner_da, R.drawable.banner_da);
            }
        });
        //循环过渡效果
        bannerAd.setBannerAnimation(Transformer.Default);
        //加载数据
        bannerAd.setImages(mImgUrlList);
        //设置自动轮播
        bannerAd.isAutoPlay(true);
        //设置轮播的时间间隔
        bannerAd.setDelayTime(3000);
        //设置分页圆点的位置
        bannerAd.setIndicatorGravity(6);
        //启动加载
        bannerAd.start();
    }
    /**
     * 跳转
     */
    public static void goToPartsInfo(Context context, ClassifyPhoneListDataBean.BussDataBean productListBean) {
        // Passes the whole bean, so initIntentData takes id from it.
        Intent intent = new Intent(context, PartsInfoActivity.class);
        intent.putExtra(PARTS_INFO, productListBean);
        context.startActivity(intent);
    }
    /**
     * 跳转
     */
    public static void goToPartsInfo(Context context,long productId) {
        // Passes only the id; isOrderInto is not written and defaults to false, so the bottom bar
        // stays visible.
        Intent intent = new Intent(context, PartsInfoActivity.class);
        intent.putExtra(PARTS_ID, productId);
        context.startActivity(intent);
    }
    /**
     * 跳转
     */
    public static void goToPartsInfo(Context context,long productId,boolean isOrderInto) {
        // Used when coming from an order: a true flag hides the bottom purchase bar.
        Intent intent = new Intent(context, PartsInfoActivity.class);
        intent.putExtra("isOrderInto",isOrderInto);
        intent.putExtra(PARTS_ID, productId);
        context.startActivity(intent);
    }

    /**
     * One handler for the back button, the share icon and every bottom-bar action.
     */
    @OnClick({R.id.ivBack, R.id.tv_customer_service, R.id.tv_shopping_cart, R.id.tv_collection, R.id.btn_add_shopping_cart, R.id.btn_immediate_purchase,R.id.ivMore})
    public void onViewClicked(View view) {
        // Back is handled first, so it works without a login.
        if(view.getId()==R.id.ivBack) {
            finish();
        }else {
            // Every other action, including share, stops here when UserUtils.isLogin returns
            // false.
            if(!UserUtils.isLogin(this)) {
                return;
            }
            switch (view.getId()) {

                case R.id.tv_customer_service: //联系客服
                    ArtificialCustomerServiceActivity.goTortificialCustomerService(this);
                    break;

                case R.id.tv_shopping_cart: //去购物车
                    // Opens the main screen on its cart page only when AppManager's
                    // notFinishActivity check for LaunchMainActivity returns true.
                    if (AppManager.getAppManager().notFinishActivity(LaunchMainActivity.class)) {
                        LaunchMainActivity.goToLaunchMain(mContext, LaunchMainActivity.SHOW_PAGE_SHOPPING_CART);
                     }
                    break;

                case R.id.tv_collection: //点击收藏
                    // Follows isCollection: true sends a delete request, false sends an add
                    // request.
                    if (isCollection) {
                        delColllection();
                    } else {
                        addColllection();
                    }
                    break;

                case R.id.btn_add_shopping_cart: //点击加入购物车
                    // mPartsInfo can still be null before the first fetch succeeds (id-only
                    // launch), so nothing is shown yet.
                    if (mPartsInfo == null) {
                        break;
                    }
                    new PurchaseDialog.Builder(mContext)
                            .setCountNum(1)
                            .setImgUrl(mPartsInfo.getCoverImageUrl())
                            .setTitle(mPartsInfo.getProductName())
                            .setShowSetNumView(true)
                            .setMoney(mPartsInfo.getSalePrice() + "")
                            .setBtnText(getString(R.string.details_add_shopping_cart))
                            .setPositiveClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The dialog hands back the chosen quantity as the first
                                    // element of a String[] set as the clicked view's tag. For
                                    // example, a tag of {"3", ...} parses to 3 and adds three
                                    // items. A non-numeric first element makes Integer.valueOf
                                    // throw NumberFormatException.
                                    String[] tags = (String[]) v.getTag();
                                    int currentNum = Integer.valueOf(tags[0]);
                                    addShoppingCart(currentNum);
                                }
                            })
                            .create().show();
                    break;

                case R.id.btn_immediate_purchase: //立即购买
                    if (mPartsInfo == null) {
                        break;
                    }
                    // Same quantity dialog as add-to-cart, but with no custom button text;
                    // confirming opens order confirmation instead of calling the cart API.
                    new PurchaseDialog.Builder(mContext)
                            .setCountNum(1)
                            .setImgUrl(mPartsInfo.getCoverImageUrl())
                            .setTitle(mPartsInfo.getProductName())
                            .setShowSetNumView(true)
                            .setMoney(mPartsInfo.getSalePrice() + "")
                            .setPositiveClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String[] tags = (String[]) v.getTag();
                                    int currentNum = Integer.valueOf(tags[0]);
                                    // Reads the product id from mPartsInfo when the button is
                                    // clicked, so it uses the latest fetched bean.
                                    ConfirmOrderActivity.goToConfirmOrder(mContext,currentNum,mPartsInfo.getId());
                                }
                            })
                            .create().show();
                    break;
                case R.id.ivMore:
                    ShareFriendsActivity.goToShareFriends(mContext);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 获取该商品信息
     */
    private void getProductInfo() {
        // Runs for both the initial load and pull-to-refresh.
        IndexDao.getInstance().productInfo(mContext, id,new RxNetCallback<ClassifyPhoneDataBean>() {
            @Override
            public void onSuccess(ClassifyPhoneDataBean bodyBean) {
                // The list is null after onDestroy, so a response that arrives late is dropped.
                if (mImgUrlList == null) {
                    return;
                }
                // Only result code 200 replaces the bean and refreshes the views; any other code
                // keeps the old data and ends the refresh as failed.
                if (200 == bodyBean.getResultCode()) {
                    mPartsInfo = bodyBean.getBussData();
                    setViewData();
                    // finishRefresh is also called after the initial load, when no pull gesture is
                    // active.
                    srlRegresh.finishRefresh(true);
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
     * Index 1 of getCompoundDrawables is the top drawable. Collected tints it red, otherwise gray,
     * and setColorFilter changes that drawable object directly.
     */
    private void switchCollectionView() {
        if (isCollection) {
            Drawable drawable = tvCollection.getCompoundDrawables()[1];
            drawable.setColorFilter(getResources().getColor(R.color.red_ff00), PorterDuff.Mode.SRC_ATOP);
            tvCollection.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        } else {
            Drawable drawable = tvCollection.getCompoundDrawables()[1];
            drawable.setColorFilter(getResources().getColor(R.color.gray_99), PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * 添加收藏
     */
    private void addColllection() {
        // The request body uses the resolved id, not mPartsInfo, so it works before the first
        // fetch completes.
        CollectionBody collectionBody = new CollectionBody(id);
        String sessionId = UserUtils.getSessionId();
        CollectionDao.getInstance().addColllection(mContext, sessionId, collectionBody, new RxNetCallback<CommonNetBean<Boolean>>() {
            @Override
            public void onSuccess(CommonNetBean<Boolean> body) {
                if (200 == body.getResultCode()) {
                    // Both a 200 result code and a true business flag are needed before the state
                    // flips. The state changes only after the server confirms, so a failed request
                    // leaves the icon and the next click's action unchanged.
                    if (body.getBussData().booleanValue()) {
                        ToastUtil.showLongToast(R.string.collection_add_su);
                        isCollection = true;
                        switchCollectionView();
                    } else {
                        ToastUtil.showLongToast(R.string.collection_add_er);
                    }
                } else {
                    // Concatenating "" always yields a String; a null message is shown as the text
                    // "null".
                    ToastUtil.showLongToast(body.getErrMsg() + "");
                }
            }

            @Override
            public void onError(ApiException e) {
                // Network failures are shown with the exception message inserted into the
                // net_error string.
                ToastUtil.showLongToast(getString(R.string.net_error, e.getMessage() + ""));
            }
        }, true);
    }

    /**
     * 取消收藏
     */
    private void delColllection() {
        String sessionId = UserUtils.getSessionId();
        // Deletes by product id directly instead of sending a request body.
        CollectionDao.getInstance().deleteCollectionProductId(mContext, sessionId, id, new RxNetCallback<CommonNetBean<Boolean>>() {
            @Override
            public void onSuccess(CommonNetBean<Boolean> body) {
                if (200 == body.getResultCode()) {
                    if (body.getBussData().booleanValue()) {
                        ToastUtil.showLongToast(R.string.collection_cancel_su);
                        isCollection = false;
                        switchCollectionView();
                    } else {
                        ToastUtil.showLongToast(R.string.collection_cancel_er);
                    }
                } else {
                    ToastUtil.showLongToast(body.getErrMsg() + "");
                }
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.showLongToast(getString(R.string.net_error, e.getMessage() + ""));
            }
        }, true);
    }

    /**
     * 添加到购物车
     *
     * @param currentNum 购买数量
     */
    private void addShoppingCart(int currentNum) {
        // The quantity comes from the dialog tag; the product id is read from mPartsInfo, which
        // the caller has already checked for null.
        ShoppingBody shoppingBody = new ShoppingBody(currentNum, mPartsInfo.getId());
        String sessionId = UserUtils.getSessionId();
        ShoppingDao.getInstance().addShoppingCart(mContext, sessionId, shoppingBody, new RxNetCallback<CommonNetBean<Boolean>>() {
            @Override
            public void onSuccess(CommonNetBean<Boolean> body) {
                // The toast reports success only when both the 200 result code and the business
                // flag agree; otherwise it shows the failure text or the server's message.
                if (200 == body.getResultCode()) {
                    if (body.getBussData().booleanValue()) {
                        ToastUtil.showLongToast(R.string.shopping_cart_add_su);
                    } else {
                        ToastUtil.showLongToast(R.string.shopping_cart_add_er);
                    }
                } else {
                    ToastUtil.showLongToast(body.getErrMsg() + "");
                }
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.showLongToast(getString(R.string.net_error, e.getMessage() + ""));
            }
        }, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only delegates to the base class; this screen reads no activity results.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing the adapter here means any later use of mImageItemAdapter would hit null.
        mImageItemAdapter.release();
        mImageItemAdapter = null;
        mPartsInfo = null;
        mImgUrlList.clear();
        // Nulling the list is the signal the getProductInfo callback checks to ignore a response
        // that arrives after destruction; it is cleared first so the banner and pager no longer
        // hold its URLs.
        mImgUrlList = null;
    }
}
