/*
 * Connects each ShowOffFragment view field to its view in the fragment layout and clears those
 * fields again on unbind. The fragment fields must be visible from this package, because they are
 * assigned directly.
 */
package com.solravo.gagaliang.show_off;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.solravo.gagaliang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * ButterKnife binding for ShowOffFragment. Each required view must exist in the layout, or
 * binding throws.
 */
public class ShowOffFragment_ViewBinding implements Unbinder {
  private ShowOffFragment target;

  @UiThread
  public ShowOffFragment_ViewBinding(ShowOffFragment target, View source) {
    this.target = target;

    // A view of the wrong type also fails here. The quoted field name appears in the error
    // message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
    target.llAllContent = Utils.findRequiredViewAsType(source, R.id.ll_all_content, "field 'llAllContent'", LinearLayout.class);
    // Field names such as srlRegresh must match the fragment's field names exactly.
    target.srlRegresh = Utils.findRequiredViewAsType(source, R.id.srl_regresh, "field 'srlRegresh'", SmartRefreshLayout.class);
    target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlv_content, "field 'rlvContent'", RecyclerView.class);
    target.rlayShowMessage = Utils.findRequiredViewAsType(source, R.id.rlayShowMessage, "field 'rlayShowMessage'", RelativeLayout.class);
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_userIcon, "field 'ivUserIcon'", ImageView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  /**
   * Subclasses that override unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShowOffFragment target = this.target;
    // A second call throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind fails fast.
    this.target = null;

    // Nulling every view field stops the fragment from holding views after its view is destroyed.
    // It also means the fragment must not touch these fields after unbinding.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvMore = null;
    target.ivMore = null;
    target.llAllContent = null;
    target.srlRegresh = null;
    target.rlvContent = null;
    target.rlayShowMessage = null;
    target.ivUserIcon = null;
    target.tvComment = null;
    target.tvTime = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
