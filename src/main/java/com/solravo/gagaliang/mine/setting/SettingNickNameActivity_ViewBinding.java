/*
 * Connects SettingNickNameActivity to its layout. The constructor looks up the title, the nickname
 * field and the clear icon, stores them in the activity's fields, and routes clicks on the clear,
 * back and save views to onViewClicked. It keeps the clickable views so unbind can detach their
 * listeners and null out the activity's fields, and it may only be unbound once.
 */
package com.solravo.gagaliang.mine.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravo.gagaliang.R;

public class SettingNickNameActivity_ViewBinding implements Unbinder {
  private SettingNickNameActivity target;

  private View ivClearClick;
  private View ivBackClick;
  private View btnSaveClick;

  @UiThread
  public SettingNickNameActivity_ViewBinding(SettingNickNameActivity target) {
    // With no explicit root view, every lookup starts from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingNickNameActivity_ViewBinding(final SettingNickNameActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.etNickName, "field 'etNickName'", EditText.class);
    // ivClear is both a bound field and a click source, so it is found once and then cast instead
    // of being looked up twice.
    view = Utils.findRequiredView(source, R.id.ivClear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.ivClear, "field 'ivClear'", ImageView.class);
    ivClearClick = view;
    // The debouncing listener drops rapid repeated taps before forwarding the click to the
    // activity's single dispatcher.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The back view is only a click source, and the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onViewClicked'");
    btnSaveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingNickNameActivity target = this.target;
    // Nulling target first makes a second unbind call throw IllegalStateException instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etNickName = null;
    target.ivClear = null;

    ivClearClick.setOnClickListener(null);
    ivClearClick = null;
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    btnSaveClick.setOnClickListener(null);
    btnSaveClick = null;
  }
}
