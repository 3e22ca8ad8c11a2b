/*
 * Binds IndexFragment's view fields to views found by resource id in the source layout, and wires
 * five clickable views to the fragment's onViewClicked. The constructor looks up and casts every
 * view, storing each in a field of the target. It also keeps its own reference to each clicked
 * view, so that unbind can remove those listeners after the target's fields are cleared. unbind
 * releases everything and may run only once, because the cleared target makes a second call throw.
 */
package com.solravo.gagaliang.index;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravo.gagaliang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.superluo.textbannerlibrary.TextBannerView;
import com.youth.banner.Banner;

public class IndexFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; a null value marks the bindings as already released.
   */
  private IndexFragment target;

  /**
   * Held separately from target.tvClassification so its listener can still be removed once the
   * target's field is nulled. The four fields below serve the same purpose.
   */
  private View tvClassificationView;

  private View etExploreView;

  private View tvCustomerServiceView;

  private View ivDiscountView;

  private View btnGoTopView;

  /**
   * Must run on the UI thread after the layout in source is inflated, since every lookup fails if
   * an id is absent from it.
   */
  @UiThread
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no banner_ad view or that view is not a Banner. The quoted text
    // only names the field in that error message.
    target.bannerFirstAd = Utils.findRequiredViewAsType(source, R.id.banner_ad, "field 'bannerFirstAd'", Banner.class);
    // Views that are both fields and click targets are found untyped first, so the same View
    // object can take a listener and be stored below.
    view = Utils.findRequiredView(source, R.id.tv_classification, "field 'tvClassification' and method 'onViewClicked'");
    target.tvClassification = Utils.castView(view, R.id.tv_classification, "field 'tvClassification'", TextView.class);
    tvClassificationView = view;
    // The debouncing listener drops a second click arriving in quick succession, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so the single handler can tell which of the five views
        // fired.
        target.onViewClicked(v);
      }
    });
    // The search EditText is bound as a click target like the buttons, so taps on it also reach
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.et_explore, "field 'etExplore' and method 'onViewClicked'");
    target.etExplore = Utils.castView(view, R.id.et_explore, "field 'etExplore'", EditText.class);
    etExploreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_service, "field 'tvCustomerService' and method 'onViewClicked'");
    target.tvCustomerService = Utils.castView(view, R.id.tv_customer_service, "field 'tvCustomerService'", TextView.class);
    tvCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain bindings from here on have no listener and need no extra field, because unbind only
    // nulls them.
    target.rlTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_title_layout, "field 'rlTitleLayout'", RelativeLayout.class);
    target.ivPromise = Utils.findRequiredViewAsType(source, R.id.iv_promise, "field 'ivPromise'", ImageView.class);
    target.rvFunctions = Utils.findRequiredViewAsType(source, R.id.rv_functions, "field 'rvFunctions'", RecyclerView.class);
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    target.tvBannerMsg = Utils.findRequiredViewAsType(source, R.id.tv_banner_msg, "field 'tvBannerMsg'", TextBannerView.class);
    target.llMsg = Utils.findRequiredViewAsType(source, R.id.ll_msg, "field 'llMsg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_discount, "field 'ivDiscount' and method 'onViewClicked'");
    target.ivDiscount = Utils.castView(view, R.id.iv_discount, "field 'ivDiscount'", ImageView.class);
    ivDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPopularActivities = Utils.findRequiredViewAsType(source, R.id.tv_popular_activities, "field 'tvPopularActivities'", TextView.class);
    target.rvPopularActivities = Utils.findRequiredViewAsType(source, R.id.rv_popular_activities, "field 'rvPopularActivities'", RecyclerView.class);
    target.srlRegresh = Utils.findRequiredViewAsType(source, R.id.srl_regresh, "field 'srlRegresh'", SmartRefreshLayout.class);
    target.nslvContent = Utils.findRequiredViewAsType(source, R.id.nslv_content, "field 'nslvContent'", NestedScrollView.class);
    target.rlNotNetwork = Utils.findRequiredViewAsType(source, R.id.rl_not_network, "field 'rlNotNetwork'", RelativeLayout.class);
    // The go-to-top button is the fifth and last view wired to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_go_top, "field 'btnGoTop' and method 'onViewClicked'");
    target.btnGoTop = Utils.castView(view, R.id.btn_go_top, "field 'btnGoTop'", Button.class);
    btnGoTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rlHeader, "field 'rlHeader'", RelativeLayout.class);
    // Bound as a plain View with no type check, so any view type with that id is accepted.
    target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
    target.rvRecommendProducts = Utils.findRequiredViewAsType(source, R.id.rv_recommend_products, "field 'rvRecommendProducts'", RecyclerView.class);
    // Last required lookup; a missing rvl_recommend still aborts the whole binding.
    target.rvlRecommend = Utils.findRequiredViewAsType(source, R.id.rvl_recommend, "field 'rvlRecommend'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexFragment target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are released, so a failure partway through still counts
    // as unbound.
    this.target = null;

    target.bannerFirstAd = null;
    target.tvClassification = null;
    target.etExplore = null;
    target.tvCustomerService = null;
    target.rlTitleLayout = null;
    target.ivPromise = null;
    target.rvFunctions = null;
    target.ivMsg = null;
    target.tvBannerMsg = null;
    target.llMsg = null;
    target.ivDiscount = null;
    target.tvPopularActivities = null;
    target.rvPopularActivities = null;
    target.srlRegresh = null;
    target.nslvContent = null;
    target.rlNotNetwork = null;
    target.btnGoTop = null;
    target.rlHeader = null;
    target.viewStatus = null;
    target.rvRecommendProducts = null;
    target.rvlRecommend = null;

    // Listeners are detached through this object's own references because the target's fields were
    // nulled above. Each field is cleared after its listener so the view is no longer held here.
    tvClassificationView.setOnClickListener(null);
    tvClassificationView = null;
    etExploreView.setOnClickListener(null);
    etExploreView = null;
    tvCustomerServiceView.setOnClickListener(null);
    tvCustomerServiceView = null;
    ivDiscountView.setOnClickListener(null);
    ivDiscountView = null;
    btnGoTopView.setOnClickListener(null);
    btnGoTopView = null;
  }
}
