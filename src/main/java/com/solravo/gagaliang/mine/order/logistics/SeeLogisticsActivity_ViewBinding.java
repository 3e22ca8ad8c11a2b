/*
 * Binds the logistics screen's fields to views under a root view. It routes title and back-button
 * clicks to target.onViewClicked through debouncing listeners. The title is stored as a field and
 * also gets a listener, while the back button only gets a listener and is kept here so unbind can
 * detach it. unbind may run once: it nulls the activity's fields and then removes both listeners.
 */
package com.solravo.gagaliang.mine.order.logistics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravo.gagaliang.R;

public class SeeLogisticsActivity_ViewBinding implements Unbinder {
  private SeeLogisticsActivity target;

  private View viewTvTitle;

  private View viewIvBack;

  @UiThread
  public SeeLogisticsActivity_ViewBinding(SeeLogisticsActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeeLogisticsActivity_ViewBinding(final SeeLogisticsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    viewTvTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivCommodity = Utils.findRequiredViewAsType(source, R.id.iv_commodity, "field 'ivCommodity'", ImageView.class);
    target.tvLogisticsState = Utils.findRequiredViewAsType(source, R.id.tv_logistics_state, "field 'tvLogisticsState'", TextView.class);
    target.tvLogisticsCompany = Utils.findRequiredViewAsType(source, R.id.tv_logistics_company, "field 'tvLogisticsCompany'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.tvLogisticsStateKey = Utils.findRequiredViewAsType(source, R.id.tv_logistics_state_key, "field 'tvLogisticsStateKey'", TextView.class);
    // The back button has no field on the activity, so the error text for a missing view names
    // only the method.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    viewIvBack = view;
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
    SeeLogisticsActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivCommodity = null;
    target.tvLogisticsState = null;
    target.tvLogisticsCompany = null;
    target.tvOrderId = null;
    target.rvContent = null;
    target.tvLogisticsStateKey = null;

    // Clearing the listeners drops each view's reference back to the activity through its
    // anonymous listener.
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
