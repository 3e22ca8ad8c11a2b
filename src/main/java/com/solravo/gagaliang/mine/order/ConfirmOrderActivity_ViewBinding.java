/*
 * Looks up each view the confirm-order screen uses, stores it in the activity's fields, and
 * connects five clickable views to the activity's single onViewClicked handler through debouncing
 * listeners. Those five are the back icon, the address row, the two payment rows and the pay
 * button. Every lookup is required and throws if the id is absent or has another type, so the
 * layout must be in place before construction. unbind reverses the work: it nulls the activity's
 * fields, detaches the listeners and drops its own view references.
 */
package com.solravo.gagaliang.mine.order;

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

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the views. unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private ConfirmOrderActivity target;

  /**
   * This and the next four references keep the views that got click listeners, so unbind can
   * detach them after the activity's own fields are nulled.
   */
  private View ivBackView;

  private View rlAddressMsgView;

  private View llAlipayView;

  private View llWxView;

  private View btnPayOrderView;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Each listener passes the clicked view itself, so onViewClicked has to tell the five sources
    // apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tvNamePhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address_msg, "field 'rlAddressMsg' and method 'onViewClicked'");
    target.rlAddressMsg = Utils.castView(view, R.id.rl_address_msg, "field 'rlAddressMsg'", RelativeLayout.class);
    rlAddressMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field is paired with id rv_order_info rather than a matching name, so renaming either
    // side must keep this pairing.
    target.rvOrderCommodity = Utils.findRequiredViewAsType(source, R.id.rv_order_info, "field 'rvOrderCommodity'", RecyclerView.class);
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'llAlipay' and method 'onViewClicked'");
    target.llAlipay = Utils.castView(view, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
    llAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_wx, "field 'llWx' and method 'onViewClicked'");
    target.llWx = Utils.castView(view, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    llWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay_order, "field 'btnPayOrder' and method 'onViewClicked'");
    target.btnPayOrder = Utils.castView(view, R.id.btn_pay_order, "field 'btnPayOrder'", Button.class);
    btnPayOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound without a listener, unlike the address row above it.
    target.tvNotAddress = Utils.findRequiredViewAsType(source, R.id.tv_not_address, "field 'tvNotAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before any field is touched.
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.tvNamePhone = null;
    target.tvAddress = null;
    target.rlAddressMsg = null;
    target.rvOrderCommodity = null;
    target.ivAlipay = null;
    target.llAlipay = null;
    target.ivWx = null;
    target.llWx = null;
    target.tvMoney = null;
    target.btnPayOrder = null;
    target.tvNotAddress = null;

    // Each anonymous listener captures the activity, so detaching it removes that reference from a
    // view that may outlive the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlAddressMsgView.setOnClickListener(null);
    rlAddressMsgView = null;
    llAlipayView.setOnClickListener(null);
    llAlipayView = null;
    llWxView.setOnClickListener(null);
    llWxView = null;
    btnPayOrderView.setOnClickListener(null);
    btnPayOrderView = null;
  }
}
