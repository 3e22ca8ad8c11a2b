/*
 * Fills the fields of IndexPopilarActivitiesAdapter.ViewHolder from the item view when the holder
 * is built, failing if a required id is missing, and sets them back to null in unbind. vLine is
 * bound as a plain View, ivActivities as a RoundImageView and ivDiscountContent as a TextView.
 */
package com.solravo.gagaliang.index.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solravo.gagaliang.R;

import org.raphets.roundimageview.RoundImageView;

public class IndexPopilarActivitiesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IndexPopilarActivitiesAdapter.ViewHolder target;

  @UiThread
  public IndexPopilarActivitiesAdapter$ViewHolder_ViewBinding(
      IndexPopilarActivitiesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.ivActivities = Utils.findRequiredViewAsType(source, R.id.iv_activities, "field 'ivActivities'", RoundImageView.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    target.ivDiscount = Utils.findRequiredViewAsType(source, R.id.iv_discount, "field 'ivDiscount'", ImageView.class);
    target.ivDiscountContent = Utils.findRequiredViewAsType(source, R.id.iv_discount_content, "field 'ivDiscountContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexPopilarActivitiesAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice. target is cleared before its fields, so a repeat call always
    // stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLine = null;
    target.ivActivities = null;
    target.tvEvaluate = null;
    target.tvContent = null;
    target.tvCountDown = null;
    target.ivDiscount = null;
    target.ivDiscountContent = null;
  }
}
