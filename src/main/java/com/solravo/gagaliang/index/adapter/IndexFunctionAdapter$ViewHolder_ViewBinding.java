/*
 * Fills the image and title fields of IndexFunctionAdapter.ViewHolder from their views by id when
 * the holder is built, and sets them back to null in unbind.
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

public class IndexFunctionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IndexFunctionAdapter.ViewHolder target;

  @UiThread
  public IndexFunctionAdapter$ViewHolder_ViewBinding(IndexFunctionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexFunctionAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because target is nulled after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
  }
}
