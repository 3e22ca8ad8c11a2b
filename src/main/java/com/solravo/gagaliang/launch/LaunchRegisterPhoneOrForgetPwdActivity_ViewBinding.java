/*
 * Wires LaunchRegisterPhoneOrForgetPwdActivity's annotated fields and its click handler to views
 * from the inflated layout, and later undoes that wiring. The constructor looks up every id under
 * the source view, casts each view to the field's type and stores it on the target. Four of the
 * views also get a listener that forwards to onViewClicked. Those four are kept in the *Clickable
 * fields so that unbind can detach their listeners after it has nulled every target field.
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

public class LaunchRegisterPhoneOrForgetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views. It is set to null by unbind, which is how a second unbind is
   * detected.
   */
  private LaunchRegisterPhoneOrForgetPwdActivity target;

  /**
   * Held apart from the target's fields because unbind nulls those fields before it removes the
   * listeners.
   */
  private View ivBackClickable;
  private View btnBottomClickable;
  private View tvPolicyClickable;
  private View ivVcodeShowClickable;

  @UiThread
  public LaunchRegisterPhoneOrForgetPwdActivity_ViewBinding(
      LaunchRegisterPhoneOrForgetPwdActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaunchRegisterPhoneOrForgetPwdActivity_ViewBinding(
      final LaunchRegisterPhoneOrForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the source; the description string names
    // the field and the method for that error message.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackClickable = view;
    // DebouncingOnClickListener filters clicks that arrive in quick succession before calling
    // doClick. Every bound click, whatever the view, ends in the same onViewClicked, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are looked up and cast in a single call.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'btnBottom' and method 'onViewClicked'");
    target.btnBottom = Utils.castView(view, R.id.btn_bottom, "field 'btnBottom'", Button.class);
    btnBottomClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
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
    view = Utils.findRequiredView(source, R.id.tv_policy, "field 'tvPolicy' and method 'onViewClicked'");
    target.tvPolicy = Utils.castView(view, R.id.tv_policy, "field 'tvPolicy'", TextView.class);
    tvPolicyClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'llBottomLayout'", LinearLayout.class);
    target.rlPhoneLayout = Utils.findRequiredViewAsType(source, R.id.rl_phone_layout, "field 'rlPhoneLayout'", RelativeLayout.class);
    // The field type is plain View, so the view is stored without a cast.
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.etVcode = Utils.findRequiredViewAsType(source, R.id.et_vcode, "field 'etVcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_vcode_show, "field 'ivVcodeShow' and method 'onViewClicked'");
    target.ivVcodeShow = Utils.castView(view, R.id.iv_vcode_show, "field 'ivVcodeShow'", ImageView.class);
    ivVcodeShowClickable = view;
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
    LaunchRegisterPhoneOrForgetPwdActivity target = this.target;
    // A second call throws instead of silently succeeding, because target was already cleared by
    // the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etPhone = null;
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
    target.rlPhoneLayout = null;
    target.viewLine = null;
    target.etVcode = null;
    target.ivVcodeShow = null;

    // Removing the listeners stops the views from keeping references back to the activity after
    // unbinding.
    ivBackClickable.setOnClickListener(null);
    ivBackClickable = null;
    btnBottomClickable.setOnClickListener(null);
    btnBottomClickable = null;
    tvPolicyClickable.setOnClickListener(null);
    tvPolicyClickable = null;
    ivVcodeShowClickable.setOnClickListener(null);
    ivVcodeShowClickable = null;
  }
}
