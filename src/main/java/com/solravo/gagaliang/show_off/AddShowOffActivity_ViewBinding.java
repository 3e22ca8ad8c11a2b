/*
 * Binds AddShowOffActivity's view fields by id and routes taps on the back and submit views to its
 * onViewClicked; unbind undoes all of this. The one-argument constructor binds against the
 * activity window's decor view. Each lookup goes through findRequiredView, which fails if the
 * layout lacks that id. The click views are kept so unbind can clear their listeners.
 */
package com.solravo.gagaliang.show_off;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravo.gagaliang.R;

public class AddShowOffActivity_ViewBinding implements Unbinder {
  private AddShowOffActivity target;

  /**
   * Kept only so unbind can detach the back button's click listener.
   */
  private View viewIvBack;

  /**
   * Kept only so unbind can detach the submit button's click listener.
   */
  private View viewBtnSubmit;

  @UiThread
  public AddShowOffActivity_ViewBinding(AddShowOffActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddShowOffActivity_ViewBinding(final AddShowOffActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivPhoneImg = Utils.findRequiredViewAsType(source, R.id.iv_phone_img, "field 'ivPhoneImg'", ImageView.class);
    target.tvPhoneContent = Utils.findRequiredViewAsType(source, R.id.tv_phone_content, "field 'tvPhoneContent'", TextView.class);
    target.etInputContnt = Utils.findRequiredViewAsType(source, R.id.et_input_contnt, "field 'etInputContnt'", EditText.class);
    target.rvImageList = Utils.findRequiredViewAsType(source, R.id.rv_image_list, "field 'rvImageList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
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
    AddShowOffActivity target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivPhoneImg = null;
    target.tvPhoneContent = null;
    target.etInputContnt = null;
    target.rvImageList = null;
    target.btnSubmit = null;

    // Clearing the listeners stops taps from reaching an activity whose fields are now null.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
