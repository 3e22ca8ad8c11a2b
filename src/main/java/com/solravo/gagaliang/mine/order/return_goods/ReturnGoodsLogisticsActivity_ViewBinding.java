/*
 * Binds the activity's views and click handlers to their layout ids and releases them again. The
 * one-argument constructor uses the window's decor view as the lookup root; the two-argument one
 * finds each required view, assigns it to the activity's field, and attaches a debouncing listener
 * that forwards the three clickable views to onViewClicked. unbind clears the fields and listeners
 * and may be called only once.
 */
package com.solravo.gagaliang.mine.order.return_goods;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravo.gagaliang.R;

public class ReturnGoodsLogisticsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; null marks the bindings as already released.
     */
    private ReturnGoodsLogisticsActivity target;

    /**
     * Clickable views are kept so unbind can remove their listeners.
     */
    private View ivBackView;
    private View btnCommitView;
    private View llLogisticsComView;

    @UiThread
    public ReturnGoodsLogisticsActivity_ViewBinding(ReturnGoodsLogisticsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReturnGoodsLogisticsActivity_ViewBinding(final ReturnGoodsLogisticsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the view is absent or of another type; the quoted text
        // names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.rvOrderInfo = Utils.findRequiredViewAsType(source, R.id.rv_order_info, "field 'rvOrderInfo'", RecyclerView.class);
        target.etLogisticsId = Utils.findRequiredViewAsType(source, R.id.et_logistics_id, "field 'etLogisticsId'", EditText.class);
        target.etLogisticsCompany = Utils.findRequiredViewAsType(source, R.id.et_logistics_company, "field 'etLogisticsCompany'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        ivBackView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks before forwarding to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
        btnCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_logistics_com, "method 'onViewClicked'");
        llLogisticsComView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReturnGoodsLogisticsActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rvOrderInfo = null;
        target.etLogisticsId = null;
        target.etLogisticsCompany = null;
        target.etPhone = null;

        // Removing the listeners stops these views from holding the anonymous classes that capture
        // the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        btnCommitView.setOnClickListener(null);
        btnCommitView = null;
        llLogisticsComView.setOnClickListener(null);
        llLogisticsComView = null;
    }
}
