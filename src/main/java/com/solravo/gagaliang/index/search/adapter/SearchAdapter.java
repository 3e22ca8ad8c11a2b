/*
 * Shows product search results as RecyclerView rows with an image, a title, a current price, a
 * struck-through old price and up to three labels. Tapping a row opens either a parts page or a
 * commodity page, depending on its product type. Rows are filled from mBussDataBeans, which
 * callers extend through the add methods; only the NotifyChanged variants refresh the list. The
 * row position travels from onBindViewHolder to the click listener through the item view's tag.
 */
package com.solravo.gagaliang.index.search.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solravo.gagaliang.R;
import com.solravo.gagaliang.classify.bean.response.ClassifyPhoneListDataBean;
import com.solravo.gagaliang.index.details.commodity.CommodityDetailsActivity;
import com.solravo.gagaliang.index.parts.PartsInfoActivity;
import com.solravo.gagaliang.utils.GlideManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {
    /**
     * The single list that backs getItemCount, binding and click handling; getDatas hands out this
     * same list object.
     */
    private List<ClassifyPhoneListDataBean.BussDataBean> mBussDataBeans = new ArrayList<>();
    /**
     * The context is held weakly, so the adapter does not keep it alive; every use reads it again
     * through get().
     */
    private WeakReference<Context> mContext;

    public SearchAdapter(Context context) {
        this.mContext = new WeakReference<>(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext.get()).inflate(R.layout.explore_item_explore, parent, false);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Overrides whatever height the layout declares, giving every row the fixed y282
        // dimension.
        params.height = mContext.get().getResources().getDimensionPixelOffset(R.dimen.y282);
        view.setLayoutParams(params);
        ViewHolder holder = new ViewHolder(view);
        // ORing in the strike-through flag keeps the paint's existing flags; this runs once per
        // holder, because the holder is recycled with the flag still set.
        holder.tvMoneyOld.getPaint().setFlags(holder.tvMoneyOld.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The quantity view is always hidden in this list, even though onBindViewHolder still
        // fills in its text.
        holder.tvCount.setVisibility(View.GONE);
        // One listener is created per holder rather than per bind; it finds the row through the
        // tag, so after recycling it acts on whatever item was bound last.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) v.getTag();
                // Only the exact type "FITTING" opens the parts page; any other type, including
                // null, opens commodity details.
                if ("FITTING".equals(mBussDataBeans.get(pos).getProductType())) {
                    PartsInfoActivity.goToPartsInfo(mContext.get(), mBussDataBeans.get(pos));
                } else {
                    CommodityDetailsActivity.goToCommodityDetails(mContext.get(), mBussDataBeans.get(pos));
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Holds the adapter position that the click listener casts back to int; without it the
        // cast in onClick would fail.
        holder.itemView.setTag(position);
        ClassifyPhoneListDataBean.BussDataBean bussDataBean = mBussDataBeans.get(position);
        GlideManager.loadUrl(bussDataBean.getCoverImageUrl(), holder.ivCommodityImg, R.drawable.banner_da, R.drawable.banner_da);
        holder.tvCommodityTitle.setText(bussDataBean.getProductName());
        // The price is turned into a string by appending "", then formatted into
        // index_parts_money; the old price on the next line uses the same format.
        holder.tvMoney.setText(mContext.get().getString(R.string.index_parts_money, bussDataBean.getSalePrice() + ""));
        holder.tvMoneyOld.setText(mContext.get().getString(R.string.index_parts_money, bussDataBean.getOldPrice() + ""));
        // For a purchase quantity of 3 the text reads "x3".
        holder.tvCount.setText("x" + bussDataBean.getPurchaseQuantity());

        if (bussDataBean.getPayPrice() > 0) {
            bussDataBean.getPayPrice();
        } else {
            bussDataBean.getTotalMoney();
        }

        // All three labels are hidden first, so a recycled row never shows labels left over from
        // an earlier item.
        holder.tvCommodityInfo1.setVisibility(View.GONE);
        holder.tvCommodityInfo2.setVisibility(View.GONE);
        holder.tvCommodityInfo3.setVisibility(View.GONE);
        // A null label list leaves all three hidden. With two labels, info1 and info2 become
        // visible and info3 stays hidden; a fourth label or any later one is never shown.
        if (bussDataBean.getLabelList() != null) {
            if (bussDataBean.getLabelList().size() >= 1) {
                holder.tvCommodityInfo1.setText(bussDataBean.getLabelList().get(0));
                holder.tvCommodityInfo1.setVisibility(View.VISIBLE);
            }
            if (bussDataBean.getLabelList().size() >= 2) {
                holder.tvCommodityInfo2.setText(bussDataBean.getLabelList().get(1));
                holder.tvCommodityInfo2.setVisibility(View.VISIBLE);
            }
            if (bussDataBean.getLabelList().size() >= 3) {
                holder.tvCommodityInfo3.setText(bussDataBean.getLabelList().get(2));
                holder.tvCommodityInfo3.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Adds without notifying, so the caller must refresh the adapter itself before the
     * RecyclerView sees the new item.
     */
    public void add(ClassifyPhoneListDataBean.BussDataBean bussDataBean) {
        mBussDataBeans.add(bussDataBean);
    }

    public void addAll(List<ClassifyPhoneListDataBean.BussDataBean> bussDataBeans) {
        mBussDataBeans.addAll(bussDataBeans);
    }

    /**
     * Adds the item and then redraws every row, not just the inserted one.
     */
    public void addNotifyChanged(ClassifyPhoneListDataBean.BussDataBean bussDataBean) {
        mBussDataBeans.add(bussDataBean);
        notifyDataSetChanged();
    }

    public void addAllNotifyChanged(List<ClassifyPhoneListDataBean.BussDataBean> bussDataBean) {
        mBussDataBeans.addAll(bussDataBean);
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, so changes made through it skip any notification.
     */
    public List<ClassifyPhoneListDataBean.BussDataBean> getDatas() {
        return mBussDataBeans;
    }

    @Override
    public int getItemCount() {
        return mBussDataBeans.size();
    }

    /**
     * Empties the list and then drops both the list and the context; after this, any method that
     * reads them, such as getItemCount or binding, would fail, so the adapter must not be used
     * again.
     */
    public void release() {
        mBussDataBeans.clear();
        mBussDataBeans = null;

        mContext.clear();
        mContext = null;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_commodity_img)
        ImageView ivCommodityImg;
        @BindView(R.id.tv_commodity_title)
        TextView tvCommodityTitle;
        @BindView(R.id.tv_commodity_info1)
        TextView tvCommodityInfo1;
        @BindView(R.id.tv_commodity_info2)
        TextView tvCommodityInfo2;
        @BindView(R.id.tv_commodity_info3)
        TextView tvCommodityInfo3;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_money_old)
        TextView tvMoneyOld;
        @BindView(R.id.tv_count)
        TextView tvCount;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView; this must run before onCreateViewHolder
            // touches tvMoneyOld or tvCount.
            ButterKnife.bind(this, itemView);
        }
    }
}
