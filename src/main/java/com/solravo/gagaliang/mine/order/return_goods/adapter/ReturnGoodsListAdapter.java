/*
 * Shows a list of after-sale return requests in a RecyclerView and routes taps on each row by the
 * request's refund status string. Click listeners are attached once per holder in
 * onCreateViewHolder. onBindViewHolder stores the row position as a tag on the row and on its
 * three buttons, so those listeners can look the record up in mAfterSaleInfos. switchView decides
 * the status label and which buttons show, while the next*Botton methods decide what a click does
 * for the same status. A confirmed cancel calls the after-sale service and, on success, tells the
 * registered OnDataChangeListener so the owner can reload.
 */
package com.solravo.gagaliang.mine.order.return_goods.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solravo.gagaliang.R;
import com.solravo.gagaliang.dialog.GeneraHintDialog;
import com.solravo.gagaliang.mine.order.bean.OrderInfoItemListBean;
import com.solravo.gagaliang.mine.order.logistics.SeeLogisticsActivity;
import com.solravo.gagaliang.mine.order.return_goods.ReturnGoodsLogisticsActivity;
import com.solravo.gagaliang.mine.order.return_goods.bean.AfterSaleListDataBean;
import com.solravo.gagaliang.mine.order.return_goods.info.ReturnGoodsInfoActivity;
import com.solravo.gagaliang.mine.order.return_goods.net.AfterSaleDao;
import com.solravo.gagaliang.mine.utils.UserUtils;
import com.solravo.gagaliang.net.ApiException;
import com.solravo.gagaliang.net.CommonNetBean;
import com.solravo.gagaliang.net.RxNetCallback;
import com.solravo.gagaliang.utils.GlideManager;
import com.solravo.gagaliang.utils.StringUtilis;
import com.solravo.gagaliang.utils.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ReturnGoodsListAdapter extends RecyclerView.Adapter<ReturnGoodsListAdapter.ViewHolder> {
    /**
     * Held weakly so the adapter does not keep the context alive. Every use goes through get(),
     * which returns null once the context has been collected.
     */
    private WeakReference<Context> mContext;
    /**
     * Backing data for all rows. The positions stored in view tags index into this list, so its
     * order must match what the RecyclerView last bound.
     */
    private List<AfterSaleListDataBean.AfterSaleInfo> mAfterSaleInfos = new ArrayList<>();

    public ReturnGoodsListAdapter(Context context) {
        mContext = new WeakReference<>(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing false for attachToRoot lets the RecyclerView attach the row itself. The parent
        // is supplied only so the row gets its layout params.
        View view = LayoutInflater.from(mContext.get()).inflate(R.layout.order_item_order_state, viewGroup, false);
        final ViewHolder holder = new ViewHolder(view);
        // ORs the strike-through flag into the existing paint flags so other flags survive. Doing
        // it once per holder is enough, because a recycled holder keeps its paint.
        holder.tvMoneyOld.getPaint().setFlags(holder.tvMoneyOld.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The three extra info lines are hidden once here and are never shown again by
        // onBindViewHolder.
        holder.tvCommodityInfo1.setVisibility(View.GONE);
        holder.tvCommodityInfo2.setVisibility(View.GONE);
        holder.tvCommodityInfo3.setVisibility(View.GONE);

        // Listeners are created once per holder and read the position from the tag set at bind
        // time. For example, a holder rebound to row 3 carries tag 3, so a tap opens
        // mAfterSaleInfos.get(3).
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (int) view.getTag();
                ReturnGoodsInfoActivity.goToReturnGoodsInfo(mContext.get(), mAfterSaleInfos.get(position));
            }
        });

        // In switchView this button is labelled as cancelling the return. Its handler acts only
        // for WAIT_AUDIT and AGREE.
        holder.btnSeeLogistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (int) view.getTag();
                AfterSaleListDataBean.AfterSaleInfo afterSaleInfo = mAfterSaleInfos.get(position);
                nextRightLeftBotton(afterSaleInfo);
            }
        });
        // switchView hides this button for every status, and nextRightBotton has an empty body.
        holder.btnGoPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (int) view.getTag();
                nextRightBotton(mAfterSaleInfos.get(position));
            }
        });
        // Both this button's label and its action depend on the status: it opens the progress page
        // while the request waits for review, and the logistics form after agreement.
        holder.btnOrderCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (int) view.getTag();
                nextMiddleRightBotton(mAfterSaleInfos.get(position));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Only the first item of the order is displayed. An empty item list makes get(0) throw
        // IndexOutOfBoundsException.
        AfterSaleListDataBean.AfterSaleInfo afterSaleInfo = mAfterSaleInfos.get(i);
        OrderInfoItemListBean orderInfoItem = afterSaleInfo.getOrderInfo().getOrderInfoItemList().get(0);
        // switchView resets every view it touches before applying the status, because a recycled
        // holder still shows the previous row's state.
        switchView(viewHolder, afterSaleInfo);
        // Tags must be rewritten on every bind, since the same holder is reused for different
        // positions.
        viewHolder.itemView.setTag(i);
        viewHolder.btnOrderCancel.setTag(i);
        viewHolder.btnGoPay.setTag(i);
        viewHolder.btnSeeLogistics.setTag(i);
        //订单编号
        viewHolder.tvOrderId.setText(getResStr(R.string.order_order_num, afterSaleInfo.getRefundCode()));
        GlideManager.loadUrl(orderInfoItem.getProductImageUrl(), viewHolder.ivCommodityImg);
        viewHolder.tvCommodityTitle.setText(orderInfoItem.getProductName());
        // Prices are turned into strings with "" + value and passed as the format argument of the
        // money template.
        viewHolder.tvMoney.setText(getResStr(R.string.index_parts_money, "" + orderInfoItem.getSalePrice()));
        viewHolder.tvMoneyOld.setText(getResStr(R.string.index_parts_money, "" + orderInfoItem.getOldPrice()));
        viewHolder.tvCount.setText("x" + orderInfoItem.getCount());
        viewHolder.tvCommodityCount.setText(getResStr(R.string.order_commodity_count, "" + orderInfoItem.getCount()));
        // The order total is the unit sale price times the count; for example, a price of 30 with
        // a count of 2 gives 60.
        viewHolder.tvOrderMoney.setText(getResStr(R.string.index_parts_money, "" + orderInfoItem.getSalePrice() * orderInfoItem.getCount()));
    }

    /**
     * 根据退货状态转换视图
     */
    private void switchView(@NonNull ViewHolder holder, AfterSaleListDataBean.AfterSaleInfo afterSaleInfo) {
        // Per-bind defaults: the bottom bar and both side buttons are visible, the pay button is
        // hidden, and generic labels are set. The status cases below override only what differs.
        holder.llBottomLayout.setVisibility(View.VISIBLE);
        holder.btnSeeLogistics.setVisibility(View.VISIBLE);
        holder.btnGoPay.setVisibility(View.VISIBLE);
        holder.btnOrderCancel.setVisibility(View.VISIBLE);
        holder.btnGoPay.setVisibility(View.GONE);
        holder.btnSeeLogistics.setText(R.string.order_return_goods_cancel);
        holder.btnOrderCancel.setText(R.string.order_after_sale_progress);
        holder.tvOrderState.setText(R.string.order_order_return_load);
        // Maps the status string to a code first. An unknown string yields -1, which matches no
        // case below and leaves the defaults. A null status throws NullPointerException at the
        // string switch.
        String state = afterSaleInfo.getRefundStatus();
        byte code;
        switch (state) {
            case "WAIT_AUDIT":
                code = 0;
                break;

            case "AGREE":
                code = 1;
                break;

            case "REFUSE":
                code = 2;
                break;

            case "CANCEL":
                code = 3;
                break;

            case "AFTER_SALE_SUCCESS":
                code = 4;
                break;

            case "NOT_REFUND":
                code = 5;
                break;
            default:
                code = -1;
                break;

        }
        switch (code) {
            case 0:
                //待审核
                holder.tvOrderState.setText(R.string.refund_state_wait_audit);
                break;

            case 1:
                /*
                协商通过
                已填写物流时隐藏“取消申请”和“填写物流”按钮
                */
                holder.tvOrderState.setText(R.string.refund_state_agree);
                // For AGREE the middle button becomes the fill-logistics entry. "y".equals is
                // case-sensitive and stays false for a null flag, so only an exact "y" hides the
                // buttons.
                holder.btnOrderCancel.setText(R.string.order_return_goods_logisticsl_id);
                if ("y".equals(afterSaleInfo.getIsFillLogistics())) {
                    holder.btnSeeLogistics.setVisibility(View.GONE);
                    holder.btnOrderCancel.setVisibility(View.GONE);
                }
                break;

            case 2:
                //卖家拒绝
                holder.tvOrderState.setText(R.string.refund_state_refuse);
                // Statuses 2 through 5 all hide both buttons, leaving only the state label.
                holder.btnSeeLogistics.setVisibility(View.GONE);
                holder.btnOrderCancel.setVisibility(View.GONE);
                break;

            case 3:
                //买家撤销
                holder.tvOrderState.setText(R.string.refund_state_cancel);
                holder.btnSeeLogistics.setVisibility(View.GONE);
                holder.btnOrderCancel.setVisibility(View.GONE);
                break;

            case 4:
                //售后成功
                holder.tvOrderState.setText(R.string.refund_state_after_sale_success);
                holder.btnSeeLogistics.setVisibility(View.GONE);
                holder.btnOrderCancel.setVisibility(View.GONE);
                break;

            case 5:
                //不退款
                holder.tvOrderState.setText(R.string.refund_state_not_refund);
                holder.btnSeeLogistics.setVisibility(View.GONE);
                holder.btnOrderCancel.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 切换逻辑，点击售后详情
     */
    private void nextMiddleRightBotton(AfterSaleListDataBean.AfterSaleInfo afterSaleInfo) {
        // These status strings must match those in switchView. REFUSE, AFTER_SALE_SUCCESS and
        // CANCEL do nothing here, and switchView hides their buttons anyway.
        String state = afterSaleInfo.getRefundStatus();

        switch (state) {
            case "WAIT_AUDIT":
                //跳转至售后进度页面
                ReturnGoodsInfoActivity.goToReturnGoodsInfo(mContext.get(), afterSaleInfo);
                break;
            case "AGREE":
                //跳转至填写物流页面
                ReturnGoodsLogisticsActivity.goToReturnGoodsLogistics(mContext.get(), afterSaleInfo);
                break;
            case "REFUSE":
            case "AFTER_SALE_SUCCESS":
            case "CANCEL":

                break;

            case "NOT_REFUND":
                // Passes the return's logistics fields, the first order item's image and the
                // refund code to the tracking screen.
                OrderInfoItemListBean mOrderInfoItemListBean = afterSaleInfo.getOrderInfo().getOrderInfoItemList().get(0);
                //跳转看看物流
                SeeLogisticsActivity.goToSeeLogistics(mContext.get(),
                        afterSaleInfo.getLogisticsCompany(),
                        afterSaleInfo.getLogisticsNumber(),
                        mOrderInfoItemListBean.getProductImageUrl(),
                        afterSaleInfo.getRefundCode(),
                        afterSaleInfo.getLogisticsCompany(),
                        afterSaleInfo.getBuyerPhone());
                break;

        }
    }

    /**
     * 切换逻辑，取消申请
     */
    private void nextRightLeftBotton(AfterSaleListDataBean.AfterSaleInfo afterSaleInfo) {
        // Only WAIT_AUDIT and AGREE open the confirmation dialog; every other status returns
        // without action.
        String state = afterSaleInfo.getRefundStatus();
        switch (state) {
            case "WAIT_AUDIT":
            case "AGREE":
                // The cancel request is sent only when the user confirms. The listener captures
                // afterSaleInfo, which works because the parameter is never reassigned.
                GeneraHintDialog dialog = new GeneraHintDialog.Builder(mContext.get())
                        .setContent(mContext.get().getString(R.string.order_return_goods_cancel_tip))
                        .setConfirmClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //点击确定 取消申请
                                cancelAfterSale(afterSaleInfo.getRefundCode());
                            }
                        }).createDialog();
                dialog.show();
                break;
            case "REFUSE":
            case "CANCEL":

                break;

            case "AFTER_SALE_SUCCESS":
                break;
            case "NOT_REFUND":
                break;

        }
    }

    /**
     * 前往支付按钮，售后列表中无操作
     */
    private void nextRightBotton(AfterSaleListDataBean.AfterSaleInfo afterSaleInfo) {

    }

    /**
     * add and addAll change the list without notifying, so the caller must notify the adapter
     * before the new rows appear.
     */
    public void add(AfterSaleListDataBean.AfterSaleInfo afterSaleInfo) {
        mAfterSaleInfos.add(afterSaleInfo);
    }

    public void addAll(List<AfterSaleListDataBean.AfterSaleInfo> afterSaleInfos) {
        mAfterSaleInfos.addAll(afterSaleInfos);
    }

    /**
     * notifyDataSetChanged rebinds every visible row, which also refreshes all position tags.
     */
    public void addNotifyChanged(AfterSaleListDataBean.AfterSaleInfo afterSaleInfo) {
        mAfterSaleInfos.add(afterSaleInfo);
        notifyDataSetChanged();
    }

    public void addAllNotifyChanged(List<AfterSaleListDataBean.AfterSaleInfo> afterSaleInfos) {
        mAfterSaleInfos.addAll(afterSaleInfos);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mAfterSaleInfos.size();
    }

    /**
     * Returns the live list rather than a copy, so changes made through it also skip notification.
     */
    public List<AfterSaleListDataBean.AfterSaleInfo> getDatas() {
        return mAfterSaleInfos;
    }

    /**
     * ButterKnife.bind in the constructor fills these fields from the row layout. Every id must
     * exist in order_item_order_state.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_id)
        TextView tvOrderId;
        @BindView(R.id.tv_order_state)
        TextView tvOrderState;
        @BindView(R.id.iv_commodity_img)
        ImageView ivCommodityImg;
        @BindView(R.id.tv_commodity_title)
        TextView tvCommodityTitle;
        @BindView(R.id.tv_commodity_info1)
        TextView tvCommodityInfo1;
        @BindView(R.id.tv_commodity_info2)
        TextView tvCommodityInfo2;
        @BindView(R.id.tv_commodity_info3)
        TextView tvCommodityInfo3;
        @BindView(R.id.ll_commodity_info)
        LinearLayout llCommodityInfo;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_money_old)
        TextView tvMoneyOld;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_commodity_count)
        TextView tvCommodityCount;
        @BindView(R.id.tv_order_money)
        TextView tvOrderMoney;
        @BindView(R.id.tv_freight)
        TextView tvFreight;
        @BindView(R.id.btn_see_logistics)
        Button btnSeeLogistics;
        @BindView(R.id.btn_order_cancel)
        Button btnOrderCancel;
        @BindView(R.id.btn_go_pay)
        Button btnGoPay;
        @BindView(R.id.ll_bottom_layout)
        LinearLayout llBottomLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Must be the last call on the adapter. Afterwards both fields are null, so counting, binding
     * or handling a click would throw NullPointerException.
     */
    public void release() {
        mAfterSaleInfos.clear();
        mAfterSaleInfos = null;
        mContext.clear();
        mContext = null;
    }


    /**
     * Formats a string resource with the given arguments using the context. It throws if the
     * context has been collected or released.
     */
    private String getResStr(int resId, Object... o) {
        return mContext.get().getString(resId, o);
    }

    /**
     * 取消申请
     */
    private void cancelAfterSale(String refundCode) {
        // An empty session means the user is not logged in. The cancel is then dropped without any
        // message.
        String sessionId = UserUtils.getSessionId();
        if (StringUtilis.isEmpty(sessionId)) {
            //未登录
            return;
        }
        AfterSaleDao.getInstance().afterSaleCancel(mContext.get(), sessionId, refundCode, new RxNetCallback<CommonNetBean<Boolean>>() {
            @Override
            public void onSuccess(CommonNetBean<Boolean> commonNetBean) {
                // Three outcomes are possible. Code 200 with true data notifies the listener to
                // refresh. Code 200 with false shows the generic cancel-failed toast. Any other
                // code shows the server's error message.
                if (200 == commonNetBean.getResultCode()) {
                    if (commonNetBean.getBussData()) {
                        if (null != onDataChangeListener) {
                            onDataChangeListener.onDataChangeListener();
                        }
                    } else {
                        ToastUtil.showLongToast(R.string.order_return_goods_cancel_er);
                    }
                } else {
                    ToastUtil.showLongToast(commonNetBean.getErrMsg());
                }
            }

            @Override
            public void onError(ApiException e) {
                // On a network or API failure, the exception message is inserted into the
                // net_error template and shown as a toast.
                ToastUtil.showLongToast(mContext.get().getString(R.string.net_error, "" + e.getMessage()));
            }
        });
    }


    /**
     * Optional. When it is unset, a successful cancel leaves the list unchanged on screen.
     */
    private OnDataChangeListener onDataChangeListener;

    public interface OnDataChangeListener {
        /**
         * 申请取消成功时回调
         */
        void onDataChangeListener();
    }

    /**
     * Replaces any earlier listener; passing null turns the refresh callback off.
     */
    public void setOnDataChangeListener(OnDataChangeListener onDataChangeListener) {
        this.onDataChangeListener = onDataChangeListener;
    }
}
