/*
 * Connects a coupon row holder to the four text views of its inflated row, and later detaches
 * them. The constructor looks up each view by id inside the given root and assigns it to the
 * holder's field. Unbind clears those fields and can succeed only once.
 */
package com.solravo.gagaliang.mine.coupon.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solravo.gagaliang.R;

public class CouponListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. Unbind sets it to null, which marks the bindings as cleared.
   */
  private CouponListAdapter.ViewHolder target;

  @UiThread
  public CouponListAdapter$ViewHolder_ViewBinding(CouponListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here, and the quoted
    // field name appears in the message.
    target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tvCouponMoney'", TextView.class);
    target.tvCouponContent = Utils.findRequiredViewAsType(source, R.id.tv_coupon_content, "field 'tvCouponContent'", TextView.class);
    target.tvCouponTermOfValidity = Utils.findRequiredViewAsType(source, R.id.tv_coupon_term_of_validity, "field 'tvCouponTermOfValidity'", TextView.class);
    target.tvCouponImmediateUse = Utils.findRequiredViewAsType(source, R.id.tv_coupon_immediate_use, "field 'tvCouponImmediateUse'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponListAdapter.ViewHolder target = this.target;
    // A second unbind call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCouponMoney = null;
    target.tvCouponContent = null;
    target.tvCouponTermOfValidity = null;
    target.tvCouponImmediateUse = null;
  }
}
