/*
 * Connects AccountSafeActivity to its layout: it fills the title, nickname and phone text fields
 * and sends clicks on back, nickname row, phone row and modify-password to onViewClicked. unbind
 * reverses this once and throws if called again.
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

public class AccountSafeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect that it already ran.
   */
  private AccountSafeActivity target;

  private View viewIvBack;

  private View viewRlNickName;

  private View viewRlPhone;

  private View viewTvModifyPwd;

  @UiThread
  public AccountSafeActivity_ViewBinding(AccountSafeActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSafeActivity_ViewBinding(final AccountSafeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails right away with the quoted field name if the id is missing or the view is
    // not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    // Click views are stored so that unbind can remove the listeners it set here.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    viewIvBack = view;
    // The debounced listener hands the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlNickName, "method 'onViewClicked'");
    viewRlNickName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPhone, "method 'onViewClicked'");
    viewRlPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvModifyPwd, "method 'onViewClicked'");
    viewTvModifyPwd = view;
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
    AccountSafeActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvNickName = null;
    target.tvPhone = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // at the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRlNickName.setOnClickListener(null);
    viewRlNickName = null;
    viewRlPhone.setOnClickListener(null);
    viewRlPhone = null;
    viewTvModifyPwd.setOnClickListener(null);
    viewTvModifyPwd = null;
  }
}
