/*
 * Shows the progress of one return or after-sale request. goToReturnGoodsInfo starts it with a
 * serialized record, and initDatas reads that record and seeds mRefundState. Each onResume fetches
 * the record again by id and also fetches the buyer's address. A 200 result replaces the record
 * and state, requests the logistics trace when a tracking number exists, and calls setDataView.
 * setDataView rebuilds the product rows, amounts and voucher images, and calls switchView to
 * choose which panels show. The buttons open the logistics entry or tracking screens, or confirm
 * and send a cancel request that closes the page when it succeeds.
 */
package com.solravo.gagaliang.mine.order.return_goods.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solravo.gagaliang.R;
import com.solravo.gagaliang.base.BaseActivity;
import com.solravo.gagaliang.classify.bean.response.ClassifyPhoneListDataBean;
import com.solravo.gagaliang.dialog.GeneraHintDialog;
import com.solravo.gagaliang.mine.bean.AddressBean;
import com.solravo.gagaliang.mine.net.UserDao;
import com.solravo.gagaliang.mine.order.adapter.OrderCommodityListAdapter;
import com.solravo.gagaliang.mine.order.bean.LogisticsDataBean2;
import com.solravo.gagaliang.mine.order.bean.OrderInfoItemListBean;
import com.solravo.gagaliang.mine.order.body.LogisticsMsgBody;
import com.solravo.gagaliang.mine.order.logistics.SeeLogisticsActivity;
import com.solravo.gagaliang.mine.order.net.OrderDao;
import com.solravo.gagaliang.mine.order.return_goods.ReturnGoodsLogisticsActivity;
import com.solravo.gagaliang.mine.order.return_goods.bean.AfterSaleDataBean;
import com.solravo.gagaliang.mine.order.return_goods.bean.AfterSaleListDataBean;
import com.solravo.gagaliang.mine.order.return_goods.net.AfterSaleDao;
import com.solravo.gagaliang.mine.utils.UserUtils;
import com.solravo.gagaliang.net.ApiException;
import com.solravo.gagaliang.net.CommonNetBean;
import com.solravo.gagaliang.net.RxNetCallback;
import com.solravo.gagaliang.utils.GlideManager;
import com.solravo.gagaliang.utils.LogUtils;
import com.solravo.gagaliang.utils.LogisticsCompanyType;
import com.solravo.gagaliang.utils.StringUtilis;
import com.solravo.gagaliang.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：退货详情
 **/
