/*
 * Shows a list of category names in which one row, chosen by currentPosition, is drawn highlighted
 * with dark text on white. Every other row gets gray text on a light gray background. A row click
 * sends its tagged position to the OnItemClickListener, but the adapter does not move the
 * highlight itself. The caller must call setThisPosition and then have the rows rebound before the
 * new highlight appears.
 */
package com.solravo.gagaliang.classify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solravo.gagaliang.R;
import com.solravo.gagaliang.classify.bean.response.ClassifyPhoneBandDataBean;
import com.solravo.gagaliang.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ClassifyPhoneBandAdapter extends RecyclerView.Adapter<ClassifyPhoneBandAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * The empty list is replaced by the constructor argument, which may be null; getItemCount then
     * reports zero.
     */
    private List<ClassifyPhoneBandDataBean.BussDataBean> beanList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener = null;
    private Context context;
    /**
     * Index of the highlighted row, starting at the first row. It is never range-checked, so an
     * index past the end highlights no row.
     */
    private int currentPosition = 0;
    private int whichPage = 0;

    public ClassifyPhoneBandAdapter(List<ClassifyPhoneBandDataBean.BussDataBean> beanList, Context context) {
        this.beanList = beanList;
        this.context = context;
    }

    @NonNull
    @Override
    public ClassifyPhoneBandAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_classify_phone_type, parent, false);
        ClassifyPhoneBandAdapter.ViewHolder holder = new ClassifyPhoneBandAdapter.ViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ClassifyPhoneBandAdapter.ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        String text = beanList.get(position).getCategoryName();
        holder.tvPhoneType.setText(text);
        // Both branches set the text and background colors. A recycled holder would otherwise keep
        // the highlight from the row it showed before.
        if(position == getthisPosition()){
            holder.tvPhoneType.setTextColor(context.getResources().getColor(R.color.black_gray));
            holder.rlType.setBackgroundColor(context.getResources().getColor(R.color.white));
        }else{
            holder.tvPhoneType.setTextColor(context.getResources().getColor(R.color.gray_99));
            holder.rlType.setBackgroundColor(context.getResources().getColor(R.color.gray_f6));
        }
    }


    @Override
    public int getItemCount() {
        return beanList != null ? beanList.size() : 0;
    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mOnItemClickListener = itemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_phone_type)
        TextView tvPhoneType;
        @BindView(R.id.rl_type)
        RelativeLayout rlType;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public int getthisPosition() {
        return currentPosition;
    }

    /**
     * Only stores the index. Rows already on screen keep their old colors until they are rebound.
     */
    public void setThisPosition(int position) {
        this.currentPosition = position;
    }
}
