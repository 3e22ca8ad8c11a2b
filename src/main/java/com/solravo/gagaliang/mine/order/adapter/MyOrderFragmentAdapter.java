/*
 * Feeds a RecyclerView with order rows, one row per order, and routes each row's three buttons to
 * actions that depend on the order's status string. onCreateViewHolder builds a holder and
 * attaches its click listeners once. onBindViewHolder fills the holder for a position, tags the
 * row and buttons with that position, and calls switchView to set which buttons show and what they
 * say. A click reads the tag back, looks up the order in the shared list and dispatches to
 * nextRightBotton, nextMiddleRightBotton or nextRightLeftBotton, which open screens, show confirm
 * dialogs or call the order server. After a successful cancel or confirm-receipt the adapter
 * leaves its own list unchanged and instead tells the registered OnDataChangeListener, if any.
 */
package com.solravo.gagaliang.mine.order.adapter;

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
import com.solravo.gagaliang.mine.customer_service.ArtificialCustomerServiceActivity;
import com.solravo.gagaliang.mine.order.MyOrderActivity;
import com.solravo.gagaliang.mine.order.aftersales.ApplyAfterSaleActivity;
import com.solravo.gagaliang.mine.order.bean.OrderInfoItemListBean;
import com.solravo.gagaliang.mine.order.bean.OrderInfoListDataBaen;
import com.solravo.gagaliang.mine.order.info.OrderInfoActivity;
import com.solravo.gagaliang.mine.order.logistics.SeeLogisticsActivity;
import com.solravo.gagaliang.mine.order.net.OrderDao;
import com.solravo.gagaliang.mine.order.return_goods.ReturnGoodsActivity;
import com.solravo.gagaliang.mine.utils.UserUtils;
import com.solravo.gagaliang.net.ApiException;
import com.solravo.gagaliang.net.CommonNetBean;
import com.solravo.gagaliang.net.RxNetCallback;
import com.solravo.gagaliang.show_off.AddShowOffActivity;
import com.solravo.gagaliang.utils.GlideManager;
import com.solravo.gagaliang.utils.StringUtilis;
import com.solravo.gagaliang.utils.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MyOrderFragmentAdapter extends RecyclerView.Adapter<MyOrderFragmentAdapter.ViewHolder> {
    /**
     * Orders in display order, so entry i is row i. The add methods append to it, getDatas exposes
     * it live, and release sets it to null.
     */
    private List<OrderInfoListDataBaen.OrderInfoData> mOrderInfos = new ArrayList<>();
    /**
     * The context is held weakly so the adapter does not keep it reachable. Every use goes through
     * get(), so all inflation, string lookup and navigation here assume the context is still
     * alive.
     */
    private WeakReference<Context> mContext;

    public MyOrderFragmentAdapter(Context context) {
        mContext = new WeakReference<>(context);
    }
    @NonNull
    @Override
    public MyOrderFragmentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving attachment to the RecyclerView.
        View inflate = LayoutInflater.from(mContext.get()).inflate(R.layout.order_item_order_state, viewGroup, false);
        MyOrderFragmentAdapter.ViewHolder viewHolder = new MyOrderFragmentAdapter.ViewHolder(inflate);
        //默认隐藏商品描述
        viewHolder.tvCommodityInfo1.setVisibility(View.GONE);
        viewHolder.tvCommodityInfo2.setVisibility(View.GONE);
        viewHolder.tvCommodityInfo3.setVisibility(View.GONE);
        //原价画横线
        viewHolder.tvMoneyOld.getPaint().setFlags(viewHolder.tvMoneyOld.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Listeners are made once per holder, not per bind, so they cannot capture a position;
        // instead they read the position that the latest onBindViewHolder stored as the view's
        // tag.
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is the Integer set in onBindViewHolder, so the holder must have been
                // bound before any click.
                int position = (int) view.getTag();
                OrderInfoActivity.goToOrderInfo(mContext.get(), mOrderInfos.get(position));
            }
        });
        //查看物流
        viewHolder.btnSeeLogistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (int) view.getTag();
                nextRightLeftBotton(mOrderInfos.get(position));
            }
        });

        //去付款
        viewHolder.btnGoPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (int) view.getTag();
                nextRightBotton(mOrderInfos.get(position));
            }
        });

        //取消订单
        viewHolder.btnOrderCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (int) view.getTag();
                // The position is passed along because the handler reads the comment and refund
                // fields from the list entry at that position.
                nextMiddleRightBotton(mOrderInfos.get(position),position);
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyOrderFragmentAdapter.ViewHolder viewHolder, int i) {
        // The row shows only the first item of the order's item list, so that list must hold at
        // least one item; get(0) on an empty list throws.
        OrderInfoListDataBaen.OrderInfoData orderInfoData = mOrderInfos.get(i);
        OrderInfoItemListBean orderInfoItemListBean = orderInfoData.getOrderInfoItemList().get(0);
        //切换View的显示  --获取订单状态
        switchView(viewHolder,i,orderInfoData.getOrderStatus());
        //退款成功的话只显示退款完成
        if (orderInfoData.getRefundStatus().equals("AFTER_SALE_SUCCESS")){
            viewHolder.btnGoPay.setVisibility(View.GONE);
            viewHolder.btnOrderCancel.setVisibility(View.GONE);
            viewHolder.btnSeeLogistics.setVisibility(View.GONE);
            viewHolder.tvOrderState.setText(R.string.order_sale_success);
        }

        // These tags are what the click listeners from onCreateViewHolder read; rebinding a
        // recycled holder overwrites them with its new position.
        viewHolder.itemView.setTag(i);
        viewHolder.btnOrderCancel.setTag(i);
        viewHolder.btnGoPay.setTag(i);
        viewHolder.btnSeeLogistics.setTag(i);
        viewHolder.tvOrderId.setText(getResStr(R.string.order_order_num, orderInfoData.getOrderCode()));
        GlideManager.loadUrl(orderInfoItemListBean.getProductImageUrl(), viewHolder.ivCommodityImg);
        viewHolder.tvCommodityTitle.setText(orderInfoItemListBean.getProductName());
        // Each price is turned into a string and formatted into the money string resource; the old
        // price then shows struck through.
        viewHolder.tvMoney.setText(getResStr(R.string.index_parts_money, orderInfoItemListBean.getSalePrice() + ""));
        viewHolder.tvMoneyOld.setText(getResStr(R.string.index_parts_money, orderInfoItemListBean.getOldPrice() + ""));
        viewHolder.tvCount.setText("x" + orderInfoItemListBean.getCount());
        viewHolder.tvCommodityCount.setText(getResStr(R.string.order_commodity_count, orderInfoItemListBean.getCount() + ""));
        // Order total is sale price times count minus the order's discount, e.g. 30 x 2 - 5 = 55;
        // price times count is summed over every item of the order.
        int orderMoney = 0;
        for (OrderInfoItemListBean itemBean : orderInfoData.getOrderInfoItemList()) {
            orderMoney += itemBean.getSalePrice() * itemBean.getCount();
        }
        viewHolder.tvOrderMoney.setText((orderMoney - mOrderInfos.get(i).getDiscountPrice()) + "");
    }
    /**
     * Formats the string resource with the given arguments through the context's getString, so it
     * needs the weakly held context to still exist.
     */
    private String getResStr(int resId,Object...formatArgs){
        return mContext.get().getString(resId,formatArgs);
    }
    /**
     * 切换页面很多地方显示不一样，抽取一个方法，统一管理
     * @param viewHolder  ViewHolder
     * @param position  当前位置
     * @param orderType 订单状态
     */
    private void switchView(ViewHolder viewHolder, int position, String orderType) {
        // Holders are recycled, so every control is first reset to visible with its default text,
        // and the status switch below then hides or relabels only what differs. The status text
        // defaults to the cancelled string, which stays for every status without its own text.
        viewHolder.llBottomLayout.setVisibility(View.VISIBLE);
            viewHolder.btnSeeLogistics.setVisibility(View.VISIBLE);
            viewHolder.btnGoPay.setVisibility(View.VISIBLE);
            viewHolder.btnOrderCancel.setVisibility(View.VISIBLE);
            viewHolder.btnSeeLogistics.setText(R.string.order_see_logistics);
            viewHolder.btnGoPay.setText(R.string.order_go_pay);
            viewHolder.btnOrderCancel.setText(R.string.order_cancel_order);
        viewHolder.tvOrderState.setText(R.string.order_order_state_cancel);

        // The value stays -1 for any status not listed, and that value joins types 6 to 9 in the
        // default branch, which hides the whole button bar. A null status string makes the switch
        // throw NullPointerException.
        int type = -1;
        //类型对照
        switch (orderType) {
            case "WAIT_PAY":
                //待付款
                type = 0;
                break;
            case "WAIT_SEND":
                //待发货
                type = 1;
                break;

            case "WAIT_GET":
                //待收货
                type = 2;
                break;
            case "ORDER_STATE_RETURN":
                //退货
                type = 3;
                break;
            case "EVALUATION":
                //待评价
                type = 4;
                break;
            case "COMPLETED":
                //已完成
                type = 5;
                break;
            case "CANCEL":
                //已取消
                type = 6;
                break;
            case "CANCEL_ADMIN":
                //商家取消
                type = 7;
                break;
            case "CANCEL_USER":
                //用户取消
                type = 8;
                break;
            case "CANCEL_TIME_OUT":
                //超时取消
                type = 9;
                break;

        }
        // Example: "WAIT_GET" maps to type 2, which keeps all three buttons and relabels the
        // middle and pay buttons as after-sale and confirm-receipt.
        switch (type) {

            case 0:
                //待付款
                viewHolder.btnSeeLogistics.setVisibility(View.GONE);
                viewHolder.tvOrderState.setText(R.string.order_order_state_payment);
                break;
            // Only the middle button stays, relabelled after-sale, which matches
            // nextMiddleRightBotton opening the after-sale form for WAIT_SEND.
            case 1:
                //待发货
                viewHolder.btnSeeLogistics.setVisibility(View.GONE);
                viewHolder.btnGoPay.setVisibility(View.GONE);
                viewHolder.btnOrderCancel.setText(R.string.order_after_sale);
                viewHolder.tvOrderState.setText(R.string.order_order_state_shipped);
                break;
            case 2:
                //待收货
                viewHolder.btnOrderCancel.setText(R.string.order_after_sale);
                viewHolder.btnGoPay.setText(R.string.order_comfirm_received);
                viewHolder.tvOrderState.setText(R.string.order_order_state_received);
                break;
            case 3:
                //退货中
                viewHolder.btnSeeLogistics.setVisibility(View.GONE);
                viewHolder.btnGoPay.setVisibility(View.GONE);
                viewHolder.btnOrderCancel.setText(R.string.order_after_sale_progress);
                viewHolder.tvOrderState.setText(R.string.order_order_return_load);
                break;
            // There is no break here, so type 4 hides the logistics button and then runs all of
            // case 5. Both statuses therefore end with the completed text and the show-off or
            // after-sale label.
            case 4:
                //待评价
                viewHolder.btnSeeLogistics.setVisibility(View.GONE);
            case 5:
                //已完成
                viewHolder.btnSeeLogistics.setVisibility(View.GONE);
                viewHolder.btnGoPay.setVisibility(View.GONE);
                viewHolder.tvOrderState.setText(R.string.order_state_completed);
                //去晒单
                viewHolder.btnOrderCancel.setText(R.string.order_go_show_off);
                // The comment status must not be null. An order that is already commented shows
                // after-sale on the middle button instead of show-off.
                if (mOrderInfos.get(position).getCommentStatus().equals("already_comment")){
                    viewHolder.btnOrderCancel.setText(mContext.get().getResources().getString(R.string.order_after_sale));
                }

                break;


            // Reached for -1 and for the four cancel statuses (types 6 to 9): the whole bar is
            // hidden, leaving only the status text.
            default:
                viewHolder.llBottomLayout.setVisibility(View.GONE);

        }

    }


    /**
     * 去付款按钮的逻辑处理
     */
    private void nextRightBotton(OrderInfoListDataBaen.OrderInfoData orderInfoDatum) {
        // Only two statuses act here. WAIT_PAY opens the order detail screen, and WAIT_GET asks
        // for confirmation and then calls confirmReceivingGoods; every other status, listed or
        // not, does nothing.
        switch (orderInfoDatum.getOrderStatus()){
            case "WAIT_PAY":
                OrderInfoActivity.goToOrderInfo(mContext.get(),orderInfoDatum);
                break;
            case "WAIT_SEND":
                break;
            case "WAIT_GET":
                // The request runs only when the dialog's confirm button is pressed; dismissing
                // the dialog sends nothing.
                new GeneraHintDialog.Builder(mContext.get()).setContent(mContext.get().getString(R.string.order_confirm_receiving_tip))
                        .setConfirmClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                confirmReceivingGoods(orderInfoDatum);
                            }
                        }).createDialog().show();
                break;
            case "EVALUATION":
                break;
            case "COMPLETED":
                break;
            case "ORDER_STATE_RETURN":
                break;
            case "CANCEL":
                break;
            case "CANCEL_ADMIN":
                break;
            case "CANCEL_USER":
                break;
            case "CANCEL_TIME_OUT":
                break;
        }
    }

    /**
     * 取消订单按钮的逻辑处理
     */
    private void nextMiddleRightBotton(OrderInfoListDataBaen.OrderInfoData orderInfoDatum,int position) {
        //对于已完成订单不能评价的情况，跳到申请售后
        if (orderInfoDatum.getCommentStatus().equals("cannot_comment")&&orderInfoDatum.getOrderStatus().equals("COMPLETED")){
            ApplyAfterSaleActivity.getApplyAfterSale(mContext.get(), orderInfoDatum);
        }else {
            switch (orderInfoDatum.getOrderStatus()) {
                case "WAIT_PAY":
                    //取消订单
                    new GeneraHintDialog.Builder(mContext.get()).setContent(mContext.get().getString(R.string.order_cancel_tip))
                            .setConfirmClick(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    cancelOrder(orderInfoDatum);
                                }
                            }).createDialog().show();


                    break;
                case "WAIT_SEND":
                    ApplyAfterSaleActivity.getApplyAfterSale(mContext.get(), orderInfoDatum);
                    break;
                case "WAIT_GET":
                    ApplyAfterSaleActivity.getApplyAfterSale(mContext.get(), orderInfoDatum);
                    break;
                // EVALUATION has no break, so it shares the COMPLETED handling.
                case "EVALUATION":

                case "COMPLETED":
                    // Reads from the list at the given position, which is the same entry the click
                    // handler passed in as orderInfoDatum.
                    if (mOrderInfos.get(position).getCommentStatus().equals("already_comment")) {
                        //售后
                        //退款动作为0或2时跳转人工客服，否则申请售后
                        if (mOrderInfos.get(position).getRefundAction().equals("0")||mOrderInfos.get(position).getRefundAction().equals("2")){
                            ArtificialCustomerServiceActivity.goTortificialCustomerService(mContext.get());
                        }else {
                            ApplyAfterSaleActivity.getApplyAfterSale(mContext.get(), orderInfoDatum);
                        }
                    } else {
                        //晒单
                        AddShowOffActivity.goToAddShowOff(mContext.get(), orderInfoDatum);
                    }
                    break;
                case "ORDER_STATE_RETURN":
                    ReturnGoodsActivity.goToReturnGoods(mContext.get());
                    break;
                case "CANCEL":
                    break;
                case "CANCEL_ADMIN":
                    break;
                case "CANCEL_USER":
                    break;
                case "CANCEL_TIME_OUT":
                    break;
            }
        }
    }

    /**
     * 查看物流按钮的逻辑处理
     */
    private void nextRightLeftBotton(OrderInfoListDataBaen.OrderInfoData orderInfoDatum) {
        // Logistics opens only for WAIT_GET, EVALUATION and COMPLETED, although switchView leaves
        // this button visible only for WAIT_GET.
        switch (orderInfoDatum.getOrderStatus()){
                case "WAIT_PAY":
                    break;
                case "WAIT_SEND":
                    break;

                case "WAIT_GET":
                    // Passes the first item's image and the order code along with the courier and
                    // tracking data, so the item list must not be empty.
                    SeeLogisticsActivity.goToSeeLogistics
                            (mContext.get()
                            ,orderInfoDatum.getLogisticsCompany()
                            , orderInfoDatum.getLogisticsNumber()
                            ,orderInfoDatum.getOrderInfoItemList()
                            .get(0).getProductImageUrl(),orderInfoDatum.getOrderCode()
                            ,orderInfoDatum.getLogisticsCompany(),orderInfoDatum.getTelNumber());
                    break;
                case "EVALUATION":
                case "COMPLETED":
                    SeeLogisticsActivity.goToSeeLogistics
                            (mContext.get()
                                    ,orderInfoDatum.getLogisticsCompany()
                                    , orderInfoDatum.getLogisticsNumber()
                                    ,orderInfoDatum.getOrderInfoItemList()
                                    .get(0).getProductImageUrl(),orderInfoDatum.getOrderCode()
                                    ,orderInfoDatum.getLogisticsCompany(),orderInfoDatum.getTelNumber());
                    break;
                case "ORDER_STATE_RETURN":
                    break;
                case "CANCEL":
                    break;
                case "CANCEL_ADMIN":
                    break;
                case "CANCEL_USER":
                    break;
                case "CANCEL_TIME_OUT":
                    break;
            }
    }

    /**
     * Neither add nor addAll notifies the RecyclerView, so callers must notify it themselves
     * before the new rows appear.
     */
    public void add(OrderInfoListDataBaen.OrderInfoData orderInfoBean){
        mOrderInfos.add(orderInfoBean);
    }
    public void addAll(List<OrderInfoListDataBaen.OrderInfoData> orderInfoBeans){
        mOrderInfos.addAll(orderInfoBeans);
    }
    /**
     * notifyDataSetChanged redraws every row, not just the one appended.
     */
    public void addNotifyChanged(OrderInfoListDataBaen.OrderInfoData orderInfoBean){
        mOrderInfos.add(orderInfoBean);
        notifyDataSetChanged();
    }
    public void addAllNotifyChanged(List<OrderInfoListDataBaen.OrderInfoData> orderInfoBeans){
        mOrderInfos.addAll(orderInfoBeans);
        notifyDataSetChanged();
    }
    /**
     * Returns the adapter's own list, not a copy; changes made through it affect the rows shown
     * once the adapter is notified.
     */
    public List<OrderInfoListDataBaen.OrderInfoData> getDatas(){
        return mOrderInfos;
    }

    @Override
    public int getItemCount() {
        return mOrderInfos.size();
    }


     /**
      * The fields are package-visible so the binding class can assign them directly.
      * ButterKnife.bind in the constructor finds that binding class by name and fills all the
      * fields from the row view.
      */
     class ViewHolder extends RecyclerView.ViewHolder {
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
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Replaces any earlier listener, and returns this so the call can be chained after
     * construction.
     */
    public MyOrderFragmentAdapter setOnDataChangeListener(OnDataChangeListener onDataChangeListener) {
        this.onDataChangeListener = onDataChangeListener;
        return this;
    }

    /**
     * 释放资源，防止内存泄漏
     */
    public void release(){
        // After this, both fields are null, so release must be the adapter's last use: any later
        // bind, count or click would dereference null.
        mOrderInfos.clear();
        mOrderInfos = null;
        mContext.clear();
        mContext = null;
    }
    /**
     * 取消订单
     */
    private void cancelOrder(OrderInfoListDataBaen.OrderInfoData orderInfoData) {
        // Without a session id the request is not sent and the user is shown nothing.
        String sessionId = UserUtils.getSessionId();
        if (StringUtilis.isEmpty(sessionId)){
            return;
        }
        OrderDao.getInstance().cancelOreder(mContext.get(), sessionId, orderInfoData.getOrderCode(),  new RxNetCallback<CommonNetBean<Boolean>>() {
            @Override
            public void onSuccess(final CommonNetBean<Boolean> commonNetBean) {
                // Success needs both result code 200 and business data true. A 200 with false
                // shows the cancel-failed message, and any other code shows the server's error
                // text.
                if (200 == commonNetBean.getResultCode()){
                    if (commonNetBean.getBussData()) {
                        if (onDataChangeListener!=null){
                            // The listener is the only path by which the list gets refreshed after
                            // a cancel; without one the row keeps its old status.
                            onDataChangeListener.onDataChangeListener();
                        }
                        ToastUtil.showLongToast(R.string.order_cancel_su);
                    } else {
                        ToastUtil.showLongToast(R.string.order_cancel_er);
                    }
                } else {
                    ToastUtil.showLongToast(commonNetBean.getErrMsg());
                }
            }

            @Override
            public void onError(final ApiException e) {
                // Appending "" turns a null message into the text "null" before it is formatted
                // into the network error string.
                ToastUtil.showLongToast(mContext.get().getString(R.string.net_error, e.getMessage() + ""));
            }
        }, true);
    }
    /**
     * 确认收货接口
     */
    private void confirmReceivingGoods(OrderInfoListDataBaen.OrderInfoData orderInfoData) {
        // Follows the same flow as cancelOrder: it returns silently without a session, and only
        // code 200 with business data true counts as success.
        String sessionId = UserUtils.getSessionId();
        if (StringUtilis.isEmpty(sessionId)){
            return;
        }
        OrderDao.getInstance().confirmReceivingGoods(mContext.get(), sessionId, orderInfoData.getOrderCode(),  new RxNetCallback<CommonNetBean<Boolean>>() {
            @Override
            public void onSuccess(final CommonNetBean<Boolean> commonNetBean) {
                if (200 == commonNetBean.getResultCode()){
                    if (commonNetBean.getBussData()) {
                        if (onDataChangeListener!=null){
                            onDataChangeListener.onDataChangeListener();
                        }
                        ToastUtil.showLongToast(R.string.order_confirm_receiving_su);
                        // The static activity reference is checked for null because no activity
                        // instance may exist. It is called after the listener has been notified.
                        if (MyOrderActivity.instance!=null){
                            MyOrderActivity.instance.checkEndItem();
                        }
                    } else {
                        ToastUtil.showLongToast(R.string.order_confirm_receiving_er);
                    }
                } else {
                    ToastUtil.showLongToast(commonNetBean.getErrMsg());
                }
            }

            @Override
            public void onError(final ApiException e) {
                ToastUtil.showLongToast(mContext.get().getString(R.string.net_error, e.getMessage() + ""));
            }
        }, true);
    }

    /**
     * A single callback with no arguments, so the implementer must reload the data itself; nothing
     * tells it which order changed.
     */
    public interface OnDataChangeListener {
        void onDataChangeListener();
    }
    /**
     * Stays null until setOnDataChangeListener is called, which is why both request callbacks
     * check it before use.
     */
    private OnDataChangeListener onDataChangeListener;
}
