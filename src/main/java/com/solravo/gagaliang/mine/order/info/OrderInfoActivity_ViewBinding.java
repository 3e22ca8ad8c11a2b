/*
 * Connects the order-detail screen's fields to views in its layout and routes clicks to it. The
 * constructor looks up each view by id under a root view and stores it on the target activity. It
 * attaches a debouncing click listener to five of them, and all five call the same
 * target.onViewClicked, so that method must tell them apart by view id. Those five views are also
 * kept here so that unbind can detach their listeners. unbind may run once after construction: it
 * nulls the target's view fields and then clears the listeners.
 */
package com.solravo.gagaliang.mine.order.info;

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

public class OrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects a second
   * call.
   */
  private OrderInfoActivity target;

  /**
   * Holds the back button only so unbind can remove its listener later; the other four View fields
   * below exist for the same reason.
   */
  private View viewIvBack;

  private View viewLlCoupon;

  private View viewBtnSeeLogistics;

  private View viewBtnApplyForReturn;

  private View viewBtnComfirmReceived;

  @UiThread
  public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
    // With no explicit root, lookups search the activity window's decor view, so the activity's
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderInfoActivity_ViewBinding(final OrderInfoActivity target, View source) {
    this.target = target;

    View view;
    // For clickable views the raw View is fetched first, then cast for the field and kept here, so
    // the listener goes on the same object that is stored.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself on a later
    // main-thread pass, so a double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
    // viewLine here and layoutTitle at the end are stored as plain View, so their layout class is
    // not checked.
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tvNamePhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.rlAddressMsg = Utils.findRequiredViewAsType(source, R.id.rl_address_msg, "field 'rlAddressMsg'", RelativeLayout.class);
    target.rvOrderInfo = Utils.findRequiredViewAsType(source, R.id.rv_order_info, "field 'rvOrderInfo'", RecyclerView.class);
    target.tvCommodityMoney = Utils.findRequiredViewAsType(source, R.id.tv_commodity_money, "field 'tvCommodityMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon' and method 'onViewClicked'");
    target.llCoupon = Utils.castView(view, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    viewLlCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDistribution = Utils.findRequiredViewAsType(source, R.id.tv_distribution, "field 'tvDistribution'", TextView.class);
    target.llDistribution = Utils.findRequiredViewAsType(source, R.id.ll_distribution, "field 'llDistribution'", LinearLayout.class);
    target.llOrderInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_info, "field 'llOrderInfo'", LinearLayout.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.llPayMsg = Utils.findRequiredViewAsType(source, R.id.ll_pay_msg, "field 'llPayMsg'", LinearLayout.class);
    target.tvOrderInfoText = Utils.findRequiredViewAsType(source, R.id.tv_order_info_text, "field 'tvOrderInfoText'", TextView.class);
    target.llOrderInfoText = Utils.findRequiredViewAsType(source, R.id.ll_order_info_text, "field 'llOrderInfoText'", LinearLayout.class);
    target.tvConfirmMoney = Utils.findRequiredViewAsType(source, R.id.tv_confirm_money, "field 'tvConfirmMoney'", TextView.class);
    target.llConfirmMoney = Utils.findRequiredViewAsType(source, R.id.ll_confirm_money, "field 'llConfirmMoney'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_see_logistics, "field 'btnSeeLogistics' and method 'onViewClicked'");
    target.btnSeeLogistics = Utils.castView(view, R.id.btn_see_logistics, "field 'btnSeeLogistics'", Button.class);
    viewBtnSeeLogistics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply_for_return, "field 'btnApplyForReturn' and method 'onViewClicked'");
    target.btnApplyForReturn = Utils.castView(view, R.id.btn_apply_for_return, "field 'btnApplyForReturn'", Button.class);
    viewBtnApplyForReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_comfirm_received, "field 'btnComfirmReceived' and method 'onViewClicked'");
    target.btnComfirmReceived = Utils.castView(view, R.id.btn_comfirm_received, "field 'btnComfirmReceived'", Button.class);
    viewBtnComfirmReceived = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'llBottomLayout'", LinearLayout.class);
    // rlCommodityMoney is cast to LinearLayout, so the layout must declare this id as a
    // LinearLayout or binding throws.
    target.rlCommodityMoney = Utils.findRequiredViewAsType(source, R.id.rl_commodity_money, "field 'rlCommodityMoney'", LinearLayout.class);
    target.llFreeShipping = Utils.findRequiredViewAsType(source, R.id.ll_free_shipping, "field 'llFreeShipping'", LinearLayout.class);
    target.tvCommodityCount = Utils.findRequiredViewAsType(source, R.id.tv_commodity_count, "field 'tvCommodityCount'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.llOrderMoney = Utils.findRequiredViewAsType(source, R.id.ll_order_money, "field 'llOrderMoney'", LinearLayout.class);
    target.layoutTitle = Utils.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderInfoActivity target = this.target;
    // A second unbind throws because the first one nulled target. Copying target to a local first
    // lets its fields be cleared after the shared reference is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields read null, so any activity code that runs after
    // unbind must not touch them.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivMore = null;
    target.tvMore = null;
    target.viewLine = null;
    target.tvOrderState = null;
    target.tvNamePhone = null;
    target.tvAddress = null;
    target.ivImg = null;
    target.rlAddressMsg = null;
    target.rvOrderInfo = null;
    target.tvCommodityMoney = null;
    target.llCoupon = null;
    target.tvDistribution = null;
    target.llDistribution = null;
    target.llOrderInfo = null;
    target.tvPayType = null;
    target.tvMoney = null;
    target.llPayMsg = null;
    target.tvOrderInfoText = null;
    target.llOrderInfoText = null;
    target.tvConfirmMoney = null;
    target.llConfirmMoney = null;
    target.btnSeeLogistics = null;
    target.btnApplyForReturn = null;
    target.btnComfirmReceived = null;
    target.llBottomLayout = null;
    target.rlCommodityMoney = null;
    target.llFreeShipping = null;
    target.tvCommodityCount = null;
    target.tvOrderMoney = null;
    target.tvFreight = null;
    target.llOrderMoney = null;
    target.layoutTitle = null;

    // Removing each listener drops the view's link back to the activity through the anonymous
    // listener; then the stored view itself is released.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlCoupon.setOnClickListener(null);
    viewLlCoupon = null;
    viewBtnSeeLogistics.setOnClickListener(null);
    viewBtnSeeLogistics = null;
    viewBtnApplyForReturn.setOnClickListener(null);
    viewBtnApplyForReturn = null;
    viewBtnComfirmReceived.setOnClickListener(null);
    viewBtnComfirmReceived = null;
  }
}
