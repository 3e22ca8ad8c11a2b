/*
 * Connects a ClassifyWithTypeActivity to its layout. The constructor looks up each required view
 * by id and stores it in the activity's fields. It also sends clicks on the price text, the
 * price-change icon, the phone-type text and the back icon to the activity's single onViewClicked
 * handler. Those four clickable views are kept in this object so that unbind can remove their
 * listeners. unbind can succeed only once; after it runs, the activity's view fields are null.
 */
package com.solravo.gagaliang.classify;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravo.gagaliang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClassifyWithTypeActivity_ViewBinding implements Unbinder {
  private ClassifyWithTypeActivity target;

  /**
   * The clickable views are held here only so unbind can clear their listeners. The activity keeps
   * its own typed references, and the back icon has no typed reference at all.
   */
  private View tvPriceView;

  private View ivPriceChangeView;

  private View tvPhoneTypeView;

  private View ivBackView;

  @UiThread
  public ClassifyWithTypeActivity_ViewBinding(ClassifyWithTypeActivity target) {
    // The window's decor view is the search root, so setContentView must already have run.
    // Otherwise each required lookup throws an IllegalStateException carrying the description
    // string passed with it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassifyWithTypeActivity_ViewBinding(final ClassifyWithTypeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.rlvPhoneDetail = Utils.findRequiredViewAsType(source, R.id.rlv_phoneDetail, "field 'rlvPhoneDetail'", RecyclerView.class);
    // The description names both a field and a method because this one view is stored and also
    // given a click handler. The text appears in the exception if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onViewClicked'");
    target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
    tvPriceView = view;
    // A DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap reaches onViewClicked once. All four sources share one
    // handler, which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_priceChange, "field 'ivPriceChange' and method 'onViewClicked'");
    target.ivPriceChange = Utils.castView(view, R.id.iv_priceChange, "field 'ivPriceChange'", ImageView.class);
    ivPriceChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phoneType, "field 'tvPhoneType' and method 'onViewClicked'");
    target.tvPhoneType = Utils.castView(view, R.id.tv_phoneType, "field 'tvPhoneType'", TextView.class);
    tvPhoneTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.drawerChoiecPhone = Utils.findRequiredViewAsType(source, R.id.drawerChoiecPhone, "field 'drawerChoiecPhone'", DrawerLayout.class);
    target.flySide = Utils.findRequiredViewAsType(source, R.id.fly_side, "field 'flySide'", FrameLayout.class);
    target.rlvBand = Utils.findRequiredViewAsType(source, R.id.rlv_band, "field 'rlvBand'", RecyclerView.class);
    target.rlvPhoneList = Utils.findRequiredViewAsType(source, R.id.rlv_phoneList, "field 'rlvPhoneList'", RecyclerView.class);
    target.srlRegresh = Utils.findRequiredViewAsType(source, R.id.srl_regresh, "field 'srlRegresh'", SmartRefreshLayout.class);
    target.srlTypeRegresh = Utils.findRequiredViewAsType(source, R.id.srl_type_regresh, "field 'srlTypeRegresh'", SmartRefreshLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // The back icon is looked up only to attach the click handler; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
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
    ClassifyWithTypeActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.viewLine = null;
    target.rlvPhoneDetail = null;
    target.tvPrice = null;
    target.ivPriceChange = null;
    target.tvPhoneType = null;
    target.drawerChoiecPhone = null;
    target.flySide = null;
    target.rlvBand = null;
    target.rlvPhoneList = null;
    target.srlRegresh = null;
    target.srlTypeRegresh = null;
    target.llContent = null;

    // Removing each listener drops the anonymous class's hold on the activity. Without it, a view
    // that outlives the activity would keep the activity reachable.
    tvPriceView.setOnClickListener(null);
    tvPriceView = null;
    ivPriceChangeView.setOnClickListener(null);
    ivPriceChangeView = null;
    tvPhoneTypeView.setOnClickListener(null);
    tvPhoneTypeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
