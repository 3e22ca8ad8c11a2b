/*
 * Binds the views of a commodity-details screen to fields of CommodityDetailsActivity and routes
 * clicks on seventeen of them to its onViewClicked method. The constructor looks up each id under
 * a root view, casts it to the declared widget type and stores it on the activity. Each clickable
 * view is also kept in one of this class's ViewRef fields and given a debounced listener. unbind
 * reverses this once: it drops the activity reference, nulls every bound field and detaches each
 * listener. Construction must happen on the UI thread before the activity uses its fields, and
 * unbind may follow at most once.
 */
package com.solravo.gagaliang.index.details.commodity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.solravo.gagaliang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.WebView;

public class CommodityDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null in unbind, which is how a second unbind call is
   * detected.
   */
  private CommodityDetailsActivity target;

  /**
   * Each ViewRef field holds one clickable view so unbind can clear its listener; for the last
   * five (customer service through copy IMEI) it is the only reference kept, since those views get
   * no activity field.
   */
  private View ivBackViewRef;

  private View ivMoreViewRef;

  private View llExplanationViewRef;

  private View tvMoreConfigViewRef;

  private View llFunctionViewRef;

  private View llPackingViewRef;

  private View rlServiceGuaranteeViewRef;

  private View rlQualityInspectionProcessViewRef;

  private View rlRealMachineRealShotViewRef;

  private View rlFriendEvaluationViewRef;

  private View rlCommonProblemViewRef;

  private View tvCollectionViewRef;

  private View tvCustomerServiceViewRef;

  private View tvShoppingCartViewRef;

  private View btnAddShoppingCartViewRef;

  private View btnImmediatePurchaseViewRef;

  private View btnCopyImeiViewRef;

  /**
   * Convenience entry for binding an activity against its own window.
   */
  @UiThread
  public CommodityDetailsActivity_ViewBinding(CommodityDetailsActivity target) {
    // The window's decor view is the lookup root, so an id anywhere in the window is found; the
    // content view must already be set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Bindings run in layout order; findRequiredView throws IllegalStateException naming the field
   * when an id is absent under source, and castView throws when the view is not the expected
   * class, so dropping or retyping a view in the layout fails here, with the earlier fields
   * already assigned.
   */
  @UiThread
  public CommodityDetailsActivity_ViewBinding(final CommodityDetailsActivity target, View source) {
    this.target = target;

    // Scratch variable reused for every clickable view: it is looked up once, cast into the
    // activity field, remembered in its ViewRef and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackViewRef = view;
    // DebouncingOnClickListener drops further clicks, on this or any other debounced view, until
    // it re-enables itself on the main thread, so a double tap runs onViewClicked once. The
    // anonymous class captures the final target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same onViewClicked with the clicked view,
        // so the activity has to tell the seventeen sources apart from that argument.
        target.onViewClicked(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which combines lookup and cast; no
    // ViewRef is kept because there is no listener to clear later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.ivMore, "field 'ivMore'", ImageView.class);
    ivMoreViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    // The quoted description only feeds the exception message, so it must be kept in step with the
    // field name by hand for errors to stay readable.
    target.tvNumberText = Utils.findRequiredViewAsType(source, R.id.tv_number_text, "field 'tvNumberText'", TextView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.tvMoneyDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_money_discount_price, "field 'tvMoneyDiscountPrice'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvExplanationTitle = Utils.findRequiredViewAsType(source, R.id.tv_explanation_title, "field 'tvExplanationTitle'", TextView.class);
    target.tvExplanationContent = Utils.findRequiredViewAsType(source, R.id.tv_explanation_content, "field 'tvExplanationContent'", TextView.class);
    // Same three-step pattern as ivBack: required lookup, cast into the activity field, then a
    // ViewRef plus a debounced listener.
    view = Utils.findRequiredView(source, R.id.ll_explanation, "field 'llExplanation' and method 'onViewClicked'");
    target.llExplanation = Utils.castView(view, R.id.ll_explanation, "field 'llExplanation'", LinearLayout.class);
    llExplanationViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The activity field is assigned an uncast View, so it is declared as View or wider and any
    // widget at this id is accepted.
    target.vRedLine = Utils.findRequiredView(source, R.id.v_red_line, "field 'vRedLine'");
    target.tvQualityTesting = Utils.findRequiredViewAsType(source, R.id.tv_quality_testing, "field 'tvQualityTesting'", TextView.class);
    target.tvImei = Utils.findRequiredViewAsType(source, R.id.tv_imei, "field 'tvImei'", TextView.class);
    // The cast demands a RecyclerView (or a subclass) at this id, whatever the field's prefix
    // suggests.
    target.tlQualityTesting = Utils.findRequiredViewAsType(source, R.id.tl_quality_testing, "field 'tlQualityTesting'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_config, "field 'tvMoreConfig' and method 'onViewClicked'");
    target.tvMoreConfig = Utils.castView(view, R.id.tv_more_config, "field 'tvMoreConfig'", TextView.class);
    tvMoreConfigViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMachineModel = Utils.findRequiredViewAsType(source, R.id.tv_machine_model, "field 'tvMachineModel'", TextView.class);
    target.tvMachineImei = Utils.findRequiredViewAsType(source, R.id.tv_machine_imei, "field 'tvMachineImei'", TextView.class);
    target.llQirTop = Utils.findRequiredViewAsType(source, R.id.ll_qir_top, "field 'llQirTop'", LinearLayout.class);
    target.ivImagePortrait = Utils.findRequiredViewAsType(source, R.id.iv_image_portrait, "field 'ivImagePortrait'", ImageView.class);
    target.tvPersonnelInfoName = Utils.findRequiredViewAsType(source, R.id.tv_personnel_info_name, "field 'tvPersonnelInfoName'", TextView.class);
    target.tvPersonnelInfoPosition = Utils.findRequiredViewAsType(source, R.id.tv_personnel_info_position, "field 'tvPersonnelInfoPosition'", TextView.class);
    target.tvPersonnelInfoEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_personnel_info_evaluate, "field 'tvPersonnelInfoEvaluate'", TextView.class);
    target.ivImgSeal = Utils.findRequiredViewAsType(source, R.id.iv_img_seal, "field 'ivImgSeal'", ImageView.class);
    target.rlQirPersonnelInfo = Utils.findRequiredViewAsType(source, R.id.rl_qir_personnel_info, "field 'rlQirPersonnelInfo'", RelativeLayout.class);
    target.tvDetectionResult = Utils.findRequiredViewAsType(source, R.id.tv_detection_result, "field 'tvDetectionResult'", TextView.class);
    target.tvAppearanceContent = Utils.findRequiredViewAsType(source, R.id.tv_appearance_content, "field 'tvAppearanceContent'", TextView.class);
    target.llAppearance = Utils.findRequiredViewAsType(source, R.id.ll_appearance, "field 'llAppearance'", LinearLayout.class);
    target.tvFunPassContent = Utils.findRequiredViewAsType(source, R.id.tv_fun_pass_content, "field 'tvFunPassContent'", TextView.class);
    target.tvFunNotPassContent = Utils.findRequiredViewAsType(source, R.id.tv_fun_not_pass_content, "field 'tvFunNotPassContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_function, "field 'llFunction' and method 'onViewClicked'");
    target.llFunction = Utils.castView(view, R.id.ll_function, "field 'llFunction'", LinearLayout.class);
    llFunctionViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only the field is set; adapters and layout managers for this and the other RecyclerViews are
    // left to the activity.
    target.rvFunInfo = Utils.findRequiredViewAsType(source, R.id.rv_fun_info, "field 'rvFunInfo'", RecyclerView.class);
    target.tvPackingPassContent = Utils.findRequiredViewAsType(source, R.id.tv_packing_pass_content, "field 'tvPackingPassContent'", TextView.class);
    target.tvPackingNotPassContent = Utils.findRequiredViewAsType(source, R.id.tv_packing_not_pass_content, "field 'tvPackingNotPassContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_packing, "field 'llPacking' and method 'onViewClicked'");
    target.llPacking = Utils.castView(view, R.id.ll_packing, "field 'llPacking'", LinearLayout.class);
    llPackingViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvPackingInfo = Utils.findRequiredViewAsType(source, R.id.rv_packing_info, "field 'rvPackingInfo'", RecyclerView.class);
    // llTestingContent and rlQualityInspectionReport are containers with no listener, so only
    // their fields are bound.
    target.llTestingContent = Utils.findRequiredViewAsType(source, R.id.ll_testing_content, "field 'llTestingContent'", LinearLayout.class);
    target.rlQualityInspectionReport = Utils.findRequiredViewAsType(source, R.id.rl_quality_inspection_report, "field 'rlQualityInspectionReport'", RelativeLayout.class);
    target.tvServiceGuarantee = Utils.findRequiredViewAsType(source, R.id.tv_service_guarantee, "field 'tvServiceGuarantee'", TextView.class);
    target.ivServiceGuarantee = Utils.findRequiredViewAsType(source, R.id.iv_service_guarantee, "field 'ivServiceGuarantee'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_service_guarantee, "field 'rlServiceGuarantee' and method 'onViewClicked'");
    target.rlServiceGuarantee = Utils.castView(view, R.id.rl_service_guarantee, "field 'rlServiceGuarantee'", RelativeLayout.class);
    rlServiceGuaranteeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvQualityInspectionProcess = Utils.findRequiredViewAsType(source, R.id.tv_quality_inspection_process, "field 'tvQualityInspectionProcess'", TextView.class);
    // The type here is the com.tencent.smtt.sdk.WebView class imported above, not
    // android.webkit.WebView; the cast fails if the layout declares the platform one instead.
    target.wvQualityInspectionProcess = Utils.findRequiredViewAsType(source, R.id.wv_quality_inspection_process, "field 'wvQualityInspectionProcess'", WebView.class);
    target.ivQualityInspectionProcess = Utils.findRequiredViewAsType(source, R.id.iv_quality_inspection_process, "field 'ivQualityInspectionProcess'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_quality_inspection_process, "field 'rlQualityInspectionProcess' and method 'onViewClicked'");
    target.rlQualityInspectionProcess = Utils.castView(view, R.id.rl_quality_inspection_process, "field 'rlQualityInspectionProcess'", RelativeLayout.class);
    rlQualityInspectionProcessViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRealMachineRealShot = Utils.findRequiredViewAsType(source, R.id.tv_real_machine_real_shot, "field 'tvRealMachineRealShot'", TextView.class);
    target.rvRealMachineRealShot = Utils.findRequiredViewAsType(source, R.id.rv_real_machine_real_shot, "field 'rvRealMachineRealShot'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_real_machine_real_shot, "field 'rlRealMachineRealShot' and method 'onViewClicked'");
    target.rlRealMachineRealShot = Utils.castView(view, R.id.rl_real_machine_real_shot, "field 'rlRealMachineRealShot'", RelativeLayout.class);
    rlRealMachineRealShotViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFriendEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_friend_evaluation, "field 'tvFriendEvaluation'", TextView.class);
    target.rvFriendEvaluation = Utils.findRequiredViewAsType(source, R.id.rv_friend_evaluation, "field 'rvFriendEvaluation'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_friend_evaluation, "field 'rlFriendEvaluation' and method 'onViewClicked'");
    target.rlFriendEvaluation = Utils.castView(view, R.id.rl_friend_evaluation, "field 'rlFriendEvaluation'", RelativeLayout.class);
    rlFriendEvaluationViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCommonProblem = Utils.findRequiredViewAsType(source, R.id.tv_common_problem, "field 'tvCommonProblem'", TextView.class);
    target.ivCommonProblem = Utils.findRequiredViewAsType(source, R.id.iv_common_problem, "field 'ivCommonProblem'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_common_problem, "field 'rlCommonProblem' and method 'onViewClicked'");
    target.rlCommonProblem = Utils.castView(view, R.id.rl_common_problem, "field 'rlCommonProblem'", RelativeLayout.class);
    rlCommonProblemViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Refresh, tab and pager widgets come from the imported libraries and AndroidX; the layout
    // must use exactly these classes or subclasses for the casts to pass.
    target.srlRegresh = Utils.findRequiredViewAsType(source, R.id.srl_regresh, "field 'srlRegresh'", SmartRefreshLayout.class);
    target.stlSlidingTabs = Utils.findRequiredViewAsType(source, R.id.stl_sliding_tabs, "field 'stlSlidingTabs'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.nslvContent = Utils.findRequiredViewAsType(source, R.id.nslv_content, "field 'nslvContent'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollection' and method 'onViewClicked'");
    target.tvCollection = Utils.castView(view, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    tvCollectionViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as an uncast View, so whatever root the included layout has is accepted.
    target.includeInspectionReport = Utils.findRequiredView(source, R.id.include_inspection_report, "field 'includeInspectionReport'");
    target.llBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'llBottomLayout'", LinearLayout.class);
    // This view and the four after it are only click sources: the description names no field,
    // nothing is assigned on the activity, and the ViewRef is the sole reference kept.
    view = Utils.findRequiredView(source, R.id.tv_customer_service, "method 'onViewClicked'");
    tvCustomerServiceViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shopping_cart, "method 'onViewClicked'");
    tvShoppingCartViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_shopping_cart, "method 'onViewClicked'");
    btnAddShoppingCartViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Cart and purchase buttons get no special treatment here; what a click does is decided
    // entirely in onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_immediate_purchase, "method 'onViewClicked'");
    btnImmediatePurchaseViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // After this last binding every activity field is set and all seventeen listeners are live.
    view = Utils.findRequiredView(source, R.id.btn_copy_imei, "method 'onViewClicked'");
    btnCopyImeiViewRef = view;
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
    CommodityDetailsActivity target = this.target;
    // Reading target into a local and then nulling the field makes a second unbind throw
    // IllegalStateException instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be collected while the activity object lives
    // on; code that reads these fields after unbind gets null.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivMore = null;
    target.tvMore = null;
    target.rlTitle = null;
    target.tvNumberText = null;
    target.tvTitleContent = null;
    target.tvMoneyDiscountPrice = null;
    target.tvMoney = null;
    target.tvExplanationTitle = null;
    target.tvExplanationContent = null;
    target.llExplanation = null;
    target.vRedLine = null;
    target.tvQualityTesting = null;
    target.tvImei = null;
    target.tlQualityTesting = null;
    target.tvMoreConfig = null;
    target.tvMachineModel = null;
    target.tvMachineImei = null;
    target.llQirTop = null;
    target.ivImagePortrait = null;
    target.tvPersonnelInfoName = null;
    target.tvPersonnelInfoPosition = null;
    target.tvPersonnelInfoEvaluate = null;
    target.ivImgSeal = null;
    target.rlQirPersonnelInfo = null;
    target.tvDetectionResult = null;
    target.tvAppearanceContent = null;
    target.llAppearance = null;
    target.tvFunPassContent = null;
    target.tvFunNotPassContent = null;
    target.llFunction = null;
    target.rvFunInfo = null;
    target.tvPackingPassContent = null;
    target.tvPackingNotPassContent = null;
    target.llPacking = null;
    target.rvPackingInfo = null;
    target.llTestingContent = null;
    target.rlQualityInspectionReport = null;
    target.tvServiceGuarantee = null;
    target.ivServiceGuarantee = null;
    target.rlServiceGuarantee = null;
    target.tvQualityInspectionProcess = null;
    target.wvQualityInspectionProcess = null;
    target.ivQualityInspectionProcess = null;
    target.rlQualityInspectionProcess = null;
    target.tvRealMachineRealShot = null;
    target.rvRealMachineRealShot = null;
    target.rlRealMachineRealShot = null;
    target.tvFriendEvaluation = null;
    target.rvFriendEvaluation = null;
    target.rlFriendEvaluation = null;
    target.tvCommonProblem = null;
    target.ivCommonProblem = null;
    target.rlCommonProblem = null;
    target.srlRegresh = null;
    target.stlSlidingTabs = null;
    target.viewPager = null;
    target.nslvContent = null;
    target.tvCollection = null;
    target.includeInspectionReport = null;
    target.llBottomLayout = null;

    // Listeners are removed because each one holds the activity; left attached, any view that
    // outlives the screen would keep the activity reachable. Every ViewRef was set in the
    // constructor, and the check above stops a repeat, so none is null here.
    ivBackViewRef.setOnClickListener(null);
    ivBackViewRef = null;
    ivMoreViewRef.setOnClickListener(null);
    ivMoreViewRef = null;
    llExplanationViewRef.setOnClickListener(null);
    llExplanationViewRef = null;
    tvMoreConfigViewRef.setOnClickListener(null);
    tvMoreConfigViewRef = null;
    llFunctionViewRef.setOnClickListener(null);
    llFunctionViewRef = null;
    llPackingViewRef.setOnClickListener(null);
    llPackingViewRef = null;
    rlServiceGuaranteeViewRef.setOnClickListener(null);
    rlServiceGuaranteeViewRef = null;
    rlQualityInspectionProcessViewRef.setOnClickListener(null);
    rlQualityInspectionProcessViewRef = null;
    rlRealMachineRealShotViewRef.setOnClickListener(null);
    rlRealMachineRealShotViewRef = null;
    rlFriendEvaluationViewRef.setOnClickListener(null);
    rlFriendEvaluationViewRef = null;
    rlCommonProblemViewRef.setOnClickListener(null);
    rlCommonProblemViewRef = null;
    tvCollectionViewRef.setOnClickListener(null);
    tvCollectionViewRef = null;
    // These five refs are the only path back to their views, so this is the only place their
    // listeners are ever detached.
    tvCustomerServiceViewRef.setOnClickListener(null);
    tvCustomerServiceViewRef = null;
    tvShoppingCartViewRef.setOnClickListener(null);
    tvShoppingCartViewRef = null;
    btnAddShoppingCartViewRef.setOnClickListener(null);
    btnAddShoppingCartViewRef = null;
    btnImmediatePurchaseViewRef.setOnClickListener(null);
    btnImmediatePurchaseViewRef = null;
    // Last detach; afterwards the binding holds no views and no activity, so it can simply be
    // dropped.
    btnCopyImeiViewRef.setOnClickListener(null);
    btnCopyImeiViewRef = null;
  }
}
