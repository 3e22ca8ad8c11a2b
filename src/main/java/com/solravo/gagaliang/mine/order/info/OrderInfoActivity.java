/*
 * Shows one order's details: the recipient, the item list, a computed total, the payment method,
 * the timestamps and action buttons that depend on the order state. It starts from an order passed
 * as a serializable extra through goToOrderInfo and renders it with setViewData. On every onResume
 * it refetches the order through OrderDao, replacing mOrderInfoData and mOrderState and rendering
 * again. mOrderState drives both the layout chosen in switchView and the three click handlers, so
 * each button's label and its action are picked by the same state. Cancelling and confirming
 * receipt call the server and then refresh; paying opens a bottom dialog whose result returns
 * through mPayHandler.
 */
package com.solravo.gagaliang.mine.order.info;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solravo.gagaliang.R;
import com.solravo.gagaliang.base.BaseActivity;
import com.solravo.gagaliang.classify.bean.response.ClassifyPhoneListDataBean;
import com.solravo.gagaliang.dialog.GeneraHintDialog;
import com.solravo.gagaliang.dialog.PayBottomDialog;
import com.solravo.gagaliang.mine.customer_service.ArtificialCustomerServiceActivity;
import com.solravo.gagaliang.mine.order.MyOrderActivity;
import com.solravo.gagaliang.mine.order.adapter.OrderCommodityListAdapter;
import com.solravo.gagaliang.mine.order.aftersales.ApplyAfterSaleActivity;
import com.solravo.gagaliang.mine.order.bean.OrderInfoDataBean;
import com.solravo.gagaliang.mine.order.bean.OrderInfoItemListBean;
import com.solravo.gagaliang.mine.order.bean.OrderInfoListDataBaen;
import com.solravo.gagaliang.mine.order.logistics.SeeLogisticsActivity;
import com.solravo.gagaliang.mine.order.net.OrderDao;
import com.solravo.gagaliang.mine.utils.UserUtils;
import com.solravo.gagaliang.net.ApiException;
import com.solravo.gagaliang.net.CommonNetBean;
import com.solravo.gagaliang.net.RxNetCallback;
import com.solravo.gagaliang.show_off.AddShowOffActivity;
import com.solravo.gagaliang.utils.LogUtils;
import com.solravo.gagaliang.utils.StatusBarUtil;
import com.solravo.gagaliang.utils.StringUtilis;
import com.solravo.gagaliang.utils.ToastUtil;
import com.solravo.gagaliang.utils.payutils.PayResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 订单详情页
 */
