/*
 * Connects SettingPhoneActivity to its layout. The constructor finds every view the activity uses
 * and assigns it to a field. It routes clicks on the code button, the confirm button, the captcha
 * image and the back view to onViewClicked. Those four clickable views are kept here so unbind can
 * remove their listeners, and unbind also nulls each field it set. Binding runs on the UI thread,
 * and unbind may be called only once.
 */
package com.solravo.gagaliang.mine.setting;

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

public class SettingPhoneActivity_ViewBinding implements Unbinder {
  private SettingPhoneActivity target;

  private View vCodeClick;
  private View btnSureClick;
  private View ivVcodeShowClick;
  private View ivBackClick;

  @UiThread
  public SettingPhoneActivity_ViewBinding(SettingPhoneActivity target) {
    // Every lookup starts from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPhoneActivity_ViewBinding(final SettingPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    // The code button is both a field and a click source; it is found once, cast to
    // VerificationCodeView, and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.vCode, "field 'vCode' and method 'onViewClicked'");
    target.vCode = Utils.castView(view, R.id.vCode, "field 'vCode'", VerificationCodeView.class);
    vCodeClick = view;
    // Every listener here forwards to the same onViewClicked, which picks the action by view id,
    // and debouncing drops rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.tvAuthenticationTip = Utils.findRequiredViewAsType(source, R.id.tv_authentication_tip, "field 'tvAuthenticationTip'", TextView.class);
    // btnSure is kept as a field because the activity changes its label between the two passes.
    view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", Button.class);
    btnSureClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etVcode = Utils.findRequiredViewAsType(source, R.id.et_vcode, "field 'etVcode'", EditText.class);
    // The captcha image is both shown by the activity and tapped to load a new captcha.
    view = Utils.findRequiredView(source, R.id.iv_vcode_show, "field 'ivVcodeShow' and method 'onViewClicked'");
    target.ivVcodeShow = Utils.castView(view, R.id.iv_vcode_show, "field 'ivVcodeShow'", ImageView.class);
    ivVcodeShowClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // rlImgVcode is bound only as a field and has no click handler.
    target.rlImgVcode = Utils.findRequiredViewAsType(source, R.id.rl_vcode, "field 'rlImgVcode'", RelativeLayout.class);
    // Back is only a click source, and the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackClick = view;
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
    SettingPhoneActivity target = this.target;
    // Nulling target first means a second unbind throws instead of acting on released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etPhone = null;
    target.etCode = null;
    target.vCode = null;
    target.rlPhone = null;
    target.tvAuthenticationTip = null;
    target.btnSure = null;
    target.etVcode = null;
    target.ivVcodeShow = null;
    target.rlImgVcode = null;

    // Removing the listeners stops these views from calling into the activity after unbinding.
    vCodeClick.setOnClickListener(null);
    vCodeClick = null;
    btnSureClick.setOnClickListener(null);
    btnSureClick = null;
    ivVcodeShowClick.setOnClickListener(null);
    ivVcodeShowClick = null;
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
  }
}
