/*
 * Connects PersonalInfoActivity to its layout: it fills the activity's three view fields and sends
 * clicks on the back, avatar, nickname and logout views to onViewClicked. unbind clears those
 * fields and listeners, and a second call throws.
 */
package com.solravo.gagaliang.mine.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravo.gagaliang.R;

/**
 * 个人信息
 */
public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null in unbind; the null check there catches a repeated
   * unbind.
   */
  private PersonalInfoActivity target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View viewIvBack;

  private View viewLlHeadPortrait;

  private View viewLlName;

  private View viewLlExitLogin;

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // Without an explicit root, views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type fails here, and the quoted text names the field in the
    // error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivHeadPortrait = Utils.findRequiredViewAsType(source, R.id.iv_head_portrait, "field 'ivHeadPortrait'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    viewIvBack = view;
    // Each debounced listener forwards the clicked view, so onViewClicked tells the views apart by
    // their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_head_portrait, "method 'onViewClicked'");
    viewLlHeadPortrait = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_name, "method 'onViewClicked'");
    viewLlName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exit_login, "method 'onViewClicked'");
    viewLlExitLogin = view;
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
    PersonalInfoActivity target = this.target;
    // target is read into a local and the field is set to null first; the local is then used to
    // clear the activity's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivHeadPortrait = null;
    target.tvName = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlHeadPortrait.setOnClickListener(null);
    viewLlHeadPortrait = null;
    viewLlName.setOnClickListener(null);
    viewLlName = null;
    viewLlExitLogin.setOnClickListener(null);
    viewLlExitLogin = null;
  }
}