public class OrderInfoActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.viewLine)
    View viewLine;
    RelativeLayout rlTitle;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.tv_name_phone)
    TextView tvNamePhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.rv_order_info)
    RecyclerView rvOrderInfo;
    @BindView(R.id.rl_address_msg)
    RelativeLayout rlAddressMsg;

    @BindView(R.id.btn_see_logistics)
    Button btnSeeLogistics;
    @BindView(R.id.btn_apply_for_return)
    Button btnApplyForReturn;
    @BindView(R.id.btn_comfirm_received)
    Button btnComfirmReceived;
    @BindView(R.id.layout_title)
    View layoutTitle;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.ll_distribution)
    LinearLayout llDistribution;
    @BindView(R.id.tv_distribution)
    TextView tvDistribution;
    @BindView(R.id.ll_pay_msg)
    LinearLayout llPayMsg;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_confirm_money)
    LinearLayout llConfirmMoney;
    @BindView(R.id.tv_confirm_money)
    TextView tvConfirmMoney;
    @BindView(R.id.rl_commodity_money)
    LinearLayout rlCommodityMoney;
    @BindView(R.id.tv_commodity_money)
    TextView tvCommodityMoney;
    @BindView(R.id.tv_commodity_count)
    TextView tvCommodityCount;
    @BindView(R.id.ll_order_money)
    LinearLayout llOrderMoney;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.ll_free_shipping)
    LinearLayout llFreeShipping;
    @BindView(R.id.ll_order_info_text)
    LinearLayout llOrderInfoText;
    @BindView(R.id.tv_order_info_text)
    TextView tvOrderInfoText;
    @BindView(R.id.ll_order_info)
    LinearLayout llOrderInfo;
    @BindView(R.id.ll_bottom_layout)
    LinearLayout llBottomLayout;
    private OrderCommodityListAdapter mOrderCommodityListAdapter;

    /**
     * Used until an order is loaded, after which initDatas overwrites it with the passed order's
     * status. Any value not listed in switchView falls into the cancelled layout.
     */
    private String mOrderState = "CANCEL";
    /**
     * Refund action taken from the order that launched the page. getOrderInfo copies it onto each
     * refreshed order, so clickApplyForReturn keeps using the launch value.
     */
    private String refundAction;
    /**
     * Replaced by each successful refresh in getOrderInfo, whose status then becomes mOrderState,
     * so the layout and click handling follow the refreshed order.
     */
    private OrderInfoListDataBaen.OrderInfoData mOrderInfoData;

    /**
     * Sum of sale price times count over all items, minus the order-level discount, recomputed on
     * every setViewData call. Example: items of 50 x 1 and 30 x 2 with a discount of 10 give 50 +
     * 60 - 10 = 100. The same value is shown in four money fields and sent as the amount to the
     * pay dialog.
     */
    private int mTotalMoney = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters here: views must be bound before initViews touches them, and initViews
        // must create the adapter before initDatas reaches setViewData, which fills it.
        StatusBarUtil.transparencyBar(this);
        setContentView(R.layout.order_activity_info);
        ButterKnife.bind(this);
        initViews();
        initDatas();
    }


    private void initViews() {
        ivBack.setColorFilter(getResources().getColor(R.color.white));
        tvTitle.setText(R.string.order_info);
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        layoutTitle.setBackgroundResource(R.color.transparent);
        viewLine.setVisibility(View.GONE);

        mOrderCommodityListAdapter = new OrderCommodityListAdapter(mContext);
        rvOrderInfo.setLayoutManager(new LinearLayoutManager(mContext));
        rvOrderInfo.setAdapter(mOrderCommodityListAdapter);
    }

    /**
     * Reads the order under "ORDER_INFO", the key that goToOrderInfo writes. If no order is
     * available, the activity finishes, so later methods can rely on mOrderInfoData being set.
     */
    private void initDatas() {
        if (getIntent().hasExtra("ORDER_INFO")) {
            mOrderInfoData = (OrderInfoListDataBaen.OrderInfoData)
                    getIntent().getSerializableExtra("ORDER_INFO");
            refundAction = mOrderInfoData.getRefundAction();
            if (null == mOrderInfoData) {
                finish();
                return;
            }
            mOrderState = mOrderInfoData.getOrderStatus();
        }
        if (null == mOrderInfoData) {
            finish();
            return;
        }
        setViewData();
    }

    /**
     * Rebuilds the whole screen from mOrderInfoData. It runs both at start and after each refresh,
     * so it clears the adapter list and resets mTotalMoney before accumulating.
     */
    private void setViewData() {
        if (null == mOrderInfoData) {
            return;
        }
        switchView(mOrderState);
        // This runs after switchView and overrides whatever it chose: all three buttons are hidden
        // and the state text is replaced. getRefundStatus must be non-null here.
        if (mOrderInfoData.getRefundStatus().equals("AFTER_SALE_SUCCESS")) {
            btnComfirmReceived.setVisibility(View.GONE);
            btnApplyForReturn.setVisibility(View.GONE);
            btnSeeLogistics.setVisibility(View.GONE);
            tvOrderState.setText(R.string.order_sale_success);
        }
        tvNamePhone.setText(mOrderInfoData.getContactName() + "\t\t" + mOrderInfoData.getTelNumber());
        tvAddress.setText(mOrderInfoData.getAddress() + " " + mOrderInfoData.getDetailedAddress());
        // Clearing first stops rows from being duplicated when a refresh renders the same order
        // again.
        mOrderCommodityListAdapter.getDatas().clear();
        int totalCount = 0;
        mTotalMoney = 0;
        // Each order line becomes one adapter row. The row holds a new one-element item list that
        // carries only the product type, product id and deleted flag. The order-level discount and
        // logistics company are copied onto every row.
        for (OrderInfoItemListBean orderInfoItemListBean : mOrderInfoData.getOrderInfoItemList()) {
            ClassifyPhoneListDataBean.BussDataBean commodityBean =
                    new ClassifyPhoneListDataBean.BussDataBean();

            List<OrderInfoItemListBean> orderInfoItemListBeans = new ArrayList<>();
            OrderInfoItemListBean itemListBean = new OrderInfoItemListBean();
            orderInfoItemListBeans.add(itemListBean);
            itemListBean.setProductType(orderInfoItemListBean.getProductType());
            itemListBean.setProductId(orderInfoItemListBean.getProductId());
            itemListBean.setIsDeleted(orderInfoItemListBean.getIsDeleted());

            commodityBean.setCoverImageUrl(orderInfoItemListBean.getProductImageUrl());
            commodityBean.setCategoryParentName(orderInfoItemListBean.getProductName());
            commodityBean.setSalePrice(orderInfoItemListBean.getSalePrice());
            commodityBean.setOldPrice(orderInfoItemListBean.getOldPrice());
            commodityBean.setPurchaseQuantity(orderInfoItemListBean.getCount());
            commodityBean.setDiscountPrice(mOrderInfoData.getDiscountPrice());
            commodityBean.setOrderInfoItemList(orderInfoItemListBeans);
            commodityBean.setLogisticsCompany(mOrderInfoData.getLogisticsCompany());

            totalCount += orderInfoItemListBean.getCount();
            mOrderCommodityListAdapter.add(commodityBean);
            // This is integer arithmetic, so the total is a whole number in the same unit as
            // getSalePrice.
            mTotalMoney = mTotalMoney+
                    orderInfoItemListBean.getSalePrice() * orderInfoItemListBean.getCount();
        }
        // The discount is subtracted once for the whole order, not once per item.
        mTotalMoney = mTotalMoney - mOrderInfoData.getDiscountPrice();
        mOrderCommodityListAdapter.notifyDataSetChanged();

        // Any pay type other than exactly "WEIXIN", including null, is shown as Alipay.
        if ("WEIXIN".equals(mOrderInfoData.getPayType())) {
            tvPayType.setText(R.string.order_pay_type_wx);
            tvPayType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.home_os_co_wechatpay,0,0,0);
        } else {
            tvPayType.setText(R.string.order_pay_type_alipay);
            tvPayType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.home_os_co_ailipay,0,0,0);
        }
        // Items total, goods amount, confirmed amount and order amount all display the same
        // mTotalMoney.
        tvMoney.setText(getString(R.string.index_parts_money, ""+mTotalMoney));
        tvCommodityMoney.setText(getString(R.string.index_parts_money, ""+mTotalMoney));
        tvConfirmMoney.setText(getString(R.string.index_parts_money, ""+mTotalMoney));
        tvCommodityCount.setText(getString(R.string.order_commodity_count2, ""+totalCount));
        tvOrderMoney.setText(getString(R.string.index_parts_money, ""+mTotalMoney));
    }

    /**
     * Maps an order status to the state text, an optional icon, three button labels and the block
     * of order info text. The defaults are the return-in-progress text and an apply-for-return
     * label, with no logistics or confirm button; each case overrides only what differs. A label
     * id of 0 hides that button. Visibility changes here only hide views, and nothing in this
     * class makes them visible again.
     */
    private void switchView(String orderState) {
        // The info text always begins with the order code. Later states append the creation,
        // payment and dispatch times, in that order.
        StringBuilder infoStringBuilder = new StringBuilder(getString(R.string.order_info_num)
                + mOrderInfoData.getOrderCode() + "\n\n");
        // -1 means no icon. Only the completed, evaluation and cancel-style cases set one.
        int drawableResId = -1;
        int orderStateTextId = R.string.order_order_return_load;
        int btnSeeLogisticsTextId = 0;
        int btnApplyForReturnTextId = R.string.order_info_apply_for_return;
        int btnComfirmReceivedTextId = 0;
        switch (orderState) {
            case "WAIT_PAY":
                orderStateTextId = R.string.order_order_state_payment;
                btnComfirmReceivedTextId = R.string.order_pay_order;
                btnApplyForReturnTextId = R.string.order_cancel_order;
                infoStringBuilder.append(getString(R.string.order_info_create_time)
                        + mOrderInfoData.getGmtCreated() + "\n\n");
                break;
            case "WAIT_SEND":
                orderStateTextId = R.string.order_order_state_shipped;
                infoStringBuilder.append(getString(R.string.order_info_create_time)
                        + mOrderInfoData.getGmtCreated() + "\n\n");
                infoStringBuilder.append(getString(R.string.order_info_pay_time)
                        + mOrderInfoData.getPayTime() + "\n\n");
                break;
            case "WAIT_GET":
                orderStateTextId = R.string.order_order_state_received;
                btnSeeLogisticsTextId = R.string.order_see_logistics;
                btnComfirmReceivedTextId = R.string.order_comfirm_received;
                infoStringBuilder.append(getString(R.string.order_info_create_time)
                        + mOrderInfoData.getGmtCreated() + "\n\n");
                infoStringBuilder.append(getString(R.string.order_info_pay_time)
                        + mOrderInfoData.getPayTime() + "\n\n");
                infoStringBuilder.append(getString(R.string.order_info_deliver_goods_time)
                        + mOrderInfoData.getDispatchTime() + "\n\n");
                break;
            case "COMPLETED":
            case "EVALUATION":
                drawableResId = R.drawable.mine_mo_od_completed_icon;
                orderStateTextId = R.string.order_state_completed;
                infoStringBuilder.append(getString(R.string.order_info_create_time)
                        + mOrderInfoData.getGmtCreated() + "\n\n");
                infoStringBuilder.append(getString(R.string.order_info_pay_time)
                        + mOrderInfoData.getPayTime() + "\n\n");
                infoStringBuilder.append(getString(R.string.order_info_deliver_goods_time)
                        + mOrderInfoData.getDispatchTime() + "\n\n");
                // 已完成与待评价共用下面的按钮设置
                // Orders already commented offer after-sale; others offer the show-off entry.
                // clickApplyForReturn makes the same split.
                if (mOrderInfoData.getCommentStatus().equals("already_comment")) {
                    btnApplyForReturnTextId = R.string.order_after_sale;
                }else {
                    btnApplyForReturnTextId = R.string.order_go_show_off;
                }
                break;
            // The return state keeps the default state text and ends with all three button ids at
            // 0, so every button is hidden.
            case "ORDER_STATE_RETURN":
                btnApplyForReturnTextId = 0;
                break;
            case "CANCEL":
            case "CANCEL_ADMIN":
            case "CANCEL_USER":
            case "CANCEL_TIME_OUT":
            // All cancel statuses and any unrecognized status land here. Only the order total
            // stays visible, while the bottom buttons, coupon, delivery, payment, money and info
            // sections are hidden.
            default:
                drawableResId = R.drawable.mine_mo_od_cancelled_icon;
                orderStateTextId = R.string.order_order_state_cancel;
                llOrderMoney.setVisibility(View.VISIBLE);
                llBottomLayout.setVisibility(View.GONE);
                llCoupon.setVisibility(View.GONE);
                llDistribution.setVisibility(View.GONE);
                llPayMsg.setVisibility(View.GONE);
                llConfirmMoney.setVisibility(View.GONE);
                rlCommodityMoney.setVisibility(View.GONE);
                llFreeShipping.setVisibility(View.GONE);
                llOrderInfoText.setVisibility(View.GONE);
                btnApplyForReturnTextId = 0;
                break;
        }
        // Real resource ids are positive, so the -1 and 0 markers skip the matching update.
        if (drawableResId > 0) {
            tvOrderState.setCompoundDrawablesWithIntrinsicBounds(
                    drawableResId,0,0,0);
        }
        if (orderStateTextId > 0) {
            tvOrderState.setText(orderStateTextId);
        }
        if (btnComfirmReceivedTextId > 0) {
            btnComfirmReceived.setText(btnComfirmReceivedTextId);
        } else {
            btnComfirmReceived.setVisibility(View.GONE);
        }
        if (btnApplyForReturnTextId > 0) {
            btnApplyForReturn.setText(btnApplyForReturnTextId);
        } else {
            btnApplyForReturn.setVisibility(View.GONE);
        }
        if (btnSeeLogisticsTextId > 0) {
            btnSeeLogistics.setText(btnSeeLogisticsTextId);
        } else {
            btnSeeLogistics.setVisibility(View.GONE);
        }
        tvOrderInfoText.setText(infoStringBuilder.toString());
    }

    /**
     * Entry point for this page. The order is stored as a Serializable extra that initDatas casts
     * back to OrderInfoData.
     */
    public static void goToOrderInfo(Context context,
                                     OrderInfoListDataBaen.OrderInfoData orderInfoData) {
        Intent intent = new Intent(context, OrderInfoActivity.class);
        intent.putExtra("ORDER_INFO", orderInfoData);
        context.startActivity(intent);
    }

    /**
     * Routes clicks from the bound ids to the handlers below. Back simply finishes the activity.
     */
    @OnClick({R.id.ivBack, 2131231098, R.id.btn_see_logistics, R.id.btn_apply_for_return,
             R.id.btn_comfirm_received})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.btn_see_logistics:
                clickSeeLogistics();
                break;
            case R.id.btn_apply_for_return:
                clickApplyForReturn();
                break;
            case R.id.btn_comfirm_received:
                clickComfirmReceived();
                break;
        }
    }

    /**
     * 查看物流
     */
    private void clickSeeLogistics() {
        // Only states in which goods have been dispatched open tracking, and the other states do
        // nothing. The first item's image is used as the thumbnail, so the item list must not be
        // empty.
        switch (mOrderState) {
            case "WAIT_GET":
            case "EVALUATION":
            case "COMPLETED":
                SeeLogisticsActivity.goToSeeLogistics(mContext,
                        mOrderInfoData.getLogisticsCompany(),
                        mOrderInfoData.getLogisticsNumber(),
                        mOrderInfoData.getOrderInfoItemList().get(0).getProductImageUrl(),
                        mOrderInfoData.getOrderCode(),
                        mOrderInfoData.getLogisticsCompany(),
                        mOrderInfoData.getTelNumber());
                break;
            case "WAIT_PAY":
            case "WAIT_SEND":
            case "CANCEL":
            default:
                break;
        }
    }

    /**
     * 申请售后
     */
    private void clickApplyForReturn() {
        // This one button means different things by state, matching the labels set in switchView.
        // WAIT_PAY asks for confirmation and then cancels. WAIT_SEND and WAIT_GET open the
        // after-sale form.
        switch (mOrderState) {
            case "WAIT_PAY":
                new GeneraHintDialog.Builder(mContext)
                        .setContent(getString(R.string.order_cancel_tip))
                        .setConfirmClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cancelOrder();
                            }
                        }).createDialog().show();
                break;
            case "WAIT_SEND":
                ApplyAfterSaleActivity.getApplyAfterSale(mContext,mOrderInfoData);
                break;
            case "WAIT_GET":
                ApplyAfterSaleActivity.getApplyAfterSale(mContext,mOrderInfoData);
                break;
            case "EVALUATION":
            case "COMPLETED":
                // A commented order whose refund action is "0" or "2" goes to customer service,
                // and any other commented order goes to the after-sale form. An order not yet
                // commented opens the show-off page. Both comment status and refund action must be
                // non-null.
                if (mOrderInfoData.getCommentStatus().equals("already_comment")) {
                    if (mOrderInfoData.getRefundAction().equals("0") || mOrderInfoData.getRefundAction().equals("2")) {
                    ArtificialCustomerServiceActivity.goTortificialCustomerService(this);
                }else {
                    ApplyAfterSaleActivity.getApplyAfterSale(mContext,mOrderInfoData);
                }
                }else {
//                去晒物
                    AddShowOffActivity.goToAddShowOff(mContext,mOrderInfoData);
                }
                break;
            case "CANCEL":
            default:
                break;
        }
    }

    /**
     * 确认收货
     */
    private void clickComfirmReceived() {
        // In WAIT_PAY this button is labelled as pay. It opens the pay dialog with the current
        // total and mPayHandler, which receives the payment result. In the dispatched states it
        // asks for confirmation and then calls confirmReceivingGoods; WAIT_SEND and cancelled
        // orders do nothing.
        switch (mOrderState) {
            case "WAIT_PAY":
                new PayBottomDialog.Builder(mContext)
                        .setMoney(""+mTotalMoney)
                        .setHeadOrderCode(mOrderInfoData.getHeadOrderCode())
                        .setOrderCode(mOrderInfoData.getHeadOrderCode())
                        .setmHandler(mPayHandler)
                        .setPayType(mOrderInfoData.getPayType())
                        .create().show();
                break;
            case "WAIT_GET":
            case "EVALUATION":
            case "COMPLETED":
                new GeneraHintDialog.Builder(mContext)
                        .setContent(getString(R.string.order_confirm_receiving_tip))
                        .setConfirmClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                confirmReceivingGoods();
                            }
                        }).createDialog().show();
                break;
            case "CANCEL":
            case "WAIT_SEND":
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes every time the page becomes visible, for example after returning from the
        // after-sale or show-off pages. No loading indicator is shown.
        getOrderInfo(false);
    }

    /**
     * 获取订单详情
     */
    private void getOrderInfo(boolean isShowLoading) {
        // Does nothing when there is no order or no session id. Any result code other than 200,
        // and any network error, is only logged, and the screen keeps the data it already shows.
        if (null == mOrderInfoData){
            return;
        }
        String sessionId = UserUtils.getSessionId();
        if (StringUtilis.isEmpty(sessionId)) {
            return;
        }
        OrderDao.getInstance().getOrderInfo(
                mContext, sessionId, mOrderInfoData.getId(),
                new RxNetCallback<OrderInfoDataBean>() {
                    @Override
                    public void onSuccess(OrderInfoDataBean orderInfoDataBean) {
                        if (200 == orderInfoDataBean.getResultCode()) {
                            // Replaces the order and its state together so that switchView and the
                            // click handlers agree. The saved refundAction is then put back onto
                            // the new object.
                            mOrderInfoData = orderInfoDataBean.getBussData();
                            mOrderState = mOrderInfoData.getOrderStatus();
                            mOrderInfoData.setRefundAction(refundAction);
                            setViewData();
                        } else {
                            LogUtils.e(TAG, orderInfoDataBean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(ApiException exception) {
                        LogUtils.e(TAG, exception.getMessage());
                    }
                },isShowLoading
        );
    }


    /**
     * 取消订单
     */
    private void cancelOrder() {
        // Needs a session id and sends the order code. A 200 response with true triggers a refresh
        // with a loading indicator and a success toast. A 200 response with false shows the
        // failure toast, and any other code shows the server's message.
        String sessionId = UserUtils.getSessionId();
        if (StringUtilis.isEmpty(sessionId)) {
            return;
        }
        OrderDao.getInstance().cancelOreder(
                mContext, sessionId, mOrderInfoData.getOrderCode(),
                new RxNetCallback<CommonNetBean<Boolean>>() {
                    @Override
                    public void onSuccess(CommonNetBean<Boolean> booleanCommonNetBean) {
                        if (200 == booleanCommonNetBean.getResultCode()) {
                            if (booleanCommonNetBean.getBussData()) {
                                getOrderInfo(true);
                                ToastUtil.showLongToast(R.string.order_cancel_su);
                            } else {
                                ToastUtil.showLongToast(R.string.order_cancel_er);
                            }
                        } else {
                            ToastUtil.showLongToast(booleanCommonNetBean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(ApiException exception) {
                        ToastUtil.showLongToast(
                                getString(R.string.net_error, "" + exception.getMessage()));
                    }
                },true);
    }

    /**
     * 确认收货
     */
    private void confirmReceivingGoods() {
        // Follows the same response handling as cancelOrder: a 200 response with true refreshes
        // the order and shows a success toast, a 200 response with false shows the failure toast,
        // and any other code shows the server's message.
        String sessionId = UserUtils.getSessionId();
        if (StringUtilis.isEmpty(sessionId)) {
            return;
        }
        OrderDao.getInstance().confirmReceivingGoods(
                mContext, sessionId, mOrderInfoData.getOrderCode(),
                new RxNetCallback<CommonNetBean<Boolean>>() {
                    @Override
                    public void onSuccess(CommonNetBean<Boolean> booleanCommonNetBean) {
                        if (200 == booleanCommonNetBean.getResultCode()) {
                            if (booleanCommonNetBean.getBussData()) {
                                getOrderInfo(true);
                                ToastUtil.showLongToast(R.string.order_confirm_receiving_su);
                                // On success it also opens the show-off page for this order and,
                                // if the order list screen has a live static instance, calls its
                                // checkEndItem.
                                AddShowOffActivity.goToAddShowOff(mContext,mOrderInfoData);
                                if (MyOrderActivity.instance!=null){
                                    MyOrderActivity.instance.checkEndItem();
                                }
                            } else {
                                ToastUtil.showLongToast(R.string.order_confirm_receiving_er);
                            }
                        } else {
                            ToastUtil.showLongToast(booleanCommonNetBean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(ApiException exception) {
                        ToastUtil.showLongToast(
                                getString(R.string.net_error, "" + exception.getMessage()));
                    }
                },true);
    }



    /**
     * Receives results posted by the pay dialog; only what == 1 is handled, and its obj must be a
     * Map<String, String>. No branch here reloads the order.
     */
    @SuppressLint("HandlerLeak")
    private Handler mPayHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    LogUtils.i(TAG, "支付状态："+ payResult.toString());
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // The "9000" status is treated as success and shows no message. "8000" shows
                    // the order_recharge_load_pay text, and any other status shows the result's
                    // memo.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 支付成功，不提示
                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(mContext,R.string.order_recharge_load_pay, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, payResult.getMemo(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };
}
