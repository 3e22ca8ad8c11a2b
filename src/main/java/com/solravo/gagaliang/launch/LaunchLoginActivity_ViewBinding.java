/*
 * Connects LaunchLoginActivity's view fields to views found by id in a layout, routes clicks on
 * twelve of those views to the activity's onViewClicked, and undoes all of it in unbind. The
 * constructor fills the activity's fields and also keeps each clickable view in a field of its own
 * here. unbind reads those fields back to detach the listeners, so it works only after
 * construction and only once per instance.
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

public class LaunchLoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private LaunchLoginActivity target;

  /**
   * Each ...ClickView field holds the view that got a click listener, so unbind can still remove
   * that listener after it has nulled the activity's own field for the view.
   */
  private View wechatLoginClickView;
  private View tvMoreClickView;
  private View ivBackClickView;
  private View ivDelContentClickView;
  private View ivUnvisibleImgClickView;
  private View tvGetVerificationCodeClickView;
  private View btnLoginClickView;
  private View tvForgePwdClickView;
  private View tvCodeOrLoginClickView;
  private View alipayLoginClickView;
  private View tvPolicyClickView;
  private View vcodeShowClickView;

  @UiThread
  public LaunchLoginActivity_ViewBinding(LaunchLoginActivity target) {
    // Searches from the window's decor view, so every id must already be in the activity's content
    // view; construct this only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaunchLoginActivity_ViewBinding(final LaunchLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source, and the description string names the
    // field and method in that error. castView then checks the view's type before it is assigned.
    view = Utils.findRequiredView(source, R.id.iv_wechat_login, "field 'ivWechatLogin' and method 'onViewClicked'");
    target.ivWechatLogin = Utils.castView(view, R.id.iv_wechat_login, "field 'ivWechatLogin'", ImageView.class);
    wechatLoginClickView = view;
    // Butter Knife's DebouncingOnClickListener ignores repeat clicks that arrive before the main
    // thread re-enables it, so a fast double tap reaches onViewClicked once. doClick passes the
    // tapped view so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tvMore, "field 'tvMore'", TextView.class);
    tvMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one step
    // and keeps no extra reference here.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_del_content, "field 'ivDelContent' and method 'onViewClicked'");
    target.ivDelContent = Utils.castView(view, R.id.iv_del_content, "field 'ivDelContent'", ImageView.class);
    ivDelContentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_unvisible_img, "field 'ivUnvisibleImg' and method 'onViewClicked'");
    target.ivUnvisibleImg = Utils.castView(view, R.id.iv_unvisible_img, "field 'ivUnvisibleImg'", ImageView.class);
    ivUnvisibleImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode' and method 'onViewClicked'");
    // Cast to the custom VerificationCodeView, so castView throws if the layout puts a view of
    // another type under this id.
    target.tvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", VerificationCodeView.class);
    tvGetVerificationCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forge_pwd, "field 'tvForgePwd' and method 'onViewClicked'");
    target.tvForgePwd = Utils.castView(view, R.id.tv_forge_pwd, "field 'tvForgePwd'", TextView.class);
    tvForgePwdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code_or_login, "field 'tvCodeOrLogin' and method 'onViewClicked'");
    target.tvCodeOrLogin = Utils.castView(view, R.id.tv_code_or_login, "field 'tvCodeOrLogin'", TextView.class);
    tvCodeOrLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTheThirdParty = Utils.findRequiredViewAsType(source, R.id.tv_the_third_party, "field 'tvTheThirdParty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_alipay_login, "field 'ivAlipayLogin' and method 'onViewClicked'");
    target.ivAlipayLogin = Utils.castView(view, R.id.iv_alipay_login, "field 'ivAlipayLogin'", ImageView.class);
    alipayLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_policy, "field 'tvPolicy' and method 'onViewClicked'");
    target.tvPolicy = Utils.castView(view, R.id.tv_policy, "field 'tvPolicy'", TextView.class);
    tvPolicyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // viewLine is typed as a plain View, so no cast step is needed.
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.etVcode = Utils.findRequiredViewAsType(source, R.id.et_vcode, "field 'etVcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_vcode_show, "field 'ivVcodeShow' and method 'onViewClicked'");
    target.ivVcodeShow = Utils.castView(view, R.id.iv_vcode_show, "field 'ivVcodeShow'", ImageView.class);
    vcodeShowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlImgVcode = Utils.findRequiredViewAsType(source, R.id.rl_img_vcode, "field 'rlImgVcode'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling this.target before anything else makes a repeated unbind
    // throw instead of touching the activity again.
    LaunchLoginActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clears every field the constructor assigned on the activity, so the activity holds no views
    // from this layout afterwards.
    target.ivWechatLogin = null;
    target.tvMore = null;
    target.ivBack = null;
    target.etPhone = null;
    target.etPwd = null;
    target.ivDelContent = null;
    target.ivUnvisibleImg = null;
    target.tvGetVerificationCode = null;
    target.btnLogin = null;
    target.tvForgePwd = null;
    target.tvCodeOrLogin = null;
    target.tvTheThirdParty = null;
    target.ivAlipayLogin = null;
    target.tvPolicy = null;
    target.viewLine = null;
    target.etVcode = null;
    target.ivVcodeShow = null;
    target.rlImgVcode = null;

    // Each listener captures the activity, so setting it to null breaks the view-to-activity link.
    // The constructor assigns all twelve of these fields, so none is null on a first unbind.
    wechatLoginClickView.setOnClickListener(null);
    wechatLoginClickView = null;
    tvMoreClickView.setOnClickListener(null);
    tvMoreClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    ivDelContentClickView.setOnClickListener(null);
    ivDelContentClickView = null;
    ivUnvisibleImgClickView.setOnClickListener(null);
    ivUnvisibleImgClickView = null;
    tvGetVerificationCodeClickView.setOnClickListener(null);
    tvGetVerificationCodeClickView = null;
    btnLoginClickView.setOnClickListener(null);
    btnLoginClickView = null;
    tvForgePwdClickView.setOnClickListener(null);
    tvForgePwdClickView = null;
    tvCodeOrLoginClickView.setOnClickListener(null);
    tvCodeOrLoginClickView = null;
    alipayLoginClickView.setOnClickListener(null);
    alipayLoginClickView = null;
    tvPolicyClickView.setOnClickListener(null);
    tvPolicyClickView = null;
    vcodeShowClickView.setOnClickListener(null);
    vcodeShowClickView = null;
  }
}
