/*
 * Fills a ClassifyPhoneBandAdapter.ViewHolder's category text and its background container by id
 * from the item view. A missing view, or one of the wrong class, makes the lookup throw.
 */
package com.solravo.gagaliang.classify.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solravo.gagaliang.R;

public class ClassifyPhoneBandAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassifyPhoneBandAdapter.ViewHolder target;

  @UiThread
  public ClassifyPhoneBandAdapter$ViewHolder_ViewBinding(ClassifyPhoneBandAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvPhoneType = Utils.findRequiredViewAsType(source, R.id.tv_phone_type, "field 'tvPhoneType'", TextView.class);
    target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyPhoneBandAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws at the check above.
    this.target = null;

    target.tvPhoneType = null;
    target.rlType = null;
  }
}
