/*
 * Connects an ApplyAfterSaleActivity's view fields to views found by id under a root view, and
 * sends clicks on seven of those views to the activity's single onViewClicked(View) handler. Each
 * lookup throws if its id is missing from the root, so binding must happen after the activity's
 * layout is in place. The clickable views are also kept in this object's own fields, so unbind can
 * detach their listeners after the activity's fields are nulled. unbind works once; a second call
 * throws.
 */
package com.solravo.gagaliang.mine.order.aftersales;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravo.gagaliang.R;

public class ApplyAfterSaleActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled; unbind sets it to null, and that null is what marks the bindings as
   * cleared.
   */
  private ApplyAfterSaleActivity target;

  /**
   * This and the other six View fields are separate from the activity's fields so unbind can still
   * reach the views to remove their listeners.
   */
  private View ivBackView;

  private View tvSalesReturnView;

  private View ivSalesReturnView;

  private View tvRefundView;

  private View ivRefundView;

  private View btnSubmitView;

  private View rlAfterSaleReasonView;

  @UiThread
  public ApplyAfterSaleActivity_ViewBinding(ApplyAfterSaleActivity target) {
    // Searches from the window's decor view, so any id anywhere in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyAfterSaleActivity_ViewBinding(final ApplyAfterSaleActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click source is fetched untyped first and then cast, which
    // keeps a plain View for the listener; the description string only appears in the error when
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops clicks that arrive before the previous click has been
    // released, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven clickable views share this handler, and the clicked view v is passed through
        // as the only way to tell them apart.
        target.onViewClicked(v);
      }
    });
    // Views that are only read or updated, never clicked, are found and cast in one step, and no
    // extra reference is kept.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    target.ivProductIcon = Utils.findRequiredViewAsType(source, R.id.ivProductIcon, "field 'ivProductIcon'", ImageView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvProductNum = Utils.findRequiredViewAsType(source, R.id.tvProductNum, "field 'tvProductNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSalesReturn, "field 'tvSalesReturn' and method 'onViewClicked'");
    target.tvSalesReturn = Utils.castView(view, R.id.tvSalesReturn, "field 'tvSalesReturn'", TextView.class);
    tvSalesReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSalesReturn, "field 'ivSalesReturn' and method 'onViewClicked'");
    target.ivSalesReturn = Utils.castView(view, R.id.ivSalesReturn, "field 'ivSalesReturn'", ImageView.class);
    ivSalesReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRefund, "field 'tvRefund' and method 'onViewClicked'");
    target.tvRefund = Utils.castView(view, R.id.tvRefund, "field 'tvRefund'", TextView.class);
    tvRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRefund, "field 'ivRefund' and method 'onViewClicked'");
    target.ivRefund = Utils.castView(view, R.id.ivRefund, "field 'ivRefund'", ImageView.class);
    ivRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtReason = Utils.findRequiredViewAsType(source, R.id.edtReason, "field 'edtReason'", EditText.class);
    // The layout id uses a different naming style from the field, and the quoted field name is
    // used only in error text.
    target.rvImageList = Utils.findRequiredViewAsType(source, R.id.rv_image_list, "field 'rvImageList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvChoice = Utils.findRequiredViewAsType(source, R.id.tv_choice, "field 'tvChoice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_after_sale_reason, "field 'rlAfterSaleReason' and method 'onViewClicked'");
    target.rlAfterSaleReason = Utils.castView(view, R.id.rl_after_sale_reason, "field 'rlAfterSaleReason'", RelativeLayout.class);
    rlAfterSaleReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAfterSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_price, "field 'tvAfterSalePrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyAfterSaleActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest means a call during or after this teardown hits the guard
    // above.
    this.target = null;

    // The activity's view fields are nulled so it no longer points at views from the unbound
    // layout.
    target.ivBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.ivProductIcon = null;
    target.tvDescription = null;
    target.tvPrice = null;
    target.tvProductNum = null;
    target.tvSalesReturn = null;
    target.ivSalesReturn = null;
    target.tvRefund = null;
    target.ivRefund = null;
    target.edtReason = null;
    target.rvImageList = null;
    target.btnSubmit = null;
    target.tvChoice = null;
    target.rlAfterSaleReason = null;
    target.tvAfterSalePrice = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // keeping the activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSalesReturnView.setOnClickListener(null);
    tvSalesReturnView = null;
    ivSalesReturnView.setOnClickListener(null);
    ivSalesReturnView = null;
    tvRefundView.setOnClickListener(null);
    tvRefundView = null;
    ivRefundView.setOnClickListener(null);
    ivRefundView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    rlAfterSaleReasonView.setOnClickListener(null);
    rlAfterSaleReasonView = null;
  }
}
