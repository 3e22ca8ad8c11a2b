/*
 * Connects the activity's annotated fields to views in its layout and sends clicks on three views
 * to onViewClicked; unbind undoes both. The one-argument constructor searches from the window's
 * decor view, and the two-argument one searches from any given root. Each lookup is required, so a
 * layout missing any id fails during binding and not later. Views given listeners are also kept in
 * their own fields, so unbind can detach the listeners after the activity's fields are nulled.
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

public class LaunchInputCodeActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind; unbind uses a null here to detect a second
   * call.
   */
  private LaunchInputCodeActivity target;

  private View ivBackView;

  private View btnBottomView;

  private View tvGetVerificationCodeView;

  @UiThread
  public LaunchInputCodeActivity_ViewBinding(LaunchInputCodeActivity target) {
    // Uses the decor view as the search root, so the layout must already be set, as onCreate does
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaunchInputCodeActivity_ViewBinding(final LaunchInputCodeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent; the description string names the field and method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the type and reports the field name if the view is not an ImageView.
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debounced listener: rapid repeated clicks are collapsed, so a quick double tap produces one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // Gets a listener like the others even though onViewClicked has no case for this id.
    view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'btnBottom' and method 'onViewClicked'");
    target.btnBottom = Utils.castView(view, R.id.btn_bottom, "field 'btnBottom'", Button.class);
    btnBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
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
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode' and method 'onViewClicked'");
    // Casts to the app's VerificationCodeView, which the activity needs for setResText and
    // startCountdown.
    target.tvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", VerificationCodeView.class);
    tvGetVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPolicy = Utils.findRequiredViewAsType(source, R.id.tv_policy, "field 'tvPolicy'", TextView.class);
    target.llBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'llBottomLayout'", LinearLayout.class);
    target.rlPhoneLayout = Utils.findRequiredViewAsType(source, R.id.rl_phone_layout, "field 'rlPhoneLayout'", RelativeLayout.class);
    // Bound as plain View with no cast, matching the View type of the field.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.rlVcode = Utils.findRequiredViewAsType(source, R.id.rl_vcode, "field 'rlVcode'", RelativeLayout.class);
    target.vcodeLine = Utils.findRequiredView(source, R.id.vcode_line, "field 'vcodeLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LaunchInputCodeActivity target = this.target;
    // A second unbind throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are nulled so the views are not reachable through the activity after
    // unbinding.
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
    target.vLine = null;
    target.viewLine = null;
    target.rlVcode = null;
    target.vcodeLine = null;

    // Listeners are removed through the saved view fields, because the activity's fields were
    // already cleared above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnBottomView.setOnClickListener(null);
    btnBottomView = null;
    tvGetVerificationCodeView.setOnClickListener(null);
    tvGetVerificationCodeView = null;
  }
}
