/*
 * Assigns PartsFragment's five bound view fields from the fragment's inflated view and sets them
 * to null again on unbind; it handles no clicks. Each lookup throws if the id is missing or the
 * view has the wrong type, naming the field in the message. A second unbind throws
 * IllegalStateException.
 */
package com.solravo.gagaliang.index.parts;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solravo.gagaliang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PartsFragment_ViewBinding implements Unbinder {
    private PartsFragment target;

    @UiThread
    public PartsFragment_ViewBinding(PartsFragment target, View source) {
        this.target = target;

        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
        target.rlvContext = Utils.findRequiredViewAsType(source, R.id.rlv_content, "field 'rlvContext'", RecyclerView.class);
        target.srlRegresh = Utils.findRequiredViewAsType(source, R.id.srl_regresh, "field 'srlRegresh'", SmartRefreshLayout.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        // viewTop is declared as a plain View, so it is looked up without a cast.
        target.viewTop = Utils.findRequiredView(source, R.id.viewTop, "field 'viewTop'");
    }

    @Override
    @CallSuper
    public void unbind() {
        PartsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes a repeated unbind fail at the guard above.
        this.target = null;

        target.rlTitle = null;
        target.rlvContext = null;
        target.srlRegresh = null;
        target.llContent = null;
        target.viewTop = null;
    }
}
