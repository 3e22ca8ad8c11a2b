/*
 * Connects SearchActivity's view fields and click handler to the views under a given root, and
 * undoes this in unbind. The constructor looks up each id, failing if a required view is missing
 * or has the wrong type, and assigns it to the matching field. The four clickable views also get a
 * debouncing listener that forwards to onViewClicked, and they are kept so unbind can detach those
 * listeners. unbind nulls every field and listener and throws if it is called a second time.
 */
package com.solravo.gagaliang.index.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravo.gagaliang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private SearchActivity target;

  /**
   * Views that received click listeners, held only so unbind can detach them.
   */
  private View etExploreClickView;
  private View tvCancelClickView;
  private View ivBackClickView;
  private View tvExploreClickView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Binds against the window's decor view, so it works only after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if the id is absent or the view has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.et_explore, "field 'etExplore' and method 'onViewClicked'");
    target.etExplore = Utils.castView(view, R.id.et_explore, "field 'etExplore'", EditText.class);
    etExploreClickView = view;
    // The debouncing listener ignores clicks that follow an earlier one too closely, so rapid taps
    // reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast in a single call.
    target.rlExploreEt = Utils.findRequiredViewAsType(source, R.id.rl_explore_et, "field 'rlExploreEt'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_explore, "field 'tvExplore' and method 'onViewClicked'");
    target.tvExplore = Utils.castView(view, R.id.tv_explore, "field 'tvExplore'", TextView.class);
    tvExploreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlExploreTv = Utils.findRequiredViewAsType(source, R.id.rl_explore_tv, "field 'rlExploreTv'", RelativeLayout.class);
    target.tvExploreCount = Utils.findRequiredViewAsType(source, R.id.tv_explore_count, "field 'tvExploreCount'", TextView.class);
    target.rvExploreContent = Utils.findRequiredViewAsType(source, R.id.rv_explore_content, "field 'rvExploreContent'", RecyclerView.class);
    target.llNotResult = Utils.findRequiredViewAsType(source, R.id.ll_not_result, "field 'llNotResult'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.srlRegresh = Utils.findRequiredViewAsType(source, R.id.srl_regresh, "field 'srlRegresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind fails here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above catches any repeated call.
    this.target = null;

    target.etExplore = null;
    target.tvCancel = null;
    target.rlExploreEt = null;
    target.ivBack = null;
    target.tvExplore = null;
    target.rlExploreTv = null;
    target.tvExploreCount = null;
    target.rvExploreContent = null;
    target.llNotResult = null;
    target.llContent = null;
    target.srlRegresh = null;

    // Listeners are removed because each one holds a reference to the activity.
    etExploreClickView.setOnClickListener(null);
    etExploreClickView = null;
    tvCancelClickView.setOnClickListener(null);
    tvCancelClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvExploreClickView.setOnClickListener(null);
    tvExploreClickView = null;
  }
}
