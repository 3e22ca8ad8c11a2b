/*
 * Binds and unbinds the nine view fields of a CollectionListAdapter.ViewHolder. The constructor
 * finds each view by id inside the row's source view and assigns it to the holder. unbind sets
 * those fields back to null and drops the target. A second unbind throws instead of silently doing
 * nothing.
 */
package com.solravo.gagaliang.mine.collection.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solravo.gagaliang.R;

public class CollectionListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until the first unbind; a null value means the bindings were
   * already cleared.
   */
  private CollectionListAdapter.ViewHolder target;

  @UiThread
  public CollectionListAdapter$ViewHolder_ViewBinding(CollectionListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the source view's tree by id and fails if the view is absent or not of
    // the given class; the quoted field name only labels that failure.
    target.ivCommodityImg = Utils.findRequiredViewAsType(source, R.id.iv_commodity_img, "field 'ivCommodityImg'", ImageView.class);
    target.tvCommodityTitle = Utils.findRequiredViewAsType(source, R.id.tv_commodity_title, "field 'tvCommodityTitle'", TextView.class);
    target.tvCommodityInfo1 = Utils.findRequiredViewAsType(source, R.id.tv_commodity_info1, "field 'tvCommodityInfo1'", TextView.class);
    target.tvCommodityInfo2 = Utils.findRequiredViewAsType(source, R.id.tv_commodity_info2, "field 'tvCommodityInfo2'", TextView.class);
    target.tvCommodityInfo3 = Utils.findRequiredViewAsType(source, R.id.tv_commodity_info3, "field 'tvCommodityInfo3'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMoneyOld = Utils.findRequiredViewAsType(source, R.id.tv_money_old, "field 'tvMoneyOld'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.rlView = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rlView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionListAdapter.ViewHolder target = this.target;
    // A repeated unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are nulled, so the cleared state is recorded even
    // though the local copy is still used below.
    this.target = null;

    target.ivCommodityImg = null;
    target.tvCommodityTitle = null;
    target.tvCommodityInfo1 = null;
    target.tvCommodityInfo2 = null;
    target.tvCommodityInfo3 = null;
    target.tvMoney = null;
    target.tvMoneyOld = null;
    target.tvCount = null;
    target.rlView = null;
  }
}
