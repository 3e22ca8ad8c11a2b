/*
 * Binds AfterSaleDialog's text and button fields to views in the dialog's window and routes button
 * clicks to its no-argument onViewClicked. unbind clears everything and may run only once.
 */
package com.solravo.gagaliang.mine.order.aftersales.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravo.gagaliang.R;

public class AfterSaleDialog_ViewBinding implements Unbinder {
  private AfterSaleDialog target;

  private View btnCommitView;

  @UiThread
  public AfterSaleDialog_ViewBinding(AfterSaleDialog target) {
    // Uses the dialog window's decor view as the root, so it has to run after setContentView, as
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleDialog_ViewBinding(final AfterSaleDialog target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no view argument because the commit button is its only source.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleDialog target = this.target;
    // Throws if bindings were already cleared, which makes unbind one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.btnCommit = null;

    // The listener captures the dialog, so removing it lets the button stop holding the dialog.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
