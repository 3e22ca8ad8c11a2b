/*
 * Binds each view field of a ReturnGoodsListAdapter.ViewHolder to the matching child of a row
 * view, and later clears those references. The constructor looks up eighteen views by resource id
 * inside the source view and casts each one to its expected widget type. unbind releases the same
 * fields and marks the binding as spent by nulling target, so it can run only once.
 */
package com.solravo.gagaliang.mine.order.return_goods.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solravo.gagaliang.R;

public class ReturnGoodsListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound. It is null after unbind, which is how a second unbind call is detected.
     */
    private ReturnGoodsListAdapter.ViewHolder target;

    /**
     * Each lookup throws, with the quoted field description in the message, if the id is missing
     * or the view is of another type. A layout missing any of these ids therefore fails here
     * rather than later at first use.
     */
    @UiThread
    public ReturnGoodsListAdapter$ViewHolder_ViewBinding(ReturnGoodsListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
        target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
        target.ivCommodityImg = Utils.findRequiredViewAsType(source, R.id.iv_commodity_img, "field 'ivCommodityImg'", ImageView.class);
        target.tvCommodityTitle = Utils.findRequiredViewAsType(source, R.id.tv_commodity_title, "field 'tvCommodityTitle'", TextView.class);
        target.tvCommodityInfo1 = Utils.findRequiredViewAsType(source, R.id.tv_commodity_info1, "field 'tvCommodityInfo1'", TextView.class);
        target.tvCommodityInfo2 = Utils.findRequiredViewAsType(source, R.id.tv_commodity_info2, "field 'tvCommodityInfo2'", TextView.class);
        target.tvCommodityInfo3 = Utils.findRequiredViewAsType(source, R.id.tv_commodity_info3, "field 'tvCommodityInfo3'", TextView.class);
        target.llCommodityInfo = Utils.findRequiredViewAsType(source, R.id.ll_commodity_info, "field 'llCommodityInfo'", LinearLayout.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvMoneyOld = Utils.findRequiredViewAsType(source, R.id.tv_money_old, "field 'tvMoneyOld'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvCommodityCount = Utils.findRequiredViewAsType(source, R.id.tv_commodity_count, "field 'tvCommodityCount'", TextView.class);
        target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
        target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
        target.btnSeeLogistics = Utils.findRequiredViewAsType(source, R.id.btn_see_logistics, "field 'btnSeeLogistics'", Button.class);
        target.btnOrderCancel = Utils.findRequiredViewAsType(source, R.id.btn_order_cancel, "field 'btnOrderCancel'", Button.class);
        target.btnGoPay = Utils.findRequiredViewAsType(source, R.id.btn_go_pay, "field 'btnGoPay'", Button.class);
        target.llBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'llBottomLayout'", LinearLayout.class);
    }

    /**
     * Copies target into a local before clearing the field, so the views can still be nulled after
     * the binding is marked cleared. A second call finds null and throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        ReturnGoodsListAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Dropping every view reference means a holder that outlives its row no longer keeps that
        // row's view tree reachable.
        target.tvOrderId = null;
        target.tvOrderState = null;
        target.ivCommodityImg = null;
        target.tvCommodityTitle = null;
        target.tvCommodityInfo1 = null;
        target.tvCommodityInfo2 = null;
        target.tvCommodityInfo3 = null;
        target.llCommodityInfo = null;
        target.tvMoney = null;
        target.tvMoneyOld = null;
        target.tvCount = null;
        target.tvCommodityCount = null;
        target.tvOrderMoney = null;
        target.tvFreight = null;
        target.btnSeeLogistics = null;
        target.btnOrderCancel = null;
        target.btnGoPay = null;
        target.llBottomLayout = null;
    }
}
