/*
 * Lists report reasons, each row showing its text and a tick icon. A row tap passes the row's
 * current position to the listener. The adapter never changes the beans itself: the listener has
 * to update the check flags and then notify the adapter.
 */
package com.solravo.gagaliang.show_off.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solravo.gagaliang.R;
import com.solravo.gagaliang.show_off.ReportBean;

import java.util.List;

/**
 * The report reasons as single-choice rows; a tap reports the row's position.
 */
public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private Context mContext;
    /**
     * The caller's list is kept as given, so later changes to it appear only after a notify call.
     */
    private List<ReportBean> mList;
    private OnItemClickListener listener;

    public ReportAdapter(Context context, List<ReportBean> list) {
        mContext = context;
        mList = list;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with false gives the row the parent's layout params without attaching it;
        // the RecyclerView attaches it itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.activity_report_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ReportBean bean = mList.get(position);
        holder.tvContent.setText(bean.getContent());
        holder.ivCheck.setImageResource(bean.isCheck() ? R.drawable.mine_md_cb_s : R.drawable.mine_md_cb_n);
        // The listener is read at click time, so it can be set after rows are bound. While it is
        // null, taps do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at click time rather than captured at bind, so moved rows
                // report where they are now. A holder already removed reports NO_POSITION (-1).
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent;
        ImageView ivCheck;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
            ivCheck = itemView.findViewById(R.id.iv_check);
        }
    }
}
