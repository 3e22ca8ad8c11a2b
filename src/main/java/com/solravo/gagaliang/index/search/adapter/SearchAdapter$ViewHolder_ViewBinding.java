/*
 * Connects the eight views of one search result row to the fields of SearchAdapter.ViewHolder, and
 * later disconnects them. The constructor finds each view by id inside the row view and stores it
 * on the holder. unbind then sets those same fields to null and drops the stored holder.
 */
package com.solravo.gagaliang.index.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solravo.gagaliang.R;

public class SearchAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind; unbind uses the null value to
     * detect a repeated call.
     */
    private SearchAdapter.ViewHolder target;

    @UiThread
    public SearchAdapter$ViewHolder_ViewBinding(SearchAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup needs a view with that id and type inside source; if one is missing, the
        // description string names the field in the exception.
        target.ivCommodityImg = Utils.findRequiredViewAsType(source, R.id.iv_commodity_img, "field 'ivCommodityImg'", ImageView.class);
        target.tvCommodityTitle = Utils.findRequiredViewAsType(source, R.id.tv_commodity_title, "field 'tvCommodityTitle'", TextView.class);
        target.tvCommodityInfo1 = Utils.findRequiredViewAsType(source, R.id.tv_commodity_info1, "field 'tvCommodityInfo1'", TextView.class);
        target.tvCommodityInfo2 = Utils.findRequiredViewAsType(source, R.id.tv_commodity_info2, "field 'tvCommodityInfo2'", TextView.class);
        target.tvCommodityInfo3 = Utils.findRequiredViewAsType(source, R.id.tv_commodity_info3, "field 'tvCommodityInfo3'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvMoneyOld = Utils.findRequiredViewAsType(source, R.id.tv_money_old, "field 'tvMoneyOld'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the binding no longer holds
        // the holder even while its views are being nulled.
        this.target = null;

        target.ivCommodityImg = null;
        target.tvCommodityTitle = null;
        target.tvCommodityInfo1 = null;
        target.tvCommodityInfo2 = null;
        target.tvCommodityInfo3 = null;
        target.tvMoney = null;
        target.tvMoneyOld = null;
        target.tvCount = null;
    }
}
