/*
 * Shows the products of an order as RecyclerView rows, for both phones and parts, and works out
 * price totals for that order. Rows come from an in-memory list of BussDataBean that callers fill
 * with add or addAll; the Notify variants also refresh the list. onBindViewHolder reads each bean
 * to fill price, quantity, coupon and delivery text, and sends a row tap to a phone or parts
 * detail screen. setmShowType is read only in onCreateViewHolder, so it must be set before rows
 * are created. setOrderPreviewData writes server prices back into the beans, and getCouponIds and
 * getAllTotalMoney summarize the same list.
 */
package com.solravo.gagaliang.mine.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solravo.gagaliang.R;
import com.solravo.gagaliang.classify.bean.response.ClassifyPhoneListDataBean;
import com.solravo.gagaliang.index.details.commodity.CommodityDetailsActivity;
import com.solravo.gagaliang.index.parts.PartsInfoActivity;
import com.solravo.gagaliang.mine.order.bean.OrderPreviewDataBean;
import com.solravo.gagaliang.utils.GlideManager;
import com.solravo.gagaliang.utils.LogisticsCompanyType;
import com.solravo.gagaliang.utils.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单商品列表 adapter（手机、配件共用）
 */

public class OrderCommodityListAdapter extends RecyclerView.Adapter<OrderCommodityListAdapter.ViewHolder> {
    /** 持有的上下文 */
    private WeakReference<Context> mContext;
    /** 商品 bussData 数据 */
    private List<ClassifyPhoneListDataBean.BussDataBean> mBussData = new ArrayList<>();
    /**
     * Any non-null value hides the bottom block of each newly created row; the string's content is
     * never read.
     */
    private String mShowType;
    /**
     * Receives the tapped coupon row, whose tag holds the row position set during binding.
     */
    private View.OnClickListener onCouponClickListener;

