/*
 * Shows coupons in a RecyclerView list, with one inflated row for each entry of an in-memory list.
 * Callers fill the list through the add methods and choose whether the view refreshes. Binding
 * copies the price, name and end time into the row and stores the row's position as its tag. One
 * click listener, set on the adapter, serves every row. Release empties the list and drops the
 * context.
 */
package com.solravo.gagaliang.mine.coupon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solravo.gagaliang.R;
import com.solravo.gagaliang.mine.coupon.bean.CouponListDataBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CouponListAdapter extends RecyclerView.Adapter<CouponListAdapter.ViewHolder> {

    /**
     * Held weakly so the adapter alone does not keep the context alive. It is the inflater source
     * for new rows.
     */
    private WeakReference<Context> mContext;
    private List<CouponListDataBean.CouponData> mCouponData = new ArrayList<>();
    private View.OnClickListener onItemClickListener;

    public CouponListAdapter(Context context) {
        mContext = new WeakReference<>(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(mContext.get()).inflate(R.layout.coupon_item_coupon_list, parent, false);
        ViewHolder holder = new ViewHolder(item);
        // The listener field is read at click time, so a listener set after rows exist still
        // receives clicks. The clicked view carries its bound position as the tag.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(view);
                }
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CouponListDataBean.CouponData data = mCouponData.get(position);

        // Appending an empty string turns the price into text, so the text form of setText is the
        // one called.
        holder.tvCouponMoney.setText(data.getCouponPrice() + "");
        holder.tvCouponContent.setText(data.getCouponName());
        holder.tvCouponTermOfValidity.setText(data.getEndTime());

        // The adapter position at bind time, kept so a click handler can map the view back to an
        // index in getDatas().
        holder.itemView.setTag(position);
    }

    /**
     * Adds without notifying the view. The caller must refresh afterwards, or the list shows stale
     * rows.
     */
    public void add(CouponListDataBean.CouponData childrenBean) {
        mCouponData.add(childrenBean);
    }

    public void addAll(List<CouponListDataBean.CouponData> datas) {
        mCouponData.addAll(datas);
    }

    /**
     * Appends one coupon and redraws the whole list through notifyDataSetChanged.
     */
    public void addNotifyChanged(CouponListDataBean.CouponData childrenBean) {
        mCouponData.add(childrenBean);

        notifyDataSetChanged();
    }

    public void addAllNotifyChanged(List<CouponListDataBean.CouponData> datas) {
        mCouponData.addAll(datas);

        notifyDataSetChanged();
    }

    /**
     * Returns the backing list itself. Changes made through it send no view notifications.
     */
    public List<CouponListDataBean.CouponData> getDatas() {
        return mCouponData;
    }

    @Override
    public int getItemCount() {
        return mCouponData.size();
    }

    public void setOnItemClickListener(View.OnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * After this the list and context are null, so the adapter must not be bound or added to
     * again.
     */
    public void release() {
        mCouponData.clear();
        mCouponData = null;

        mContext.clear();
        mContext = null;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_coupon_money)
        TextView tvCouponMoney;
        @BindView(R.id.tv_coupon_content)
        TextView tvCouponContent;
        @BindView(R.id.tv_coupon_term_of_validity)
        TextView tvCouponTermOfValidity;
        @BindView(R.id.tv_coupon_immediate_use)
        TextView tvCouponImmediateUse;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated text view fields from the row view.
            ButterKnife.bind(this, itemView);
        }
    }

}
