/*
 * Fills the six view fields of a SeeLogisticsItemAdapter.ViewHolder from a row view by resource
 * id, and clears them again later, in the Unbinder form that ButterKnife.bind returns.
 */
package com.solravo.gagaliang.mine.order.logistics.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solravo.gagaliang.R;

public class SeeLogisticsItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set in the constructor and set to null by unbind, which marks
   * the binding as cleared.
   */
  private SeeLogisticsItemAdapter.ViewHolder target;

  @UiThread
  public SeeLogisticsItemAdapter$ViewHolder_ViewBinding(SeeLogisticsItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing from the row
    // layout. The AsType variants also cast the view to ImageView or TextView.
    target.viewTopLine = Utils.findRequiredView(source, R.id.view_top_line, "field 'viewTopLine'");
    target.viewCircularGray = Utils.findRequiredView(source, R.id.view_circular_gray, "field 'viewCircularGray'");
    target.ivRedCircular = Utils.findRequiredViewAsType(source, R.id.iv_red_circular, "field 'ivRedCircular'", ImageView.class);
    target.viewBottomLine = Utils.findRequiredView(source, R.id.view_bottom_line, "field 'viewBottomLine'");
    target.tvLogisticsTime = Utils.findRequiredViewAsType(source, R.id.tv_logistics_time, "field 'tvLogisticsTime'", TextView.class);
    target.tvLogisticsContent = Utils.findRequiredViewAsType(source, R.id.tv_logistics_content, "field 'tvLogisticsContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeeLogisticsItemAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTopLine = null;
    target.viewCircularGray = null;
    target.ivRedCircular = null;
    target.viewBottomLine = null;
    target.tvLogisticsTime = null;
    target.tvLogisticsContent = null;
  }
}
