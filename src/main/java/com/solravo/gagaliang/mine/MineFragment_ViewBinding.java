/*
 * Connects MineFragment's view fields and its onViewClicked handler to the inflated layout,
 * created when the fragment calls ButterKnife.bind. The constructor looks up each required view by
 * id, casts it to the field's type and assigns it on the target. Each of the fifteen tappable
 * views also gets a debouncing listener that forwards to target.onViewClicked, and is kept in a
 * field here. unbind nulls the target's view fields, removes every listener and may run only once.
 */
package com.solravo.gagaliang.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravo.gagaliang.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; null once unbind has run, which is how a second unbind call is detected.
   */
  private MineFragment target;

  /**
   * Tappable views are held here so unbind can remove their listeners. This covers eight ids
   * (ll_my_order through ll_customer_service_phone) that have no field on the fragment.
   */
  private View viewHeadPortrait;

  private View viewPayment;

  private View viewShipped;

  private View viewReceived;

  private View viewShowOff;

  private View viewAfterSalet;

  private View viewSetting;

  private View viewMyOrder;

  private View viewCoupon;

  private View viewShare;

  private View viewAddress;

  private View viewCollection;

  private View viewCooperation;

  private View viewCustomerServiceOnLine;

  private View viewCustomerServicePhone;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each tappable lookup: the found view is cast into the fragment field, stored in
    // this class's own field, and given its listener.
    View view;
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivHeadPortrait = Utils.findRequiredViewAsType(source, R.id.iv_head_portrait, "field 'ivHeadPortrait'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The description names both the field and the click method, so a missing ll_head_portrait
    // reports both in the exception text.
    view = Utils.findRequiredView(source, R.id.ll_head_portrait, "field 'llHeadPortrait' and method 'onViewClicked'");
    target.llHeadPortrait = Utils.castView(view, R.id.ll_head_portrait, "field 'llHeadPortrait'", LinearLayout.class);
    viewHeadPortrait = view;
    // DebouncingOnClickListener ignores a tap that follows another before the main thread
    // re-enables clicks, and that block is shared by all such listeners. A quick double tap
    // therefore opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are only assigned to fields; they take no click listener and need no cleanup
    // beyond nulling.
    target.ivPayment = Utils.findRequiredViewAsType(source, R.id.iv_payment, "field 'ivPayment'", ImageView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    target.ivShipped = Utils.findRequiredViewAsType(source, R.id.iv_shipped, "field 'ivShipped'", ImageView.class);
    target.ivReceived = Utils.findRequiredViewAsType(source, R.id.iv_received, "field 'ivReceived'", ImageView.class);
    target.ivShowOff = Utils.findRequiredViewAsType(source, R.id.iv_show_off, "field 'ivShowOff'", ImageView.class);
    target.ivAfterSale = Utils.findRequiredViewAsType(source, R.id.iv_after_sale, "field 'ivAfterSale'", ImageView.class);
    target.cardViewCard = Utils.findRequiredViewAsType(source, R.id.card_view_card, "field 'cardViewCard'", CardView.class);
    view = Utils.findRequiredView(source, R.id.rl_payment, "field 'rlPayment' and method 'onViewClicked'");
    target.rlPayment = Utils.castView(view, R.id.rl_payment, "field 'rlPayment'", RelativeLayout.class);
    viewPayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shipped, "field 'rlShipped' and method 'onViewClicked'");
    target.rlShipped = Utils.castView(view, R.id.rl_shipped, "field 'rlShipped'", RelativeLayout.class);
    viewShipped = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_received, "field 'rlReceived' and method 'onViewClicked'");
    target.rlReceived = Utils.castView(view, R.id.rl_received, "field 'rlReceived'", RelativeLayout.class);
    viewReceived = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_show_off, "field 'rlShowOff' and method 'onViewClicked'");
    target.rlShowOff = Utils.castView(view, R.id.rl_show_off, "field 'rlShowOff'", RelativeLayout.class);
    viewShowOff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_after_salet, "field 'rlAfterSalet' and method 'onViewClicked'");
    target.rlAfterSalet = Utils.castView(view, R.id.rl_after_salet, "field 'rlAfterSalet'", RelativeLayout.class);
    viewAfterSalet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rlTitle is looked up after the clickable header views, but it only gets a field because
    // initViews reads its layout params.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    // Bound only for the click, so the id must still exist in the layout even though the fragment
    // has no field for it.
    view = Utils.findRequiredView(source, R.id.ll_my_order, "method 'onViewClicked'");
    viewMyOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onViewClicked'");
    viewCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClicked'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection, "method 'onViewClicked'");
    viewCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cooperation, "method 'onViewClicked'");
    viewCooperation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_customer_service_on_line, "method 'onViewClicked'");
    viewCustomerServiceOnLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The phone row is wired like the others; onViewClicked decides that it opens a dialog without
    // a login check.
    view = Utils.findRequiredView(source, R.id.ll_customer_service_phone, "method 'onViewClicked'");
    viewCustomerServicePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old view tree be collected while the fragment
    // lives on, for example while it sits in a ViewPager with its view destroyed.
    target.ivBg = null;
    target.ivHeadPortrait = null;
    target.tvName = null;
    target.llHeadPortrait = null;
    target.ivPayment = null;
    target.tvPayment = null;
    target.ivShipped = null;
    target.ivReceived = null;
    target.ivShowOff = null;
    target.ivAfterSale = null;
    target.cardViewCard = null;
    target.rlPayment = null;
    target.rlShipped = null;
    target.rlReceived = null;
    target.rlShowOff = null;
    target.rlAfterSalet = null;
    target.ivSetting = null;
    target.rlTitle = null;

    // The anonymous listeners capture target, so removing them cuts the path from the views back
    // to the fragment; each stored view is then dropped.
    viewHeadPortrait.setOnClickListener(null);
    viewHeadPortrait = null;
    viewPayment.setOnClickListener(null);
    viewPayment = null;
    viewShipped.setOnClickListener(null);
    viewShipped = null;
    viewReceived.setOnClickListener(null);
    viewReceived = null;
    viewShowOff.setOnClickListener(null);
    viewShowOff = null;
    viewAfterSalet.setOnClickListener(null);
    viewAfterSalet = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewMyOrder.setOnClickListener(null);
    viewMyOrder = null;
    viewCoupon.setOnClickListener(null);
    viewCoupon = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewCollection.setOnClickListener(null);
    viewCollection = null;
    viewCooperation.setOnClickListener(null);
    viewCooperation = null;
    viewCustomerServiceOnLine.setOnClickListener(null);
    viewCustomerServiceOnLine = null;
    viewCustomerServicePhone.setOnClickListener(null);
    viewCustomerServicePhone = null;
  }
}
