/*
 * Connects ActivitiesActivity's annotated fields to views in its layout and sends back and share
 * clicks to onViewClicked. The constructor looks up each id under a root view, casts it to the
 * field's type and assigns it; unbind later clears every field and both click listeners, and may
 * run only once.
 */
package com.solravo.gagaliang.index.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.solravo.gagaliang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.WebView;

public class ActivitiesActivity_ViewBinding implements Unbinder {
  private ActivitiesActivity target;

  private View ivBackClickView;
  private View ivMoreClickView;

  @UiThread
  public ActivitiesActivity_ViewBinding(ActivitiesActivity target) {
    // The window's decor view is the search root, so every bound id must exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitiesActivity_ViewBinding(final ActivitiesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string only names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    // The clicked view is kept so unbind can remove its listener.
    ivBackClickView = view;
    // The debouncing listener ignores clicks in quick succession, so a double tap on back reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.ivMore, "field 'ivMore'", ImageView.class);
    ivMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
    target.webvTitle = Utils.findRequiredViewAsType(source, R.id.webv_title, "field 'webvTitle'", WebView.class);
    target.tvAcitvitiesExplain = Utils.findRequiredViewAsType(source, R.id.tv_acitvities_explain, "field 'tvAcitvitiesExplain'", TextView.class);
    target.tvAcitvitiesSurplusQuantity = Utils.findRequiredViewAsType(source, R.id.tv_acitvities_surplus_quantity, "field 'tvAcitvitiesSurplusQuantity'", TextView.class);
    target.llAcitvitiesMsg = Utils.findRequiredViewAsType(source, R.id.ll_acitvities_msg, "field 'llAcitvitiesMsg'", LinearLayout.class);
    target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlv_content, "field 'rlvContent'", RecyclerView.class);
    target.nslvContent = Utils.findRequiredViewAsType(source, R.id.nslv_content, "field 'nslvContent'", NestedScrollView.class);
    target.srlRegresh = Utils.findRequiredViewAsType(source, R.id.srl_regresh, "field 'srlRegresh'", SmartRefreshLayout.class);
    target.webvTitle2 = Utils.findRequiredViewAsType(source, R.id.webv_title2, "field 'webvTitle2'", WebView.class);
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", JzvdStd.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitiesActivity target = this.target;
    // A second unbind throws, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivMore = null;
    target.tvMore = null;
    target.webvTitle = null;
    target.tvAcitvitiesExplain = null;
    target.tvAcitvitiesSurplusQuantity = null;
    target.llAcitvitiesMsg = null;
    target.rlvContent = null;
    target.nslvContent = null;
    target.srlRegresh = null;
    target.webvTitle2 = null;
    target.videoplayer = null;
    target.llVideo = null;

    // Clearing the listeners stops the views from holding the activity through the click callbacks
    // after unbinding.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    ivMoreClickView.setOnClickListener(null);
    ivMoreClickView = null;
  }
}
