/*
 * Attaches a product row's views to the fields of OrderCommodityListAdapter.ViewHolder and
 * detaches them again, under ButterKnife's Unbinder contract. The constructor looks up each of the
 * fifteen views by id in the inflated row and stores it in the matching holder field. unbind()
 * drops the holder and then nulls those same fields. The target reference is the state the two
 * methods share, so a binding can be unbound only once.
 */
package com.solravo.gagaliang.mine.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solravo.gagaliang.R;

public class OrderCommodityListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this binding fills; it becomes null in unbind(), which is how a second
     * unbind() call is detected.
     */
    private OrderCommodityListAdapter.ViewHolder target;

    @UiThread
    public OrderCommodityListAdapter$ViewHolder_ViewBinding(OrderCommodityListAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class; the quoted field text goes into that error message.
        target.ivCommodityImg = Utils.findRequiredViewAsType(source, R.id.iv_commodity_img, "field 'ivCommodityImg'", ImageView.class);
        target.tvCommodityTitle = Utils.findRequiredViewAsType(source, R.id.tv_commodity_title, "field 'tvCommodityTitle'", TextView.class);
        target.tvCommodityInfo1 = Utils.findRequiredViewAsType(source, R.id.tv_commodity_info1, "field 'tvCommodityInfo1'", TextView.class);
        target.tvCommodityInfo2 = Utils.findRequiredViewAsType(source, R.id.tv_commodity_info2, "field 'tvCommodityInfo2'", TextView.class);
        target.tvCommodityInfo3 = Utils.findRequiredViewAsType(source, R.id.tv_commodity_info3, "field 'tvCommodityInfo3'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvMoneyOld = Utils.findRequiredViewAsType(source, R.id.tv_money_old, "field 'tvMoneyOld'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.llCommodityInfo = Utils.findRequiredViewAsType(source, R.id.ll_commodity_info, "field 'llCommodityInfo'", LinearLayout.class);
        target.llBottomMsgLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_msg_layout, "field 'llBottomMsgLayout'", LinearLayout.class);
        target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
        target.tvDistribution = Utils.findRequiredViewAsType(source, R.id.tv_distribution, "field 'tvDistribution'", TextView.class);
        target.llDistribution = Utils.findRequiredViewAsType(source, R.id.ll_distribution, "field 'llDistribution'", LinearLayout.class);
        target.tvCommodityMoney = Utils.findRequiredViewAsType(source, R.id.tv_commodity_money, "field 'tvCommodityMoney'", TextView.class);
        target.tvCouponContent = Utils.findRequiredViewAsType(source, R.id.tv_coupon_content, "field 'tvCouponContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderCommodityListAdapter.ViewHolder target = this.target;
        // A second call fails at once rather than clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding stops holding the holder even while the fields
        // are being nulled.
        this.target = null;

        target.ivCommodityImg = null;
        target.tvCommodityTitle = null;
        target.tvCommodityInfo1 = null;
        target.tvCommodityInfo2 = null;
        target.tvCommodityInfo3 = null;
        target.tvMoney = null;
        target.tvMoneyOld = null;
        target.tvCount = null;
        target.llCommodityInfo = null;
        target.llBottomMsgLayout = null;
        target.llCoupon = null;
        target.tvDistribution = null;
        target.llDistribution = null;
        target.tvCommodityMoney = null;
        target.tvCouponContent = null;
    }
}
