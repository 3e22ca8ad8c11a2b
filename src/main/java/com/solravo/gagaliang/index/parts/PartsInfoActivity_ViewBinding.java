/*
 * Connects the views of a PartsInfoActivity layout to that activity's fields and sends clicks on
 * seven of them to its single onViewClicked method. The constructor looks up each view by id under
 * a root view, casts it to the field's type and stores it on the target. For each clickable view
 * it also keeps the view in a field here and attaches a debouncing listener. unbind reverses this
 * by nulling every field it set on the target and removing every listener it added, and it may run
 * only once per binding.
 */
package com.solravo.gagaliang.index.parts;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravo.gagaliang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.WebView;
import com.youth.banner.Banner;

public class PartsInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; it is set to null by unbind, which is how a second unbind
   * call is detected.
   */
  private PartsInfoActivity target;

  /**
   * Each of the seven *View fields keeps one clicked view so unbind can later remove its listener
   * without looking the view up again.
   */
  private View ivMoreView;

  private View tvCustomerServiceView;

  private View tvCollectionView;

  private View tvShoppingCartView;

  private View btnAddShoppingCartView;

  private View btnImmediatePurchaseView;

  /**
   * Kept only for its listener: the target has no field for the back view, so this is the one
   * reference to it.
   */
  private View ivBackView;

  @UiThread
  public PartsInfoActivity_ViewBinding(PartsInfoActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set,
    // or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartsInfoActivity_ViewBinding(final PartsInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the raw view is looked up once, cast for the target's field,
    // kept here for unbind, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.ivMore, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    // The listener filters rapid repeat taps before doClick runs; all seven listeners call the
    // same onViewClicked with the tapped view, so any per-view behavior depends on that method
    // reading the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.bannerAd = Utils.findRequiredViewAsType(source, R.id.banner_ad, "field 'bannerAd'", Banner.class);
    target.tvNumberText = Utils.findRequiredViewAsType(source, R.id.tv_number_text, "field 'tvNumberText'", TextView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.tvMoneyDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_money_discount_price, "field 'tvMoneyDiscountPrice'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvExplanationTitle = Utils.findRequiredViewAsType(source, R.id.tv_explanation_title, "field 'tvExplanationTitle'", TextView.class);
    target.tvExplanationContent = Utils.findRequiredViewAsType(source, R.id.tv_explanation_content, "field 'tvExplanationContent'", TextView.class);
    target.llExplanation = Utils.findRequiredViewAsType(source, R.id.ll_explanation, "field 'llExplanation'", LinearLayout.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.vRedLine = Utils.findRequiredView(source, R.id.v_red_line, "field 'vRedLine'");
    target.tvCommodityInfo = Utils.findRequiredViewAsType(source, R.id.tv_commodity_info, "field 'tvCommodityInfo'", TextView.class);
    target.llCommodityInfo = Utils.findRequiredViewAsType(source, R.id.ll_commodity_info, "field 'llCommodityInfo'", LinearLayout.class);
    target.rvCommodityInfo = Utils.findRequiredViewAsType(source, R.id.rv_commodity_info, "field 'rvCommodityInfo'", RecyclerView.class);
    target.srlRegresh = Utils.findRequiredViewAsType(source, R.id.srl_regresh, "field 'srlRegresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_customer_service, "field 'tvCustomerService' and method 'onViewClicked'");
    target.tvCustomerService = Utils.castView(view, R.id.tv_customer_service, "field 'tvCustomerService'", TextView.class);
    tvCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollection' and method 'onViewClicked'");
    target.tvCollection = Utils.castView(view, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    tvCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shopping_cart, "field 'tvShoppingCart' and method 'onViewClicked'");
    target.tvShoppingCart = Utils.castView(view, R.id.tv_shopping_cart, "field 'tvShoppingCart'", TextView.class);
    tvShoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_shopping_cart, "field 'btnAddShoppingCart' and method 'onViewClicked'");
    target.btnAddShoppingCart = Utils.castView(view, R.id.btn_add_shopping_cart, "field 'btnAddShoppingCart'", Button.class);
    btnAddShoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_immediate_purchase, "field 'btnImmediatePurchase' and method 'onViewClicked'");
    target.btnImmediatePurchase = Utils.castView(view, R.id.btn_immediate_purchase, "field 'btnImmediatePurchase'", Button.class);
    btnImmediatePurchaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Typed as the WebView from the imported SDK rather than android.webkit.WebView, so the layout
    // must use that class for this id.
    target.wvQualityInspectionProcess = Utils.findRequiredViewAsType(source, R.id.wv_quality_inspection_process, "field 'wvQualityInspectionProcess'", WebView.class);
    target.llBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'llBottomLayout'", LinearLayout.class);
    // This lookup's description names only the method because there is no target field to assign.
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
    PartsInfoActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marked as spent before any field is cleared, so the null check above also covers a call made
    // while this one is still running.
    this.target = null;

    target.ivMore = null;
    target.tvTitle = null;
    target.bannerAd = null;
    target.tvNumberText = null;
    target.tvTitleContent = null;
    target.tvMoneyDiscountPrice = null;
    target.tvMoney = null;
    target.tvExplanationTitle = null;
    target.tvExplanationContent = null;
    target.llExplanation = null;
    target.vRedLine = null;
    target.tvCommodityInfo = null;
    target.llCommodityInfo = null;
    target.rvCommodityInfo = null;
    target.srlRegresh = null;
    target.tvCustomerService = null;
    target.tvCollection = null;
    target.tvShoppingCart = null;
    target.btnAddShoppingCart = null;
    target.btnImmediatePurchase = null;
    target.wvQualityInspectionProcess = null;
    target.llBottomLayout = null;

    // Removing the listeners matters because each anonymous listener holds the final target, so a
    // view that outlives the binding would otherwise keep the activity reachable.
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    tvCustomerServiceView.setOnClickListener(null);
    tvCustomerServiceView = null;
    tvCollectionView.setOnClickListener(null);
    tvCollectionView = null;
    tvShoppingCartView.setOnClickListener(null);
    tvShoppingCartView = null;
    btnAddShoppingCartView.setOnClickListener(null);
    btnAddShoppingCartView = null;
    btnImmediatePurchaseView.setOnClickListener(null);
    btnImmediatePurchaseView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
