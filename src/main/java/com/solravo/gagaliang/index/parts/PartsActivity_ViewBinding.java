/*
 * Connects PartsActivity's bound view fields and its back-button click handler to views from the
 * layout, and clears them again on unbind. The one-argument constructor searches the window's
 * decor view. Each lookup throws if the id is missing or the view has the wrong type, and uses the
 * given field description in the message. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.solravo.gagaliang.index.parts;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.solravo.gagaliang.R;

public class PartsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes this field the guard against a second unbind.
     */
    private PartsActivity target;

    /**
     * Kept so that unbind can remove the click listener.
     */
    private View ivBackView;

    @UiThread
    public PartsActivity_ViewBinding(PartsActivity target) {
        // Searching from the decor view covers the whole window, so this constructor needs
        // setContentView to have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PartsActivity_ViewBinding(final PartsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener filters rapid repeated taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
        target.stlSlidingTabs = Utils.findRequiredViewAsType(source, R.id.stl_sliding_tabs, "field 'stlSlidingTabs'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PartsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeated call hits the guard above.
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.rlTitle = null;
        target.stlSlidingTabs = null;
        target.viewPager = null;

        // Removing the listener stops the view from holding a reference to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