    /** 初始化 */
    public OrderCommodityListAdapter(Context context) {
        // Held weakly so the adapter does not keep the context alive; every use calls get() and
        // expects the context to still be there.
        this.mContext = new WeakReference<>(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(mContext.get()).inflate(R.layout.explore_item_explore, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        // Applied once per holder at creation, so because holders are reused, a later change to
        // mShowType affects only holders created after it.
        if (mShowType != null) {
            viewHolder.llBottomMsgLayout.setVisibility(View.GONE);
        } else {
            viewHolder.llBottomMsgLayout.setVisibility(View.VISIBLE);
        }

        // The cast requires the image's parent in this layout to be a RelativeLayout; the image is
        // then forced to a square sized by the x160 dimension.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.ivCommodityImg.getLayoutParams();
        layoutParams.height = mContext.get().getResources().getDimensionPixelOffset(R.dimen.x160);
        layoutParams.width = mContext.get().getResources().getDimensionPixelOffset(R.dimen.x160);
        viewHolder.ivCommodityImg.setLayoutParams(layoutParams);
        // The old price and info block are hidden once per holder, and binding never shows them
        // again.
        viewHolder.tvMoneyOld.setVisibility(View.GONE);
        viewHolder.llCommodityInfo.setVisibility(View.GONE);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final ClassifyPhoneListDataBean.BussDataBean bussDataBean = mBussData.get(position);

        GlideManager.loadUrl(bussDataBean.getCoverImageUrl(), holder.ivCommodityImg, R.drawable.banner_da, R.drawable.banner_da);
        holder.tvCommodityTitle.setText(bussDataBean.getCategoryParentName());
        // The unit price is formatted through the index_parts_money string; the + "" turns the
        // number into text.
        holder.tvMoney.setText(mContext.get().getString(R.string.index_parts_money, bussDataBean.getSalePrice() + ""));
        holder.tvCount.setText("x" + bussDataBean.getPurchaseQuantity());

        // payPrice wins when it is positive. For example, with payPrice 0 and totalMoney 300 the
        // row shows 300, but once setOrderPreviewData sets payPrice to 280 it shows 280.
        int money = 0;
        if (bussDataBean.getPayPrice() > 0) {
            money = bussDataBean.getPayPrice();
        } else {
            money = bussDataBean.getTotalMoney();
        }

        holder.tvCommodityMoney.setText(mContext.get().getString(R.string.index_parts_money, money + ""));

        // Coupon price comes before discountPrice. With neither, the text is reset to empty so a
        // reused holder keeps no old value. For example, no coupon and discountPrice 15 shows -15.
        if (mBussData.get(position).getCouponData() != null) {
            holder.tvCouponContent.setText("-" + mBussData.get(position).getCouponData().getCouponPrice());
        } else {
            holder.tvCouponContent.setText("");
            if (mBussData.get(position).getDiscountPrice() != 0) {
                holder.tvCouponContent.setText("-" + mBussData.get(position).getDiscountPrice());
            }
        }

        // The coupon row is shown first; a null product type does not hide it here.
        holder.llCoupon.setVisibility(View.VISIBLE);
        if (bussDataBean.getProductType() != null && !bussDataBean.getProductType().equals("PHONE")) {
            holder.llCoupon.setVisibility(View.GONE);
        }

        // Stores the adapter position so the shared coupon listener can tell from the view's tag
        // which row was tapped.
        holder.llCoupon.setTag(position);

        // With a named logistics company its enum text is shown; valueOf throws
        // IllegalArgumentException unless the string exactly matches a constant name.
        if (bussDataBean.getLogisticsCompany() != null) {
            holder.tvDistribution.setText(LogisticsCompanyType.valueOf(bussDataBean.getLogisticsCompany()).text);

            // Even when the bean's own type left the coupon row visible, a first order item that
            // is not PHONE hides it.
            if (bussDataBean.getOrderInfoItemList() != null && bussDataBean.getOrderInfoItemList().size() > 0) {
                if (!bussDataBean.getOrderInfoItemList().get(0).getProductType().equals("PHONE")) {
                    holder.llCoupon.setVisibility(View.GONE);
                }
            }

        } else {
            // Without a company, the delivery text follows the bean's type, then the first order
            // item's type, and falls back to order_distribution_other.
            if ("PHONE".equals(bussDataBean.getProductType())) {
                holder.tvDistribution.setText(R.string.order_distribution_sf);
            } else {
                if (bussDataBean.getOrderInfoItemList() != null && bussDataBean.getOrderInfoItemList().size() > 0) {


                    if (!bussDataBean.getOrderInfoItemList().get(0).getProductType().equals("PHONE")) {
                        holder.llCoupon.setVisibility(View.GONE);
                    }

                    if ("PHONE".equals(bussDataBean.getOrderInfoItemList().get(0).getProductType())) {
                        holder.tvDistribution.setText(R.string.order_distribution_sf);
                    } else {
                        holder.tvDistribution.setText(R.string.order_distribution_other);
                    }

                } else {
                    holder.tvDistribution.setText(R.string.order_distribution_other);
                }
            }
        }

        // The listener is recreated on each bind and captures this row's bean, so a tap acts on
        // the data currently shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (bussDataBean.getOrderInfoItemList() != null && bussDataBean.getOrderInfoItemList().size() > 0) {

                    // A deleted first item shows a toast instead of opening details; only the
                    // first order item decides which screen opens.
                    if (bussDataBean.getOrderInfoItemList().get(0).getIsDeleted().equals("y")) {
                        ToastUtil.showShortToast("该商品已下架");
                        return;
                    }

                    if ("PHONE".equals(bussDataBean.getOrderInfoItemList().get(0).getProductType())) {
                        CommodityDetailsActivity.goToCommodityDetails(mContext.get(), bussDataBean.getOrderInfoItemList().get(0).getProductId(), true);
                    } else {
                        PartsInfoActivity.goToPartsInfo(mContext.get(), bussDataBean.getOrderInfoItemList().get(0).getProductId(), true);

                    }
                }

            }
        });

        holder.llCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCouponClickListener != null) {
                    onCouponClickListener.onClick(v);
                }
            }
        });
    }

    /**
     * add and addAll change only the list, so callers must notify the adapter themselves; the
     * Notify variants below redraw every row.
     */
    public void add(ClassifyPhoneListDataBean.BussDataBean mBussData) {
        this.mBussData.add(mBussData);
    }

    public void addAll(List<ClassifyPhoneListDataBean.BussDataBean> mBussData) {
        this.mBussData.addAll(mBussData);
    }

    public void addNotifyChanged(ClassifyPhoneListDataBean.BussDataBean mBussData) {
        this.mBussData.add(mBussData);
        notifyDataSetChanged();
    }

    public void addAllNotifyChanged(List<ClassifyPhoneListDataBean.BussDataBean> mBussData) {
        this.mBussData.addAll(mBussData);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list itself, so outside changes show up in the rows directly.
     */
    public List<ClassifyPhoneListDataBean.BussDataBean> getDatas() {
        return mBussData;
    }

    @Override
    public int getItemCount() {
        return mBussData.size();
    }

    public void setmShowType(String mShowType) {
        this.mShowType = mShowType;
    }

    public void setOnCouponClickListener(View.OnClickListener onCouponClickListener) {
        this.onCouponClickListener = onCouponClickListener;
    }

    /**
     * Collects userCouponId for each bean that carries coupon data, in list order; beans without a
     * coupon add nothing.
     */
    public List<Long> getCouponIds() {
        List<Long> couponIds = new ArrayList<>();

        for (ClassifyPhoneListDataBean.BussDataBean bean : mBussData) {
            if (bean.getCouponData() != null) {
                couponIds.add(bean.getUserCouponId());
            }
        }
        return couponIds;
    }

    /**
     * Starts at 0 and is set only by setOrderPreviewData.
     */
    private int orderTotalMoney = 0;
    /**
     * Returns {pay total, gross total}. For example, beans with totalMoney 100 (coupon 20) and 50
     * give payMoney 130 and totalMoney 150, so the result is {130, 150}; ds[0] takes
     * orderTotalMoney instead only when that value is below zero.
     */
    public double[] getAllTotalMoney() {
        double[] ds = new double[2];
        int payMoney = 0;
        int totalMoney = 0;
        for (ClassifyPhoneListDataBean.BussDataBean bean : mBussData) {
            totalMoney += bean.getTotalMoney();
            if (bean.getCouponData() != null) {
                payMoney += bean.getTotalMoney() - bean.getCouponData().getCouponPrice();

            } else {
                payMoney += bean.getTotalMoney();
            }
        }

        if (orderTotalMoney < 0) {
            ds[0] = orderTotalMoney;
        } else {
            ds[0] = payMoney;
        }
        ds[1] = totalMoney;
        return ds;
    }

    private int getMoney(int money, int position) {
        if (mBussData.get(position).getCouponData() != null) {
            return money - mBussData.get(position).getCouponData().getCouponPrice();
        }
        return money;
    }

    /**
     * For each preview product, finds the first bean whose id equals its productId and copies the
     * price into payPrice, which onBindViewHolder then prefers; products with no matching bean are
     * skipped.
     */
    public void setOrderPreviewData(OrderPreviewDataBean orderPreviewDataBean) {
        orderTotalMoney = orderPreviewDataBean.getBussData().getTotalPrice();
        for (OrderPreviewDataBean.OrderPreview.ProductListBean bean : orderPreviewDataBean.getBussData().getProductList()) {
            for (int i = 0; i < getItemCount(); i++) {
                if (bean.getProductId() == mBussData.get(i).getId()) {
                    mBussData.get(i).setPayPrice(bean.getPrice());
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Fields are filled by the generated binder through ButterKnife.bind in the constructor, so
     * every bound id must exist in the row layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_money_old)
        TextView tvMoneyOld;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.ll_commodity_info)
        LinearLayout llCommodityInfo;
        @BindView(R.id.ll_bottom_msg_layout)
        LinearLayout llBottomMsgLayout;

        @BindView(R.id.ll_coupon)
        LinearLayout llCoupon;
        @BindView(R.id.tv_distribution)
        TextView tvDistribution;


        @BindView(R.id.ll_distribution)
        LinearLayout llDistribution;


        @BindView(R.id.tv_commodity_money)
        TextView tvCommodityMoney;
        @BindView(R.id.tv_coupon_content)
        TextView tvCouponContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }



    /** 释放对象 */
    public void release() {
        // Empties and drops the list, then clears and drops the context reference and the coupon
        // listener.
        mBussData.clear();
        mBussData = null;
        mContext.clear();
        mContext = null;
        onCouponClickListener = null;
    }
}
