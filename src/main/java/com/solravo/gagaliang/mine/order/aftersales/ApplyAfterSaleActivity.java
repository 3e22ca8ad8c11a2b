/*
 * Collects an after-sale request for one order and submits it. The screen is opened through
 * getApplyAfterSale with a serialized order. It shows the first item and the refundable amount,
 * and lets the user pick a refund type, a reason from a picker and up to three proof photos. The
 * photo grid keeps an add-placeholder at position 0 until three photos are present, and
 * isMaxImgSize records whether that placeholder has been removed, which the index calculations in
 * the listeners depend on. On submit, photos are uploaded one after another and their keys
 * collected, and the request body is sent only after the last upload succeeds.
 */
package com.solravo.gagaliang.mine.order.aftersales;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.solravo.gagaliang.R;
import com.solravo.gagaliang.base.BaseActivity;
import com.solravo.gagaliang.classify.bean.response.ClassifyPhoneListDataBean;
import com.solravo.gagaliang.dialog.LoadingProgressDialog;
import com.solravo.gagaliang.evaluate.adapter.ImageItemAdapter;
import com.solravo.gagaliang.mine.order.aftersales.dialog.AfterSaleDialog;
import com.solravo.gagaliang.mine.order.bean.LoadDictionaryBean;
import com.solravo.gagaliang.mine.order.bean.LoadDictionaryBean.BussDataBean;
import com.solravo.gagaliang.mine.order.bean.OrderInfoItemListBean;
import com.solravo.gagaliang.mine.order.bean.OrderInfoListDataBaen;
import com.solravo.gagaliang.mine.order.net.OrderDao;
import com.solravo.gagaliang.mine.order.return_goods.body.AfterSaleBody;
import com.solravo.gagaliang.mine.order.return_goods.body.AfterSaleBody.CertificateImageListBean;
import com.solravo.gagaliang.mine.order.return_goods.net.AfterSaleDao;
import com.solravo.gagaliang.mine.utils.UserUtils;
import com.solravo.gagaliang.net.ApiException;
import com.solravo.gagaliang.net.CommonNetBean;
import com.solravo.gagaliang.net.RxNetCallback;
import com.solravo.gagaliang.net.file.FileDao;
import com.solravo.gagaliang.net.file.bean.FileDataBean;
import com.solravo.gagaliang.utils.GlideManager;
import com.solravo.gagaliang.utils.ImageSwitchUtils;
import com.solravo.gagaliang.utils.LogUtils;
import com.solravo.gagaliang.utils.StringUtilis;
import com.solravo.gagaliang.utils.ToastUtil;
import com.solravo.photopreview.ImagePagerActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class ApplyAfterSaleActivity extends BaseActivity {

    /**
     * Intent extra key under which getApplyAfterSale stores the order and initIntentData reads it
     * back.
     */
    private final static String ORDER_INFO = "ORDER_INFO";

    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rv_image_list)
    RecyclerView rvImageList;
    @BindView(R.id.edtReason)
    EditText edtReason;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ivRefund)
    ImageView ivRefund;
    @BindView(R.id.tvRefund)
    TextView tvRefund;
    @BindView(R.id.ivSalesReturn)
    ImageView ivSalesReturn;
    @BindView(R.id.tvSalesReturn)
    TextView tvSalesReturn;
    @BindView(R.id.ivProductIcon)
    ImageView ivProductIcon;
    @BindView(R.id.tvDescription)
    TextView tvDescription;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvProductNum)
    TextView tvProductNum;
    @BindView(R.id.tv_after_sale_price)
    TextView tvAfterSalePrice;
    @BindView(R.id.tv_choice)
    TextView tvChoice;
    @BindView(R.id.rl_after_sale_reason)
    RelativeLayout rlAfterSaleReason;
    private ImageView[] choiceArray;
    private ImageItemAdapter mImageItemAdapter;

    private int maxImageCount = 3;//最大的图片数量
    /**
     * True once the grid holds maxImageCount photos and the add placeholder at index 0 has been
     * removed; while false, index 0 is the placeholder and photo positions are shifted by one.
     */
    private boolean isMaxImgSize = false;
    private int getImageCode = -1000;
    private int typeIndex = 0;
    private Dialog mLoadingProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_after_sale);
        ButterKnife.bind(this);
        choiceArray = new ImageView[]{ivSalesReturn, ivRefund};
        // Order matters: initView creates the adapter that initListener attaches to, and
        // initIntentData may close the screen when no order was passed.
        initView();
        initDatas();
        initListener();
        initIntentData();
    }

    private void initView() {
        tvTitle.setText(getString(R.string.sale_after_apply));
        mImageItemAdapter = new ImageItemAdapter(getResources().getDimensionPixelOffset(R.dimen.x156), getResources().getDimensionPixelOffset(R.dimen.x156), mContext, true);
        // The add placeholder goes in first, so a fresh grid has one item and zero photos.
        mImageItemAdapter.add(getResourcesUri(R.drawable.mine_sd_at));
        rvImageList.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvImageList.setAdapter(mImageItemAdapter);
        // Starts with the refund option checked, matching the initial value of mAfterSaleType.
        switchAfterSaleType(REFUND_PRODUCT);
    }

    private void initDatas() {
        mBussDataBeans = new ArrayList<>();
        // Local default reasons, used when the dictionary request is skipped or fails; keys and
        // labels are added in the same order so that one picker index selects matching entries in
        // both lists.
        mBussDataBeans.add(new BussDataBean("20001", "多拍/不想要了"));
        mBussDataBeans.add(new BussDataBean("20002", "七天问题退换"));
        mBussDataBeans.add(new BussDataBean("20003", "其他"));
        mBussDataBeans.add(new BussDataBean("20004", "退运费"));
        mAfterSaleReasons.add("多拍/不想要了");
        mAfterSaleReasons.add("七天问题退换");
        mAfterSaleReasons.add("其他");
        mAfterSaleReasons.add("退运费");
        // Runs asynchronously; when it succeeds it replaces these defaults.
        getLoadDictionary();
    }

    private void initListener() {
        mImageItemAdapter.setOnCornerMarkerClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter stores each item's position in the view tag.
                int index = (int) v.getTag();
                mImageItemAdapter.remove(index);
                // After a photo is removed from a full grid, the placeholder is restored: with
                // three photos, removal leaves 2 items and 2 + 1 == 3, so the add entry returns at
                // index 0 and the grid leaves the full state.
                if (mImageItemAdapter.getItemCount() + 1 == maxImageCount && isMaxImgSize) {
                    mImageItemAdapter.addNotifyChanged(0, getResourcesUri(R.drawable.mine_sd_at));
                    isMaxImgSize = false;
                }
            }
        });


        mImageItemAdapter.setOnImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) v.getTag();
                // A tap previews images when it hits a real photo, meaning any position once the
                // grid is full, or a position above 0 while the placeholder occupies index 0.
                if ((mImageItemAdapter.getDatas().size() > 1 && pos > 0) ||
                        isMaxImgSize) {

                    List<String> paths = new ArrayList<>();
                    //显示图片预览
                    paths.addAll(mImageItemAdapter.getDatas());
                    // Drops the placeholder from the preview list and shifts the tapped position
                    // to match, e.g. a tap on item 2 opens the second photo at preview index 1.
                    if (!isMaxImgSize) {
                        paths.remove(0);
                        pos--;
                    }
                    ImagePagerActivity.startActivity(mContext, paths, pos, true, true);


                } else {
                    //进入选择图片
                    int count = maxImageCount - mImageItemAdapter.getItemCount() + 1;
                    // The remaining slots count the placeholder as one item: with only the
                    // placeholder 3 - 1 + 1 = 3 photos can be picked, and with one photo 3 - 2 + 1
                    // = 2.
                    if (count > 0) {
                        ImageSwitchUtils.showSelectionImg(ApplyAfterSaleActivity.this, count, false, true);
                    }
                }
            }
        });

        mImageItemAdapter.setOnViewHolderListener(new ImageItemAdapter.OnViewHolderListener() {
            @Override
            public void onViewHolderListener(ImageItemAdapter.ViewHolder holder, int index) {
                // The corner marker is hidden only on the placeholder, i.e. index 0 while the grid
                // is not full; index maxImageCount - 1 shows it because at most three items exist,
                // so a photo always sits there.
                if (index == maxImageCount - 1) {
                    holder.getIvShowCornerMarker().setVisibility(View.VISIBLE);
                } else if (index == 0 && !isMaxImgSize) {
                    holder.getIvShowCornerMarker().setVisibility(View.GONE);
                } else {
                    holder.getIvShowCornerMarker().setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Order passed in by getApplyAfterSale; later steps read it without null checks, which is why
     * initIntentData closes the screen when it is absent.
     */
    private OrderInfoListDataBaen.OrderInfoData mOrderInfo;

    private void initIntentData() {
        if (getIntent().hasExtra(ORDER_INFO)) {
            mOrderInfo = (OrderInfoListDataBaen.OrderInfoData) getIntent().getSerializableExtra(ORDER_INFO);
        }
        // Without an order nothing can be shown or submitted, so the screen closes right away.
        if (mOrderInfo == null) {
            finish();
            return;
        }
        String url = null;
        String disc = null;
        String totalPrice = null;
        int count = 0;
        // Sums item counts and sale price times count over every line, while the image, name and
        // unit price shown come from the first line only. For lines priced 50 x 2 and 30 x 1, the
        // count shows x3 and mTotalMoney becomes 130.
        for (OrderInfoItemListBean bean : mOrderInfo.getOrderInfoItemList()) {
            new ClassifyPhoneListDataBean.BussDataBean();
            count += bean.getCount();
            //商品总价钱
            mTotalMoney += bean.getSalePrice() * bean.getCount();
            if (url == null) {
                url = bean.getProductImageUrl();
                disc = bean.getProductName();
                totalPrice = bean.getSalePrice() + "";
            }
        }
        GlideManager.loadUrl(url, ivProductIcon);
        tvProductNum.setText("x" + count);
        tvDescription.setText(disc);
        tvPrice.setText(getString(R.string.index_parts_money, totalPrice));

        // The after-sale amount is the goods total minus the order discount, e.g. 130 - 10 shows
        // 120; afterSale sends the same difference as the refund price.
        tvAfterSalePrice.setText(getString(R.string.index_parts_money, (mTotalMoney - mOrderInfo.getDiscountPrice()) + ""));
    }

    @OnClick({R.id.btn_submit, R.id.ivBack, R.id.tvRefund, R.id.ivRefund, R.id.tvSalesReturn, R.id.ivSalesReturn, R.id.rl_after_sale_reason})
    public void onViewClicked(View view) {
        // Refund views select REFUND_PRODUCT and sales-return views select REFUND_MONEY; the
        // chosen constant's value is what afterSale sends as the refund type.
        switch (view.getId()) {
            case R.id.tvRefund:
            case R.id.ivRefund:
                switchAfterSaleType(REFUND_PRODUCT);
                break;
            case R.id.tvSalesReturn:
            case R.id.ivSalesReturn:
                switchAfterSaleType(REFUND_MONEY);
                break;
            case R.id.btn_submit:
                submitData();
                break;
            case R.id.ivBack:
                finish();
                break;

            case R.id.rl_after_sale_reason:
                showChoicAfterSaleReason();
                break;
            default:
        }
    }

    /**
     * Values sent as the refund type; switchAfterSaleType treats anything other than
     * REFUND_PRODUCT as the sales-return choice.
     */
    private final String REFUND_PRODUCT = "PRICE_PRODUCT";
    private final String REFUND_MONEY = "PRICE_ONLY";
    private String mAfterSaleType = REFUND_PRODUCT;
    /**
     * Sum of sale price times count over all order lines, filled once in initIntentData.
     */
    private int mTotalMoney = 0;

    private void switchAfterSaleType(String afterSaleType) {
        mAfterSaleType = afterSaleType;
        // Only the two check images change here; mAfterSaleType holds the choice used on submit.
        if (REFUND_PRODUCT.equals(afterSaleType)) {
            ivRefund.setImageResource(R.drawable.mine_md_cb_s);
            ivSalesReturn.setImageResource(R.drawable.mine_md_cb_n);
        } else {
            ivRefund.setImageResource(R.drawable.mine_md_cb_n);
            ivSalesReturn.setImageResource(R.drawable.mine_md_cb_s);
        }
    }

    private OptionsPickerView mOptions;
    private List<String> mAfterSaleReasons = new ArrayList<>();
    private List<BussDataBean> mBussDataBeans;
    /**
     * Numeric key of the chosen reason; stays 0 until the user confirms a choice in the picker.
     */
    private int mAfterSaleReasonId;

    /**
     * 弹出选择售后原因框
     */
    private void showChoicAfterSaleReason() {
        // A new picker is built on each tap and released again when it is dismissed.
        mOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tvChoice.setText(mAfterSaleReasons.get(options1));
                // options1 indexes both lists, so they must keep the same length and order; the
                // key is parsed as an integer, so a non-numeric dictionary key throws here.
                mAfterSaleReasonId = Integer.valueOf(mBussDataBeans.get(options1).getKey());
            }
        }).setSubmitText(getString(R.string.confirm)).setCancelText(getString(R.string.cancel)).setSubCalSize(18).setTitleSize(18)
                .setTitleColor(Color.parseColor("#333333")).setSubmitColor(Color.parseColor("#333333")).setCancelColor(Color.parseColor("#333333"))
                .setContentTextSize(18).setCyclic(false, false, false)
                .setSelectOptions(0).setOutSideCancelable(false).build();

        // Only the first column is filled, so options2 and options3 are never used.
        mOptions.setPicker(mAfterSaleReasons);
        mOptions.show();
        mOptions.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                mOptions = null;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Only results with request code 188 are treated as picked images; each one appends
            // its compressed path after the existing items.
            if (requestCode == 188) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia localMedia : selectList) {
                    mImageItemAdapter.addNotifyChanged(localMedia.getCompressPath());
                }
                // Once the placeholder plus maxImageCount photos are present (1 + 3 = 4 items),
                // the grid switches to the full state and the placeholder is removed.
                if (mImageItemAdapter.getItemCount() >= maxImageCount + 1) {
                    isMaxImgSize = true;
                    mImageItemAdapter.remove(0);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Entry point for other screens; the order is read back with getSerializableExtra, so it
     * travels as a Serializable extra.
     */
    public static void getApplyAfterSale(Context context, OrderInfoListDataBaen.OrderInfoData orderInfo) {
        Intent intent = new Intent(context, ApplyAfterSaleActivity.class);
        intent.putExtra(ORDER_INFO, orderInfo);
        context.startActivity(intent);
    }

    /**
     * 有凭证图片时先上传图片，再提交售后申请
     */
    private void submitData() {
        // More than one item means at least one photo: either the placeholder plus photos, or a
        // full grid without the placeholder.
        if (mImageItemAdapter.getDatas().size() > 1) {
            mImgKeys.clear();// 上传成功会添加数据
            mPaths.clear();
            mPaths.addAll(mImageItemAdapter.getDatas());
            // Upload paths must exclude the placeholder, which is present only while the grid is
            // not full.
            if (!isMaxImgSize) {
                mPaths.remove(0);
            }
            mLoadingProgressDialog = new LoadingProgressDialog(mContext, R.style.LoadingDialog);
            mLoadingProgressDialog.show();
            // Uploads run one at a time from the first path; the chain dismisses the dialog on its
            // last success or on the first failure.
            startUploadFile(0);

        } else {
            // Without photos the request is sent at once, with no upload step.
            afterSale();
        }
    }

    /**
     * Keys and download URLs of uploaded proof images, kept in the same order as mPaths because
     * each upload starts only after the previous one succeeded.
     */
    private List<CertificateImageListBean> mImgKeys = new ArrayList<>();
    private List<String> mPaths = new ArrayList<>();

    private void startUploadFile(int index) {

        String sessionId = UserUtils.getSessionId();
        // Without a session the chain stops quietly after closing the dialog, and nothing is
        // submitted.
        if (StringUtilis.isEmpty(sessionId)) {
            mLoadingProgressDialog.dismiss();
            return;
        }

        FileDao.getInstance().startUploadFile(mContext, sessionId, mPaths.get(index), new RxNetCallback<FileDataBean>() {
            @Override
            public void onSuccess(FileDataBean bean) {

                if (200 == bean.getResultCode()) {
                    mImgKeys.add(new CertificateImageListBean(bean.getBussData().getFileKey(), bean.getBussData().getDownloadUrl()));
                    // Recurses to the next path until the last index; with three paths the calls
                    // go 0, 1, 2, and only the third success submits the request.
                    if (index < mPaths.size() - 1) {
                        int step = index + 1;
                        startUploadFile(step);
                    } else {
                        mLoadingProgressDialog.dismiss();
                        afterSale();
                    }
                } else {
                    // A non-200 upload aborts the whole submission; keys already collected stay in
                    // mImgKeys until the next submit clears them.
                    mLoadingProgressDialog.dismiss();
                    ToastUtil.showLongToast(R.string.personal_up_head_portrait_ic_er);
                }
            }

            @Override
            public void onError(ApiException e) {
                // Network failures also stop the chain without submitting the request.
                LogUtils.i(TAG, e.getMessage());
                ToastUtil.showLongToast(getString(R.string.net_error, e.getMessage() + ""));
                mLoadingProgressDialog.dismiss();
            }
        });
    }

    private void afterSale() {
        String sessionId = UserUtils.getSessionId();
        // No session means no request and no message to the user.
        if (StringUtilis.isEmpty(sessionId)) {
            return;
        }
        AfterSaleBody body = new AfterSaleBody();
        body.setRefundType(mAfterSaleType);
        body.setBuyerPhone(mOrderInfo.getTelNumber());
        body.setCertificateImageList(mImgKeys);
        body.setCount(mOrderInfo.getOrderInfoItemList().get(0).getCount());// 第一条代替
        body.setDescription(edtReason.getText().toString());
        body.setRefundReasonId(mAfterSaleReasonId);
        // Same amount as the one shown in tvAfterSalePrice.
        body.setRefundPrice(mTotalMoney - mOrderInfo.getDiscountPrice());
        body.setOrderCode(mOrderInfo.getOrderCode());
        body.setProductName(mOrderInfo.getOrderInfoItemList().get(0).getProductName());

        AfterSaleDao.getInstance().afterSale(mContext, sessionId, body, new RxNetCallback<CommonNetBean<Boolean>>() {
            @Override
            public void onSuccess(CommonNetBean<Boolean> bean) {
                if (200 == bean.getResultCode()) {
                    // The request counts as accepted only when the result code is 200 and the
                    // returned flag is true; then a confirmation dialog is shown, otherwise the
                    // server's message is toasted.
                    if (bean.getBussData()) {
                        new AfterSaleDialog(mContext).show();
                    } else {
                        ToastUtil.showLongToast(bean.getErrMsg());
                    }
                } else {
                    ToastUtil.showLongToast(bean.getErrMsg());
                }
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.showLongToast(getString(R.string.net_error, e.getMessage() + ""));
            }
        }, true);

    }

    private void getLoadDictionary() {
        String sessionId = UserUtils.getSessionId();
        if (StringUtilis.isEmpty(sessionId)) {
            return;
        }

        // Requests the refund reason dictionary. On a 200 result with data, it swaps the data in
        // for the local defaults and rebuilds the label list from its values in the same order.
        // Other results and errors are only logged, so the defaults remain.
        OrderDao.getInstance().getLoadDictionary(mContext, sessionId, "refundReasonType", new RxNetCallback<LoadDictionaryBean>() {
            @Override
            public void onSuccess(LoadDictionaryBean bean) {
                if (200 == bean.getResultCode()) {
                    if (bean.getBussData() != null) {
                        mBussDataBeans = bean.getBussData();
                        mAfterSaleReasons.clear();
                        for (BussDataBean bussDataBean : mBussDataBeans) {
                            mAfterSaleReasons.add(bussDataBean.getValue());
                        }
                    }
                } else {
                    LogUtils.i(TAG, bean.getErrMsg());
                }
            }

            @Override
            public void onError(ApiException e) {
                LogUtils.i(TAG, e.getMessage());
            }
        });
    }
}
