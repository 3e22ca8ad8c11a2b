/*
 * Connects the fragment's annotated fields to views in the inflated layout and sends clicks on the
 * select-all view and the settlement button to onViewClicked. The constructor fills every field
 * and fails if a required view is missing or has the wrong type. unbind clears the fields and
 * detaches both click listeners, and it can run only once.
 */
package com.solravo.gagaliang.shopping;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShoppingCartFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private ShoppingCartFragment target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View ivSelectionView;
  private View btnSettlementView;

  @UiThread
  public ShoppingCartFragment_ViewBinding(final ShoppingCartFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted text names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlv_content, "field 'rlvContent'", RecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.srlRegresh = Utils.findRequiredViewAsType(source, R.id.srl_regresh, "field 'srlRegresh'", SmartRefreshLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_selection, "field 'ivSelection' and method 'onViewClicked'");
    target.ivSelection = Utils.castView(view, R.id.iv_selection, "field 'ivSelection'", TextView.class);
    ivSelectionView = view;
    // DebouncingOnClickListener drops repeat clicks until the main thread has handled the first,
    // so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_settlement, "field 'btnSettlement' and method 'onViewClicked'");
    target.btnSettlement = Utils.castView(view, R.id.btn_settlement, "field 'btnSettlement'", Button.class);
    btnSettlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llAllContent = Utils.findRequiredViewAsType(source, R.id.ll_all_content, "field 'llAllContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the fragment no longer refers to this layout's views.
    target.ivBack = null;
    target.tvTitle = null;
    target.rlvContent = null;
    target.llContent = null;
    target.srlRegresh = null;
    target.rlContent = null;
    target.ivSelection = null;
    target.tvMoney = null;
    target.btnSettlement = null;
    target.llAllContent = null;

    // The listeners capture the fragment, so they are detached before the view references are
    // dropped.
    ivSelectionView.setOnClickListener(null);
    ivSelectionView = null;
    btnSettlementView.setOnClickListener(null);
    btnSettlementView = null;
  }
}
