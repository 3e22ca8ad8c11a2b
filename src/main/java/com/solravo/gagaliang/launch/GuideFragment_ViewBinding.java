/*
 * Connects GuideFragment's download button, image layout and next button to its fields by id, and
 * sets them to null again when unbinding.
 */
package com.solravo.gagaliang.launch;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solravo.gagaliang.R;

public class GuideFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, and checked for null to refuse a second one.
   */
  private GuideFragment target;

  @UiThread
  public GuideFragment_ViewBinding(GuideFragment target, View source) {
    this.target = target;

    // Each id must resolve to a view of the named type in source; if not, construction fails with
    // a message that names the field.
    target.btnDownload = Utils.findRequiredViewAsType(source, R.id.btn_download, "field 'btnDownload'", Button.class);
    target.rlImgLayout = Utils.findRequiredViewAsType(source, R.id.rl_img_layout, "field 'rlImgLayout'", LinearLayout.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment reference is dropped before its fields are cleared.
    this.target = null;

    target.btnDownload = null;
    target.rlImgLayout = null;
    target.btnNext = null;
  }
}
