/*
 * Connects ReturnGoodsActivity to its views: the constructor finds each bound id in the source
 * view, throws if one is missing or has the wrong type, and stores it in the activity's field. It
 * also puts click listeners on the customer-service text and the back button, and both forward to
 * onViewClicked. unbind clears every field and removes those listeners, and a second call to
 * unbind throws.
 */
package com.solravo.gagaliang.mine.order.return_goods;

import android.view.View;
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

/**
 * 售后界面ViewBinding
 */
public class ReturnGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Stays set until unbind, and a null value marks the bindings as cleared.
     */
    private ReturnGoodsActivity target;

    /**
     * Holds the views that get click listeners, so that unbind can remove those listeners later.
     */
    private View view2131231574;
    private View view2131230997;
    @UiThread
    public ReturnGoodsActivity_ViewBinding(ReturnGoodsActivity target) {
        // Searches the window's decor view, so ids anywhere in the activity, including the
        // inserted title layout, can be found.
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public ReturnGoodsActivity_ViewBinding( final ReturnGoodsActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source , R.id.tvTitle , "field 'tvTitle'" ,
                TextView.class);
        target.viewLine = Utils.findRequiredView(source , R.id.viewLine,"field 'viewLine'");
        target.rlvContent = Utils.findRequiredViewAsType(source , R.id.rlv_content , "field 'rlvContent'",
                RecyclerView.class);
        target.llContent = Utils.findRequiredViewAsType(source , R.id.ll_content, "field 'llContent'",
                LinearLayout.class);
        target.srlRegresh = Utils.findRequiredViewAsType(source , R.id.srl_regresh,"field 'srlRegresh'", SmartRefreshLayout.class);
        target.llAllContent = Utils.findRequiredViewAsType(source , R.id.ll_all_content , "field 'llAllContent'",
                LinearLayout.class);
        target.rlContent = Utils.findRequiredViewAsType(source , R.id.rl_content ,"field 'rlContent'",
                RelativeLayout.class);
        target.tvReturnGoods = Utils.findRequiredViewAsType(source , R.id.tv_return_goods ,"field 'tvReturnGoods'",
                TextView.class);
        target.rlReturnGoods = Utils.findRequiredViewAsType(source , R.id.rl_return_goods , "field 'rlReturnGoods'",
                RelativeLayout.class);
        // The view is found once and then cast, so the same instance serves as the field and as
        // the click source.
        View viewTemp = Utils.findRequiredView(source , R.id.tv_return_goods_customer_service , "field 'tvReturnGoodsCustomerService' and method 'onViewClicked'");
        target.tvReturnGoodsCustomerService = Utils.castView(viewTemp,R.id.tv_return_goods_customer_service,"field 'tvReturnGoodsCustomerService'", TextView.class);
        view2131231574 = viewTemp;
        // DebouncingOnClickListener drops rapid repeat clicks, so one tap cannot run onViewClicked
        // twice in a row.
        viewTemp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewTop = Utils.findRequiredView(source , R.id.viewTop,"field 'viewTop'");
        // The back button is bound only for its click and has no field in the activity.
        viewTemp = Utils.findRequiredView(source , R.id.ivBack,"method 'onViewClicked'");
        view2131230997 = viewTemp;
        viewTemp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @CallSuper
    @Override
    public void unbind() {
        ReturnGoodsActivity tar = target;
        // A second unbind call fails here, before any field is touched.
        if (tar == null)throw new IllegalStateException("Bindings already cleared.");
        target = null;
        tar.tvTitle = null;
        tar.viewLine = null;
        tar.rlvContent = null;
        tar.llContent = null;
        tar.srlRegresh = null;
        tar.llAllContent = null;
        tar.rlContent = null;
        tar.tvReturnGoods = null;
        tar.rlReturnGoods = null;
        tar.tvReturnGoodsCustomerService = null;
        tar.viewTop = null;

        // Removing the listeners means the views no longer reference the activity through the
        // anonymous listeners.
        view2131231574.setOnClickListener(null);
        view2131231574 = null;
        view2131230997.setOnClickListener(null);
        view2131230997 = null;
    }
}
