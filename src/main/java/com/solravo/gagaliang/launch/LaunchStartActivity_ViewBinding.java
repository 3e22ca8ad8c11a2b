/*
 * Connects LaunchStartActivity's two buttons to their fields and forwards their clicks to
 * onViewClicked. Each button is looked up from the decor view or a given view, and the lookup
 * throws if the button is missing. unbind clears the fields and listeners once.
 */
package com.solravo.gagaliang.launch;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravo.gagaliang.R;

public class LaunchStartActivity_ViewBinding implements Unbinder {
  private LaunchStartActivity target;

  /**
   * Kept so unbind can detach the click listeners.
   */
  private View view2131230845;

  private View view2131230839;

  @UiThread
  public LaunchStartActivity_ViewBinding(LaunchStartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaunchStartActivity_ViewBinding(final LaunchStartActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, for the error thrown when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131230845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_download, "field 'btnDownload' and method 'onViewClicked'");
    target.btnDownload = Utils.castView(view, R.id.btn_download, "field 'btnDownload'", Button.class);
    view2131230839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LaunchStartActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNext = null;
    target.btnDownload = null;

    // Detaching the listeners drops their references to the activity.
    view2131230845.setOnClickListener(null);
    view2131230845 = null;
    view2131230839.setOnClickListener(null);
    view2131230839 = null;
  }
}
