/*
 * Fills a ClassifyPhoneListAdapter.ViewHolder's image and name fields by id from the item view. A
 * missing view, or one of the wrong class, makes the lookup throw.
 */
package com.solravo.gagaliang.classify.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solravo.gagaliang.R;

public class ClassifyPhoneListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassifyPhoneListAdapter.ViewHolder target;

  @UiThread
  public ClassifyPhoneListAdapter$ViewHolder_ViewBinding(ClassifyPhoneListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivPhoneImg = Utils.findRequiredViewAsType(source, R.id.iv_phoneImg, "field 'ivPhoneImg'", ImageView.class);
    target.tvPhoneName = Utils.findRequiredViewAsType(source, R.id.tv_phoneName, "field 'tvPhoneName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyPhoneListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws at the check above.
    this.target = null;

    target.ivPhoneImg = null;
    target.tvPhoneName = null;
  }
}
