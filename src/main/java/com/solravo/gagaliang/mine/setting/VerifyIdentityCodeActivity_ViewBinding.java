/*
 * Connects VerifyIdentityCodeActivity's annotated view fields and its single onViewClicked handler
 * to the layout, and undoes both on unbind. Four views are clickable: ivBack, btn_bottom,
 * tv_get_verification_code and iv_vcode_show. Each is looked up once, cast into its activity
 * field, kept in a field here and given a debouncing listener that forwards to onViewClicked. The
 * other views are only looked up and assigned. unbind clears the target reference, every assigned
 * field and the four listeners.
 */
package com.solravo.gagaliang.mine.setting;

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

public class VerifyIdentityCodeActivity_ViewBinding implements Unbinder {
  private VerifyIdentityCodeActivity target;

  private View viewIvBack;

  private View viewBtnBottom;

  private View viewTvGetVerificationCode;

  private View viewIvVcodeShow;

  @UiThread
  public VerifyIdentityCodeActivity_ViewBinding(VerifyIdentityCodeActivity target) {
    // Uses the window's decor view as the root of every lookup, so the content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyIdentityCodeActivity_ViewBinding(final VerifyIdentityCodeActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup and the type check are separate steps so one View can fill the field and take the
    // click listener; a wrong type throws, and the field description appears in the message.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Each debouncing listener ignores further clicks until the pending one has been handled on
    // the main thread, and every listener calls the same onViewClicked, which switches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Fields with no click handler are found and type-checked in a single call.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'btnBottom' and method 'onViewClicked'");
    target.btnBottom = Utils.castView(view, R.id.btn_bottom, "field 'btnBottom'", Button.class);
    viewBtnBottom = view;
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
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode' and method 'onViewClicked'");
    target.tvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", VerificationCodeView.class);
    viewTvGetVerificationCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPolicy = Utils.findRequiredViewAsType(source, R.id.tv_policy, "field 'tvPolicy'", TextView.class);
    target.llBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'llBottomLayout'", LinearLayout.class);
    target.rlPhoneLayout = Utils.findRequiredViewAsType(source, R.id.rl_phone_layout, "field 'rlPhoneLayout'", RelativeLayout.class);
    // vLine and viewLine are declared as plain View fields, so no cast is needed.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.etVcode = Utils.findRequiredViewAsType(source, R.id.et_vcode, "field 'etVcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_vcode_show, "field 'ivVcodeShow' and method 'onViewClicked'");
    target.ivVcodeShow = Utils.castView(view, R.id.iv_vcode_show, "field 'ivVcodeShow'", ImageView.class);
    viewIvVcodeShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl_vcode is bound under its name as written in the activity, underscore included, so
    // renaming the field needs the same change here.
    target.rl_vcode = Utils.findRequiredViewAsType(source, R.id.rl_vcode, "field 'rl_vcode'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyIdentityCodeActivity target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are set to null so the activity no longer holds the views once bindings are
    // cleared.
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
    target.etVcode = null;
    target.ivVcodeShow = null;
    target.rl_vcode = null;

    // The listeners are anonymous classes that capture the activity, so removing them stops the
    // views from keeping a reference to it.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnBottom.setOnClickListener(null);
    viewBtnBottom = null;
    viewTvGetVerificationCode.setOnClickListener(null);
    viewTvGetVerificationCode = null;
    viewIvVcodeShow.setOnClickListener(null);
    viewIvVcodeShow = null;
  }
}
