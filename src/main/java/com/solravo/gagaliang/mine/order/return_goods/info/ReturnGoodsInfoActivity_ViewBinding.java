/*
 * Binds the views of the return-goods detail screen to fields of ReturnGoodsInfoActivity and
 * routes clicks on five of them to its single onViewClicked method. The constructor looks each
 * view up by resource id under a root view, checks and casts it to the field's type, and stores it
 * straight into the activity's fields. The five clickable views are also kept in this object.
 * unbind() undoes all of that: it nulls every activity field, detaches the five listeners and
 * drops the activity reference, so it can run only once per binding.
 */
package com.solravo.gagaliang.mine.order.return_goods.info;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravo.gagaliang.R;

public class ReturnGoodsInfoActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound, held from construction until unbind(); a null value marks a
     * binding that has already been cleared.
     */
    private ReturnGoodsInfoActivity target;

    // Views that got a click listener, kept so unbind() can clear them
    private View ivBackView;
    private View rlLogisticsInfoView;
    private View btnLogisticsIdView;
    private View btnRevokeApplyView;
    private View btnRevokeView;

    /**
     * Searches the whole window by using the decor view as the root, so the activity's layout must
     * already be set when this runs, or the required-view lookups fail with an exception.
     */
    @UiThread
    public ReturnGoodsInfoActivity_ViewBinding(ReturnGoodsInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReturnGoodsInfoActivity_ViewBinding(final ReturnGoodsInfoActivity target, View source) {
        this.target = target;

        View view;
        // Click targets are found as a plain View first, so the same object can be cast into the
        // typed activity field and also kept here for removing its listener later.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has finished with
        // the current one, so a quick double tap reaches onViewClicked once. All five clickable
        // views share that one handler, which has to tell them apart by the View it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // viewLine is stored as a plain View, so no class check or cast is done for it.
        target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
        target.tvReturnGoodsState = Utils.findRequiredViewAsType(source, R.id.tv_return_goods_state, "field 'tvReturnGoodsState'", TextView.class);
        target.ivLogisticsIc = Utils.findRequiredViewAsType(source, R.id.iv_logistics_ic, "field 'ivLogisticsIc'", ImageView.class);
        target.tvLogisticsCompany = Utils.findRequiredViewAsType(source, R.id.tv_logistics_company, "field 'tvLogisticsCompany'", TextView.class);
        target.tvLogisticsState = Utils.findRequiredViewAsType(source, R.id.tv_logistics_state, "field 'tvLogisticsState'", TextView.class);
        target.tvLogisticsTime = Utils.findRequiredViewAsType(source, R.id.tv_logistics_time, "field 'tvLogisticsTime'", TextView.class);
        // The click is bound to the whole logistics row, so a tap anywhere in it reaches
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.rl_logistics_info, "field 'rlLogisticsInfo' and method 'onViewClicked'");
        target.rlLogisticsInfo = Utils.castView(view, R.id.rl_logistics_info, "field 'rlLogisticsInfo'", RelativeLayout.class);
        rlLogisticsInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tvNamePhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_logistics_id, "field 'btnLogisticsId' and method 'onViewClicked'");
        target.btnLogisticsId = Utils.castView(view, R.id.btn_logistics_id, "field 'btnLogisticsId'", Button.class);
        btnLogisticsIdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_revoke_apply, "field 'btnRevokeApply' and method 'onViewClicked'");
        target.btnRevokeApply = Utils.castView(view, R.id.btn_revoke_apply, "field 'btnRevokeApply'", Button.class);
        btnRevokeApplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlAddressInfo = Utils.findRequiredViewAsType(source, R.id.rl_address_info, "field 'rlAddressInfo'", RelativeLayout.class);
        target.tvCommodityMoneyText = Utils.findRequiredViewAsType(source, R.id.tv_commodity_money_text, "field 'tvCommodityMoneyText'", TextView.class);
        target.tvCommodityMoney = Utils.findRequiredViewAsType(source, R.id.tv_commodity_money, "field 'tvCommodityMoney'", TextView.class);
        target.tvReturnType = Utils.findRequiredViewAsType(source, R.id.tv_return_type, "field 'tvReturnType'", TextView.class);
        target.tvReturnMoney = Utils.findRequiredViewAsType(source, R.id.tv_return_money, "field 'tvReturnMoney'", TextView.class);
        target.rlReturnSuccess = Utils.findRequiredViewAsType(source, R.id.rl_return_success, "field 'rlReturnSuccess'", RelativeLayout.class);
        target.tvRevoked = Utils.findRequiredViewAsType(source, R.id.tv_revoked, "field 'tvRevoked'", TextView.class);
        // Only the RecyclerView itself is bound here; its adapter and layout manager are left to
        // the activity.
        target.rvOrderInfo = Utils.findRequiredViewAsType(source, R.id.rv_order_info, "field 'rvOrderInfo'", RecyclerView.class);
        target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
        target.tvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'tvRefundMoney'", TextView.class);
        target.tvRefundCount = Utils.findRequiredViewAsType(source, R.id.tv_refund_count, "field 'tvRefundCount'", TextView.class);
        target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tvRefundTime'", TextView.class);
        target.tvRefundExplain = Utils.findRequiredViewAsType(source, R.id.tv_refund_explain, "field 'tvRefundExplain'", TextView.class);
        target.tvRefundId = Utils.findRequiredViewAsType(source, R.id.tv_refund_id, "field 'tvRefundId'", TextView.class);
        target.ivByCard1 = Utils.findRequiredViewAsType(source, R.id.iv_by_card1, "field 'ivByCard1'", ImageView.class);
        target.ivByCard2 = Utils.findRequiredViewAsType(source, R.id.iv_by_card2, "field 'ivByCard2'", ImageView.class);
        target.ivByCard3 = Utils.findRequiredViewAsType(source, R.id.iv_by_card3, "field 'ivByCard3'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_revoke, "field 'btnRevoke' and method 'onViewClicked'");
        target.btnRevoke = Utils.castView(view, R.id.btn_revoke, "field 'btnRevoke'", Button.class);
        btnRevokeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llReturnGoodsInfo = Utils.findRequiredViewAsType(source, R.id.ll_return_goods_info, "field 'llReturnGoodsInfo'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReturnGoodsInfoActivity target = this.target;
        // A second call fails here, because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the views are nulled; the local copy keeps the activity
        // reachable for the rest of this method.
        this.target = null;

        // Every field set in the constructor is nulled here, so the activity no longer holds its
        // views; reading any of them after unbinding gives a NullPointerException.
        target.ivBack = null;
        target.tvTitle = null;
        target.viewLine = null;
        target.rlTitle = null;
        target.tvReturnGoodsState = null;
        target.ivLogisticsIc = null;
        target.tvLogisticsCompany = null;
        target.tvLogisticsState = null;
        target.tvLogisticsTime = null;
        target.rlLogisticsInfo = null;
        target.tvNamePhone = null;
        target.tvAddress = null;
        target.btnLogisticsId = null;
        target.btnRevokeApply = null;
        target.rlAddressInfo = null;
        target.tvCommodityMoneyText = null;
        target.tvCommodityMoney = null;
        target.tvReturnType = null;
        target.tvReturnMoney = null;
        target.rlReturnSuccess = null;
        target.tvRevoked = null;
        target.rvOrderInfo = null;
        target.tvRefundReason = null;
        target.tvRefundMoney = null;
        target.tvRefundCount = null;
        target.tvRefundTime = null;
        target.tvRefundExplain = null;
        target.tvRefundId = null;
        target.ivByCard1 = null;
        target.ivByCard2 = null;
        target.ivByCard3 = null;
        target.btnRevoke = null;
        target.llReturnGoodsInfo = null;

        // Each anonymous listener captures the activity, so removing them stops the views from
        // keeping the activity reachable after unbinding.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        rlLogisticsInfoView.setOnClickListener(null);
        rlLogisticsInfoView = null;
        btnLogisticsIdView.setOnClickListener(null);
        btnLogisticsIdView = null;
        btnRevokeApplyView.setOnClickListener(null);
        btnRevokeApplyView = null;
        btnRevokeView.setOnClickListener(null);
        btnRevokeView = null;
    }
}
