/*
 * Binds the main screen's pager and bottom navigation bar from the layout onto the activity's
 * fields, and unbind clears both again. unbind can run only once: it nulls target and throws if it
 * is called a second time.
 */
package com.solravo.gagaliang.launch;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solravo.gagaliang.R;

public class LaunchMainActivity_ViewBinding implements Unbinder {
  private LaunchMainActivity target;

  @UiThread
  public LaunchMainActivity_ViewBinding(LaunchMainActivity target) {
    // Looks up both views under the window's decor view, so the layout must already be set, or the
    // required-view lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaunchMainActivity_ViewBinding(LaunchMainActivity target, View source) {
    this.target = target;

    target.vpContext = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContext'", ViewPager.class);
    target.bnvNavigation = Utils.findRequiredViewAsType(source, R.id.bnv_navigation, "field 'bnvNavigation'", BottomNavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LaunchMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpContext = null;
    target.bnvNavigation = null;
  }
}
