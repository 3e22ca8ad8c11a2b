/*
 * Binds the view fields of ShoppingCartItemAdapter.ViewHolder to the views in one cart row, and
 * later clears them. The constructor looks up each view by id under source and assigns it to the
 * matching holder field. unbind sets each of those fields back to null, and it can succeed only
 * once per binding.
 */
package com.solravo.gagaliang.shopping.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solravo.gagaliang.R;

public class ShoppingCartItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets this to null, and that null is what marks the bindings as
   * already cleared.
   */
  private ShoppingCartItemAdapter.ViewHolder target;

  @UiThread
  public ShoppingCartItemAdapter$ViewHolder_ViewBinding(ShoppingCartItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field in its message, if the
    // id is absent under source or the view is not of the given class, so the row layout must
    // contain all twelve ids below.
    target.ivSelection = Utils.findRequiredViewAsType(source, R.id.iv_selection, "field 'ivSelection'", ImageView.class);
    target.ivCommodityImg = Utils.findRequiredViewAsType(source, R.id.iv_commodity_img, "field 'ivCommodityImg'", ImageView.class);
    target.tvCommodityTitle = Utils.findRequiredViewAsType(source, R.id.tv_commodity_title, "field 'tvCommodityTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMoneyOld = Utils.findRequiredViewAsType(source, R.id.tv_money_old, "field 'tvMoneyOld'", TextView.class);
    target.tvAddNum = Utils.findRequiredViewAsType(source, R.id.tv_add_num, "field 'tvAddNum'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.tvReduceNum = Utils.findRequiredViewAsType(source, R.id.tv_reduce_num, "field 'tvReduceNum'", TextView.class);
    target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.llCommodity = Utils.findRequiredViewAsType(source, R.id.llCommodity, "field 'llCommodity'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field nulled before any work, so a second unbind
    // call fails at the null check instead of clearing again.
    ShoppingCartItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the holder from keeping the row's views reachable after
    // unbinding.
    target.ivSelection = null;
    target.ivCommodityImg = null;
    target.tvCommodityTitle = null;
    target.tvMoney = null;
    target.tvMoneyOld = null;
    target.tvAddNum = null;
    target.tvCount = null;
    target.etNum = null;
    target.tvReduceNum = null;
    target.llNum = null;
    target.ivDelete = null;
    target.llCommodity = null;
  }
}
