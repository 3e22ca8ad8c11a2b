/*
 * Looks up the four views of one parts list row under the given item view, casts each to its field
 * type and stores it on a PartsFragmentAdapter.ViewHolder. unbind nulls those fields and throws if
 * called a second time. No listeners are attached here; the adapter adds its own click handling.
 */
package com.solravo.gagaliang.index.parts.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solravo.gagaliang.R;

public class PartsFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PartsFragmentAdapter.ViewHolder target;

  @UiThread
  public PartsFragmentAdapter$ViewHolder_ViewBinding(PartsFragmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view found there is of a
    // different type.
    target.ivPartsImg = Utils.findRequiredViewAsType(source, R.id.iv_parts_img, "field 'ivPartsImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.btnShopping = Utils.findRequiredViewAsType(source, R.id.btn_shopping, "field 'btnShopping'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartsFragmentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPartsImg = null;
    target.tvTitle = null;
    target.tvMoney = null;
    target.btnShopping = null;
  }
}