public class ReturnGoodsInfoActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_return_goods_state)
    TextView tvReturnGoodsState;
    @BindView(R.id.tv_revoked)
    TextView tvRevoked;
    @BindView(R.id.rl_return_success)
    RelativeLayout rlReturnSuccess;
    @BindView(R.id.rl_address_info)
    RelativeLayout rlAddressInfo;
    @BindView(R.id.tv_name_phone)
    TextView tvNamePhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_logistics_info)
    RelativeLayout rlLogisticsInfo;
    @BindView(R.id.tv_logistics_state)
    TextView tvLogisticsState;
    @BindView(R.id.tv_logistics_time)
    TextView tvLogisticsTime;
    @BindView(R.id.tv_logistics_company)
    TextView tvLogisticsCompany;
    @BindView(R.id.rv_order_info)
    RecyclerView rvOrderInfo;
    @BindView(R.id.tv_commodity_money_text)
    TextView tvCommodityMoneyText;
    @BindView(R.id.tv_commodity_money)
    TextView tvCommodityMoney;
    @BindView(R.id.tv_return_money)
    TextView tvReturnMoney;
    @BindView(R.id.tv_refund_count)
    TextView tvRefundCount;
    @BindView(R.id.tv_return_type)
    TextView tvReturnType;
    @BindView(R.id.tv_refund_reason)
    TextView tvRefundReason;
    @BindView(R.id.tv_refund_money)
    TextView tvRefundMoney;
    @BindView(R.id.tv_refund_time)
    TextView tvRefundTime;
    @BindView(R.id.tv_refund_explain)
    TextView tvRefundExplain;
    @BindView(R.id.tv_refund_id)
    TextView tvRefundId;
    @BindView(R.id.btn_revoke)
    Button btnRevoke;
    @BindView(R.id.iv_by_card1)
    ImageView ivByCard1;
    @BindView(R.id.iv_by_card2)
    ImageView ivByCard2;
    @BindView(R.id.iv_by_card3)
    ImageView ivByCard3;
    @BindView(R.id.ll_return_goods_info)
    LinearLayout llReturnGoodsInfo;
    @BindView(R.id.btn_logistics_id)
    Button btnLogisticsId;
    @BindView(R.id.iv_logistics_ic)
    ImageView ivLogisticsIc;
    @BindView(R.id.btn_revoke_apply)
    Button btnRevokeApply;

    /**
     * Filled by setDataView with one row per order item and shown in the "REFUND_STATE" display
     * mode.
     */
    private OrderCommodityListAdapter mOrderCommodityListAdapter;
    /**
     * Used when the activity starts without the extra. It is set from the launch extra and
     * updated from the record refreshed in getAfterSaleInfo, so switchView shows the current state.
     */
    private String mRefundState = "AFTER_SALE_SUCCESS";
    private static final String RETURN_GOODS_INFO = "RETURN_GOODS_INFO";
    /**
     * Comes first from the launch extra, then is replaced by each successful fetch; setDataView,
     * switchView, the click handlers and the network calls all read it.
     */
    private AfterSaleListDataBean.AfterSaleInfo mAfterSaleInfo;
    /**
     * Stays null until a trace request succeeds; setLogisticsData shows placeholder text while it
     * is null.
     */
    private LogisticsDataBean2.BussDataBean mLogisticsInfo;
    /**
     * The three voucher slots, filled in this order from the record's certificate image list.
     */
    private ImageView[] mVoucherImage;
    /**
     * Sum of sale price times count over the order items; it is reset at the start of every
     * setDataView.
     */
    private int mTotalMoney = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_return_goods_activity_info);
        // Binding must come before initViews, which reads the bound views straight away.
        ButterKnife.bind(this);
        initViews();
        initDatas();
    }

    private void initViews() {
        tvTitle.setText(R.string.order_after_sale_progress);

        mOrderCommodityListAdapter = new OrderCommodityListAdapter(mContext);
        mOrderCommodityListAdapter.setmShowType("REFUND_STATE");
        rvOrderInfo.setLayoutManager(new LinearLayoutManager(mContext));
        rvOrderInfo.setAdapter(mOrderCommodityListAdapter);

        // The array order decides which certificate image goes into which view, and its length
        // caps how many are shown.
        mVoucherImage = new ImageView[]{ivByCard1,ivByCard2,ivByCard3};
    }

    private void initDatas() {
        // Without the extra, mAfterSaleInfo stays null and mRefundState keeps its default.
        if (getIntent().hasExtra(RETURN_GOODS_INFO)){
            mAfterSaleInfo = (AfterSaleListDataBean.AfterSaleInfo) getIntent().getSerializableExtra(RETURN_GOODS_INFO);
            if (mAfterSaleInfo == null){
                // Finishing inside onCreate skips onResume, so no fetch runs when the extra holds
                // null.
                finish();
                return;
            }
            mRefundState = mAfterSaleInfo.getRefundStatus();
        }
    }

    private void setDataView(){
        // With no record there is nothing to draw, so the views keep their layout defaults.
        if (mAfterSaleInfo == null){
            return;
        }
        // Visibility is set first, from the mRefundState that getAfterSaleInfo has just updated.
        switchView();
        // Clearing first keeps repeated onResume refreshes from adding the same rows again.
        mOrderCommodityListAdapter.getDatas().clear();
        int total = 0;
        mTotalMoney = 0;
        // Each order item becomes a product bean the adapter can show, wrapping a one-element item
        // list that carries the type and id. For items priced 50 with count 2 and priced 30 with
        // count 1, total becomes 3 and mTotalMoney becomes 130.
        for (OrderInfoItemListBean bean : mAfterSaleInfo.getOrderInfo().getOrderInfoItemList()){
            ClassifyPhoneListDataBean.BussDataBean partBean = new ClassifyPhoneListDataBean.BussDataBean();
            List<OrderInfoItemListBean> listBeans = new ArrayList<>();
            OrderInfoItemListBean itemListBean = new OrderInfoItemListBean();
            listBeans.add(itemListBean);
            itemListBean.setProductType(bean.getProductType());
            itemListBean.setProductId(bean.getProductId());
            partBean.setCoverImageUrl(bean.getProductImageUrl());
            partBean.setCategoryParentName(bean.getProductName());
            partBean.setSalePrice(bean.getSalePrice());
            partBean.setOldPrice(bean.getOldPrice());
            partBean.setPurchaseQuantity(bean.getCount());
            partBean.setOrderInfoItemList(listBeans);
            // Every row gets the order-level logistics company, not a value of its own.
            partBean.setLogisticsCompany(mAfterSaleInfo.getOrderInfo().getLogisticsCompany());
            total = total + bean.getCount();
            mOrderCommodityListAdapter.add(partBean);
            mTotalMoney = mTotalMoney + (bean.getSalePrice() * bean.getCount());
        }
        mOrderCommodityListAdapter.notifyDataSetChanged();
        // Appending "" turns the int into the string the format resource expects; this figure is
        // the summed goods value.
        tvCommodityMoney.setText(getString(R.string.index_parts_money,mTotalMoney+""));
        // The refund amount comes from the record as is, not from mTotalMoney, so the two can
        // differ.
        tvReturnMoney.setText(getString(R.string.index_parts_money,mAfterSaleInfo.getRefundPrice()+""));
        tvRefundReason.setText(getString(R.string.order_refund_reason,mAfterSaleInfo.getRefundReason()));
        tvRefundMoney.setText(getString(R.string.order_refund_money,mAfterSaleInfo.getRefundPrice()+""));
        tvRefundCount.setText(getString(R.string.order_refund_count,total+""));
        tvRefundTime.setText(getString(R.string.order_refund_time,mAfterSaleInfo.getGmtCreated()));
        tvRefundExplain.setText(mAfterSaleInfo.getDescription());
        tvRefundId.setText(getString(R.string.order_refund_id,mAfterSaleInfo.getRefundCode()));

        // With no voucher images, the logistics state line is made visible and given the no-info
        // text; the image views are left untouched.
        if (mAfterSaleInfo.getCertificateImageUrl() == null || mAfterSaleInfo.getCertificateImageUrl().size() <= 0){
            tvLogisticsState.setVisibility(View.VISIBLE);
            tvLogisticsState.setText(getString(R.string.order_no_get_msg));
        } else {
            // The loop stops at the smaller of the slot count and the list size: two images fill
            // the first two views, and images past the third are not shown.
            for (int i = 0; i < mVoucherImage.length; i ++){
                if (i == mAfterSaleInfo.getCertificateImageUrl().size()){
                    break;
                }
                GlideManager.loadUrl(mAfterSaleInfo.getCertificateImageUrl().get(i).getFileUrl(),mVoucherImage[i]);
            }
        }
    }

    private void setLogisticsData (){
        // A null trace means no trace request has succeeded yet, so all three lines show
        // placeholders.
        if (mLogisticsInfo == null){
            tvLogisticsCompany.setText(R.string.order_return_goods_not_logistice);
            tvLogisticsState.setText(getString(R.string.order_no_get_msg));
            tvLogisticsTime.setText("");
        } else {
            // The record's company code must match a LogisticsCompanyType constant name, because
            // valueOf throws on any other name.
            tvLogisticsCompany.setText(getString(R.string.order_return_goods_logisticsl, LogisticsCompanyType.valueOf(mAfterSaleInfo.getLogisticsCompany()).text));
            // When the trace has no entries, only the company line is filled in.
            if (mLogisticsInfo == null || mLogisticsInfo.getData() == null || mLogisticsInfo.getData().size() <= 0){
                tvLogisticsState.setText(getString(R.string.order_no_get_msg));
                tvLogisticsTime.setText("");
                return;
            }

            // Only the first entry of the trace list is shown.
            LogisticsDataBean2.BussDataBean.DataBean dataBean = mLogisticsInfo.getData().get(0);
            tvLogisticsState.setText(dataBean.getContext());
            tvLogisticsTime.setText(dataBean.getTime());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here instead of in onCreate means that changes made in screens opened from this
        // page, such as entering logistics, show up on return.
        getAfterSaleInfo();
        getAddress();
    }

    private void switchView(){
        // Every state-dependent view is reset first, so a state change between refreshes does not
        // leave an old panel showing.
        rlAddressInfo.setVisibility(View.GONE);
        rlLogisticsInfo.setVisibility(View.GONE);
        rlReturnSuccess.setVisibility(View.GONE);
        tvRevoked.setVisibility(View.GONE);
        // INVISIBLE keeps the space of the revoke button in the layout, while the panels above it
        // collapse.
        btnRevoke.setVisibility(View.INVISIBLE);
        // A state that matches no case leaves every panel hidden and the state text unchanged.
        switch (mRefundState){
            case "WAIT_AUDIT" : //待审核
                btnRevoke.setVisibility(View.VISIBLE);
                tvReturnGoodsState.setText(R.string.refund_state_waiting_handler);
                break;
            case "AGREE" : //商家同意
                // When logistics have been filled in ("y"), the tracking panel shows; otherwise
                // the address panel shows, filled by getAddress.
                if (mAfterSaleInfo.getIsFillLogistics().equals("y")){
                    rlLogisticsInfo.setVisibility(View.VISIBLE);
                } else {
                    rlAddressInfo.setVisibility(View.VISIBLE);
                }
                tvReturnGoodsState.setText(R.string.order_return_goods_seller_agrees);
                break;
            case "REFUSE" : //商家拒绝
                tvReturnGoodsState.setText(R.string.order_return_goods_refuse);
                break;
            case "CANCEL": //用户撤销
                tvReturnGoodsState.setText(R.string.order_return_goods_cancel_refund);
                tvRevoked.setVisibility(View.VISIBLE);
                break;
            case "AFTER_SALE_SUCCESS" : //售后完成、确认退款收货
                tvReturnGoodsState.setText(R.string.order_refund_success);
                rlReturnSuccess.setVisibility(View.VISIBLE);
                break;
            // Refund and receipt are confirmed but the money is not yet returned, so tracking
            // stays visible.
            case "NOT_REFUND": //确认退款收货、未退款
                tvReturnGoodsState.setText(R.string.order_return_goods_waiting_for_sellers);
                rlLogisticsInfo.setVisibility(View.VISIBLE);
                break;
        }
    }

    public static void goToReturnGoodsInfo(Context context, AfterSaleListDataBean.AfterSaleInfo bean){
        Intent intent = new Intent(context, ReturnGoodsInfoActivity.class);
        // This key is the one initDatas reads back as a Serializable.
        intent.putExtra(RETURN_GOODS_INFO, bean);
        context.startActivity(intent);
    }

    @OnClick({R.id.btn_logistics_id, R.id.btn_revoke, R.id.btn_revoke_apply, R.id.rl_logistics_info, R.id.ivBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.btn_logistics_id://填写物流信息
                ReturnGoodsLogisticsActivity.goToReturnGoodsLogistics(mContext,mAfterSaleInfo);
                break;
            case R.id.rl_logistics_info: //查看物流信息
                // Tracking needs the record's company, tracking number, refund code and buyer
                // phone, plus the image of the first order item, so the order needs at least one
                // item.
                SeeLogisticsActivity.goToSeeLogistics(mContext,mAfterSaleInfo.getLogisticsCompany(),mAfterSaleInfo.getLogisticsNumber(),mAfterSaleInfo.getOrderInfo().getOrderInfoItemList().get(0).getProductImageUrl(),mAfterSaleInfo.getRefundCode(),mAfterSaleInfo.getLogisticsCompany(),mAfterSaleInfo.getBuyerPhone());
                break;
            // Both revoke buttons share one confirmation dialog, and the cancel request goes out
            // only when it is confirmed.
            case R.id.btn_revoke://撤消退货
            case R.id.btn_revoke_apply://撤消退货
                new GeneraHintDialog.Builder(mContext).setContent(mContext.getString(R.string.order_return_goods_cancel_tip)).setConfirmClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The refund code is sent as the identifier of the request to cancel.
                        cancelAfterSale(mAfterSaleInfo.getRefundCode());
                    }
                }).createDialog().show();
                break;
        }
    }

    private void getAfterSaleInfo(){
        String sessionid = UserUtils.getSessionId();
        // With no session, no request is sent and the page keeps whatever it last showed.
        if (StringUtilis.isEmpty(sessionid)){
            return;
        }
        // The numeric id is turned into a string by concatenation for the request.
        AfterSaleDao.getInstance().getAfterSaleInfo(mContext, sessionid, mAfterSaleInfo.getId() + "", new RxNetCallback<AfterSaleDataBean>() {
            @Override
            public void onSuccess(AfterSaleDataBean o) {
                if (200 == o.getResultCode()){
                    // The new record replaces the one from the launch extra, and its status drives
                    // the next switchView.
                    mAfterSaleInfo = o.getBussData();
                    mRefundState = mAfterSaleInfo.getRefundStatus();
                    // The trace request runs on its own, and setLogisticsData applies its result
                    // whenever it arrives, separate from setDataView.
                    if (!StringUtilis.isEmpty(mAfterSaleInfo.getLogisticsNumber())){
                        getLogistcsMsg();
                    }
                    setDataView();
                } else {
                    // Any non-200 result only sets the logistics line to the no-info text and logs
                    // the message; the old record stays in place.
                    tvLogisticsState.setText(getString(R.string.order_no_get_msg));
                    LogUtils.i(TAG,o.getErrMsg());
                }
            }

            @Override
            public void onError(ApiException e) {
                LogUtils.e(TAG,e.getMessage());
            }
        });
    }

    private void getAddress (){
        String sessionid = UserUtils.getSessionId();
        if (StringUtilis.isEmpty(sessionid)){
            return;
        }
        UserDao.getInstance().getAddress(ReturnGoodsInfoActivity.this, sessionid, new RxNetCallback<AddressBean>() {
            @Override
            public void onSuccess(AddressBean o) {
                // The address panel is filled only when the response has data; on error the layout
                // text stays.
                if (o != null && o.getBussData() != null){
                    tvNamePhone.setText(getString(R.string.order_return_goods_consignee,o.getBussData().getContact()));
                    tvAddress.setText(o.getBussData().getAddress());
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    private void getLogistcsMsg(){
        // The trace query uses the company, tracking number and buyer phone of the record
        // currently held.
        LogisticsMsgBody body = new LogisticsMsgBody(mAfterSaleInfo.getLogisticsCompany(),mAfterSaleInfo.getLogisticsNumber(),mAfterSaleInfo.getBuyerPhone());
        OrderDao.getInstance().getLogisticsTrace(mContext, body, new RxNetCallback<LogisticsDataBean2>() {
            @Override
            public void onSuccess(LogisticsDataBean2 o) {
                if (200 == o.getResultCode()){
                    mLogisticsInfo = o.getBussData();
                    setLogisticsData();
                } else {
                    LogUtils.i(TAG,o.getErrMsg());
                }
            }

            @Override
            public void onError(ApiException e) {
                LogUtils.e(TAG,e.getMessage());
            }
        });
    }

    private void cancelAfterSale(String afterSaleId){
        String sessionid = UserUtils.getSessionId();
        // With no session, the cancel request is quietly skipped after the dialog is confirmed.
        if (StringUtilis.isEmpty(sessionid)){
            return;
        }
        AfterSaleDao.getInstance().afterSaleCancel(mContext, sessionid, afterSaleId, new RxNetCallback<CommonNetBean<Boolean>>() {
            @Override
            public void onSuccess(CommonNetBean<Boolean> o) {
                if (200 == o.getResultCode()){
                    // A 200 result with true means the cancel was accepted, and the page closes;
                    // with false, only a failure toast appears and the page stays open.
                    if (o.getBussData()){
                        ToastUtil.showLongToast(R.string.order_return_goods_cancel_su);
                        finish();
                    } else {
                        ToastUtil.showLongToast(R.string.order_return_goods_cancel_er);
                    }
                } else {
                    // For other result codes, the server's error message is shown directly.
                    ToastUtil.showLongToast(o.getErrMsg());
                }
            }

            @Override
            public void onError(ApiException e) {
                // Appending "" makes a null exception message appear as the text "null" in the
                // formatted toast.
                ToastUtil.showLongToast(getString(R.string.net_error,e.getMessage()+""));
            }
        });
    }
}
