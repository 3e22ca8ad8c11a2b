/*
 * Connects the bind-phone login screen's layout views to fields on the activity and routes clicks
 * on seven of them to the activity's single onViewClicked method. The constructor looks up each
 * view by id under the source view, casts it to the field's declared type and stores it on the
 * target. Each clickable view is also kept in a field of this object. unbind may run once: it
 * nulls every target field, detaches the click listeners from the kept views and drops them, so
 * the activity no longer holds layout references.
 */
package com.solravo.gagaliang.launch;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravo.gagaliang.R;
import com.solravo.gagaliang.view.VerificationCodeView;

public class LaunchLoginBindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, which is how a second unbind call is detected.
   */
  private LaunchLoginBindPhoneActivity target;

  /**
   * Kept only so unbind can remove the click listener. There is one such field for each clickable
   * view.
   */
  private View viewIvBack;

  private View viewTvGetVerificationCode;

  private View viewTvPolicy;

  private View viewTvUserAgreement;

  private View viewBtnLogin;

  private View viewIvVcodeShow;

  private View viewLlAgree;

  @UiThread
  public LaunchLoginBindPhoneActivity_ViewBinding(LaunchLoginBindPhoneActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set and
    // every id must exist somewhere in it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaunchLoginBindPhoneActivity_ViewBinding(final LaunchLoginBindPhoneActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method from the description string, when the
    // id is missing. A layout that drops ivBack therefore fails here instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap reaches onViewClicked once. All seven listeners call the same method, which
    // has only the clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
    // viewLine is bound as a plain View, so no type cast is checked for it.
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.ivDelContent = Utils.findRequiredViewAsType(source, R.id.iv_del_content, "field 'ivDelContent'", ImageView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode' and method 'onViewClicked'");
    // Cast to the app's VerificationCodeView. If the layout puts another class at this id, the
    // cast fails with an exception at bind time.
    target.tvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", VerificationCodeView.class);
    viewTvGetVerificationCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivReadAndAgree = Utils.findRequiredViewAsType(source, R.id.iv_read_and_agree, "field 'ivReadAndAgree'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_policy, "field 'tvPolicy' and method 'onViewClicked'");
    target.tvPolicy = Utils.castView(view, R.id.tv_policy, "field 'tvPolicy'", TextView.class);
    viewTvPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "field 'tvUserAgreement' and method 'onViewClicked'");
    target.tvUserAgreement = Utils.castView(view, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    viewTvUserAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etVcode = Utils.findRequiredViewAsType(source, R.id.et_vcode, "field 'etVcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_vcode_show, "field 'ivVcodeShow' and method 'onViewClicked'");
    target.ivVcodeShow = Utils.castView(view, R.id.iv_vcode_show, "field 'ivVcodeShow'", ImageView.class);
    viewIvVcodeShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // ll_agree has no field on the activity. It is looked up only to attach the click listener,
    // which is why the description names just the method.
    view = Utils.findRequiredView(source, R.id.ll_agree, "method 'onViewClicked'");
    viewLlAgree = view;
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
    LaunchLoginBindPhoneActivity target = this.target;
    // A second call fails fast instead of dereferencing listener views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivMore = null;
    target.tvMore = null;
    target.viewLine = null;
    target.rlTitle = null;
    target.etPhone = null;
    target.ivDelContent = null;
    target.etCode = null;
    target.tvGetVerificationCode = null;
    target.ivReadAndAgree = null;
    target.tvPolicy = null;
    target.tvUserAgreement = null;
    target.btnLogin = null;
    target.etVcode = null;
    target.ivVcodeShow = null;

    // Each listener captures the target activity, so leaving it attached would keep the activity
    // reachable from the views.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvGetVerificationCode.setOnClickListener(null);
    viewTvGetVerificationCode = null;
    viewTvPolicy.setOnClickListener(null);
    viewTvPolicy = null;
    viewTvUserAgreement.setOnClickListener(null);
    viewTvUserAgreement = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewIvVcodeShow.setOnClickListener(null);
    viewIvVcodeShow = null;
    viewLlAgree.setOnClickListener(null);
    viewLlAgree = null;
  }
}
