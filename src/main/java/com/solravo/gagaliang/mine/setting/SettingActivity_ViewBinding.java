/*
 * Connects SettingActivity to its layout: it fills the title, version and cache text fields and
 * sends clicks on the version text, back, account, cache and privacy views to onViewClicked. The
 * version text is both a field and a click target, so it is cast from the view already found for
 * its listener. unbind clears all of this once and throws if called twice.
 */
package com.solravo.gagaliang.mine.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravo.gagaliang.R;

/**
 * 设置页
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that to detect a second call.
   */
  private SettingActivity target;

  private View viewTvVersion;

  private View viewIvBack;

  private View viewRlAccount;

  private View viewRlCache;

  private View viewRlPrivacy;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Looks up every view from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // A single lookup serves both the field and the click handler; the message names both in case
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.tvVersion, "field 'tvVersion' and method 'onViewClicked'");
    // castView checks that the view already found is a TextView before storing it in tvVersion.
    target.tvVersion = Utils.castView(view, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    viewTvVersion = view;
    // tvVersion gets a listener like the rows, even though onViewClicked has no case for its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Looked up on its own because it is only a field and has no click handler.
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAccount, "method 'onViewClicked'");
    viewRlAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCache, "method 'onViewClicked'");
    viewRlCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPrivacy, "method 'onViewClicked'");
    viewRlPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Clearing the field before any other work makes a repeated unbind throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvVersion = null;
    target.tvCache = null;

    // Removes the listeners in the same order they were set, then drops each stored view.
    viewTvVersion.setOnClickListener(null);
    viewTvVersion = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRlAccount.setOnClickListener(null);
    viewRlAccount = null;
    viewRlCache.setOnClickListener(null);
    viewRlCache = null;
    viewRlPrivacy.setOnClickListener(null);
    viewRlPrivacy = null;
  }
}
