/*
 * Connects LaunchSetPwdActivity's view fields and click handling to a view tree. The one-argument
 * constructor uses the activity's decor view. The two-argument one looks up each id, throws with
 * the given description when a view is missing or of the wrong type, and assigns it to the
 * activity's field. ivBack and btn_bottom get click listeners that forward to onViewClicked. Those
 * two views are kept so unbind can detach the listeners. unbind nulls every field and may run only
 * once.
 */
package com.solravo.gagaliang.launch;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravo.gagaliang.R;
import com.solravo.gagaliang.view.VerificationCodeView;
import com.jkb.vcedittext.VerificationCodeEditText;

public class LaunchSetPwdActivity_ViewBinding implements Unbinder {
  private LaunchSetPwdActivity target;

  /**
   * Holds the clickable views so unbind can remove their listeners after the activity's fields are
   * cleared.
   */
  private View view2131230834;

  private View view2131230997;

  @UiThread
  public LaunchSetPwdActivity_ViewBinding(LaunchSetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaunchSetPwdActivity_ViewBinding(final LaunchSetPwdActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, for the error thrown when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131230997 = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'btnBottom' and method 'onViewClicked'");
    target.btnBottom = Utils.castView(view, R.id.btn_bottom, "field 'btnBottom'", Button.class);
    view2131230834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.tvHintText = Utils.findRequiredViewAsType(source, R.id.tv_hint_text, "field 'tvHintText'", TextView.class);
    target.ivDelContext = Utils.findRequiredViewAsType(source, R.id.iv_del_content, "field 'ivDelContext'", ImageView.class);
    target.vceInputCode = Utils.findRequiredViewAsType(source, R.id.vce_input_code, "field 'vceInputCode'", VerificationCodeEditText.class);
    target.tvGetVerificationCode = Utils.findRequiredViewAsType(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", VerificationCodeView.class);
    target.tvPolicy = Utils.findRequiredViewAsType(source, R.id.tv_policy, "field 'tvPolicy'", TextView.class);
    target.llBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'llBottomLayout'", LinearLayout.class);
    // viewLine is a plain View, so it needs no type check.
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.rlVcode = Utils.findRequiredViewAsType(source, R.id.rl_vcode, "field 'rlVcode'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LaunchSetPwdActivity target = this.target;
    // A null target means the bindings were already released, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etPwd = null;
    target.btnBottom = null;
    target.tvTitle = null;
    target.ivMore = null;
    target.tvMore = null;
    target.rlTitle = null;
    target.tvTitleText = null;
    target.tvHintText = null;
    target.ivDelContext = null;
    target.vceInputCode = null;
    target.tvGetVerificationCode = null;
    target.tvPolicy = null;
    target.llBottomLayout = null;
    target.viewLine = null;
    target.rlVcode = null;

    // Clearing the listeners drops the anonymous classes' references to the activity.
    view2131230997.setOnClickListener(null);
    view2131230997 = null;
    view2131230834.setOnClickListener(null);
    view2131230834 = null;
  }
}
