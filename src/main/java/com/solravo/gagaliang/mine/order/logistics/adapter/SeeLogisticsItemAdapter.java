/*
 * Shows a list of logistics entries in a RecyclerView, one row per entry with its time and its
 * text from LogisticsDataBean2 data. Rows are joined by top and bottom line views; the first row
 * is styled differently, and the line ends are hidden at the top and bottom of the list. All data
 * lives in one list. The add methods append to it, and some of them do not refresh the view.
 * release empties the list and drops the context once the adapter is no longer used.
 */
package com.solravo.gagaliang.mine.order.logistics.adapter;

import android.content.Context;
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
import com.solravo.gagaliang.mine.order.bean.LogisticsDataBean2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SeeLogisticsItemAdapter extends RecyclerView.Adapter<SeeLogisticsItemAdapter.ViewHolder> {

    /**
     * Backing list in display order; index 0 is the row with the red styling. getDatas returns
     * this same list, so changes made through it show up here too.
     */
    private List<LogisticsDataBean2.BussDataBean.DataBean> mLogisticsInfos = new ArrayList<>();
    /**
     * Held weakly, so the adapter does not keep the context alive. Every use calls get() and
     * expects the context to still exist.
     */
    private WeakReference<Context> mContext;


    public SeeLogisticsItemAdapter(Context context){
        mContext = new WeakReference<Context>(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached to it (false), because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(mContext.get()).inflate(R.layout.order_logistics_item_logistics_info,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Both branches set all four properties because holders are recycled. A holder that once
        // showed row 0 must get back its gray icon, top line, gray circle and black text when it
        // is reused further down.
        if(position == 0){
            holder.ivRedCircular.setImageResource(R.drawable.mine_order_vl_redicon);
            holder.viewTopLine.setVisibility(View.INVISIBLE);
            holder.viewCircularGray.setVisibility(View.GONE);
            holder.tvLogisticsContent.setTextColor(mContext.get().getResources().getColor(R.color.red_ff00));

        } else {
            holder.ivRedCircular.setImageResource(R.drawable.order_see_logistics_shape_gray_circular_10);
            holder.viewTopLine.setVisibility(View.VISIBLE);
            holder.viewCircularGray.setVisibility(View.VISIBLE);
            holder.tvLogisticsContent.setTextColor(mContext.get().getResources().getColor(R.color.black_text_color));
        }
        // The last row hides its bottom line. With three entries, row 2 hides it while rows 0 and
        // 1 show it. A single entry hides both its top line (as row 0) and its bottom line (as the
        // last row).
        if(position == getItemCount() - 1){
            holder.viewBottomLine.setVisibility(View.INVISIBLE);
        }else{
            holder.viewBottomLine.setVisibility(View.VISIBLE);
        }
        holder.tvLogisticsTime.setText(mLogisticsInfos.get(position).getTime());
        holder.tvLogisticsContent.setText(mLogisticsInfos.get(position).getContext());

    }


    /**
     * Appends without notifying RecyclerView. The caller must trigger a notify afterwards, or use
     * addNotifyChanged instead.
     */
    public void add(LogisticsDataBean2.BussDataBean.DataBean info){
        mLogisticsInfos.add(info);
    }

    public void addAll(List<LogisticsDataBean2.BussDataBean.DataBean> infos){
        mLogisticsInfos.addAll(infos);
    }

    /**
     * Appends, then redraws the whole list with notifyDataSetChanged rather than a single-item
     * insert notification.
     */
    public void addNotifyChanged(LogisticsDataBean2.BussDataBean.DataBean info){
        mLogisticsInfos.add(info);
        notifyDataSetChanged();
    }

    public void addAllNotifyChanged(List<LogisticsDataBean2.BussDataBean.DataBean> infos){
        mLogisticsInfos.addAll(infos);
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, not a copy.
     */
    public List<LogisticsDataBean2.BussDataBean.DataBean> getDatas(){
        return mLogisticsInfos;
    }

    @Override
    public int getItemCount() {

        return mLogisticsInfos.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_top_line)
        View viewTopLine;
        @BindView(R.id.view_circular_gray)
        View viewCircularGray;
        @BindView(R.id.iv_red_circular)
        ImageView ivRedCircular;
        @BindView(R.id.view_bottom_line)
        View viewBottomLine;
        @BindView(R.id.tv_logistics_time)
        TextView tvLogisticsTime;
        @BindView(R.id.tv_logistics_content)
        TextView tvLogisticsContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }

    /**
     * Empties the list and drops both references. After this no other adapter method may run,
     * because each one uses the now-null fields.
     */
    public void release(){
        mLogisticsInfos.clear();
        mLogisticsInfos = null;
        mContext.clear();
        mContext = null;
    }
}
