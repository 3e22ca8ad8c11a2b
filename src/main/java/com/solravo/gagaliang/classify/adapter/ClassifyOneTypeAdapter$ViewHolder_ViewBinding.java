/*
 * Fills the seven view fields of a ClassifyOneTypeAdapter.ViewHolder from its item view, looking
 * up each one by id and expected class. A missing id, or a view of the wrong class, makes the
 * lookup throw, and the message names the field. unbind sets the same seven fields back to null.
 */
package com.solravo.gagaliang.classify.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solravo.gagaliang.R;

public class ClassifyOneTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassifyOneTypeAdapter.ViewHolder target;

  @UiThread
  public ClassifyOneTypeAdapter$ViewHolder_ViewBinding(ClassifyOneTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // source is the root of the card that the adapter inflated from
    // index_activities_item_activities. Every one of the seven ids must exist inside it.
    target.ivPhoneImg = Utils.findRequiredViewAsType(source, R.id.iv_phone_img, "field 'ivPhoneImg'", ImageView.class);
    target.tvFactoryTime = Utils.findRequiredViewAsType(source, R.id.tv_factory_time, "field 'tvFactoryTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSysInfo = Utils.findRequiredViewAsType(source, R.id.tv_sys_info, "field 'tvSysInfo'", TextView.class);
    target.tvSysChargeCount = Utils.findRequiredViewAsType(source, R.id.tv_sys_charge_count, "field 'tvSysChargeCount'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.btnShopping = Utils.findRequiredViewAsType(source, R.id.btn_shopping, "field 'btnShopping'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyOneTypeAdapter.ViewHolder target = this.target;
    // target is cleared before the fields are nulled, so a second call stops at the check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoneImg = null;
    target.tvFactoryTime = null;
    target.tvTitle = null;
    target.tvSysInfo = null;
    target.tvSysChargeCount = null;
    target.tvMoney = null;
    target.btnShopping = null;
  }
}
