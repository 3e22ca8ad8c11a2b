/*
 * Connects LaunchGuideActivity's pager, bottom navigation and next button by id, and sends clicks
 * on the navigation view and the button to onViewClicked. Unbinding clears the three fields and
 * removes both click listeners.
 */
package com.solravo.gagaliang.launch;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solravo.gagaliang.R;

public class LaunchGuideActivity_ViewBinding implements Unbinder {
  private LaunchGuideActivity target;

  /**
   * The navigation view and button views are kept here so that unbind can remove their listeners
   * after the activity's fields are set to null.
   */
  private View bnvNavigationView;

  private View btnNextView;

  @UiThread
  public LaunchGuideActivity_ViewBinding(LaunchGuideActivity target) {
    // When no source view is given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaunchGuideActivity_ViewBinding(final LaunchGuideActivity target, View source) {
    this.target = target;

    View view;
    target.vpContext = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContext'", ViewPager.class);
    // The lookup and the type cast are separate steps because the untyped view is also needed to
    // attach the click listener.
    view = Utils.findRequiredView(source, R.id.bnv_navigation, "field 'bnvNavigation' and method 'onViewClicked'");
    target.bnvNavigation = Utils.castView(view, R.id.bnv_navigation, "field 'bnvNavigation'", BottomNavigationView.class);
    bnvNavigationView = view;
    // The debouncing listener drops repeated clicks that arrive too close together before handing
    // the click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LaunchGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, any later unbind throws.
    this.target = null;

    target.vpContext = null;
    target.bnvNavigation = null;
    target.btnNext = null;

    // Removing the listeners stops the views from holding, and later calling, an activity whose
    // bindings are gone.
    bnvNavigationView.setOnClickListener(null);
    bnvNavigationView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
