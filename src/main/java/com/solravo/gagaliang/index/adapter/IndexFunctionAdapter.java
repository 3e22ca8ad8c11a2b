/*
 * Shows category entries as cells with a name and an image, and passes clicks to a listener the
 * owner sets. The click handler is attached once per holder and checks for that listener at click
 * time, so the listener may be set before or after the list is shown. The clicked view carries its
 * position as a tag, which the owner can use with getDatas to find the entry. release nulls the
 * list, the context and the listener, which ends the adapter's use.
 */
package com.solravo.gagaliang.index.adapter;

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
import com.solravo.gagaliang.classify.bean.response.ClassifyPhoneBandDataBean;
import com.solravo.gagaliang.utils.GlideManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class IndexFunctionAdapter extends RecyclerView.Adapter<IndexFunctionAdapter.ViewHolder> {

    private WeakReference<Context> mContext;

    /**
     * Live backing list returned by getDatas; add and addAll change it without notifying the
     * adapter.
     */
    private List<ClassifyPhoneBandDataBean.BussDataBean> mBussDataBeans;

    private View.OnClickListener onFunctionClickListener;

    public IndexFunctionAdapter(Context context) {
        mContext = new WeakReference<Context>(context);
        mBussDataBeans = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext.get()).inflate(R.layout.index_item_function, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, clicks are ignored.
                if (onFunctionClickListener != null) {
                    onFunctionClickListener.onClick(view);
                }
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvTitle.setText(mBussDataBeans.get(position).getCategoryName());
        // banner_da is shown both while the image loads and when the load fails.
        GlideManager.loadUrl(mBussDataBeans.get(position).getImageUrl(), holder.ivImage, R.drawable.banner_da, R.drawable.banner_da);
        // The outside click listener reads this position tag from the clicked view.
        holder.itemView.setTag(position);
    }

    public void add(ClassifyPhoneBandDataBean.BussDataBean bean) {
        mBussDataBeans.add(bean);
    }

    public void addAll(List<ClassifyPhoneBandDataBean.BussDataBean> list) {
        mBussDataBeans.addAll(list);
    }

    public void addNotifyChanged(ClassifyPhoneBandDataBean.BussDataBean bean) {
        mBussDataBeans.add(bean);
        notifyDataSetChanged();
    }

    public void addAllNotifyChanged(List<ClassifyPhoneBandDataBean.BussDataBean> list) {
        mBussDataBeans.addAll(list);
        notifyDataSetChanged();
    }

    public List<ClassifyPhoneBandDataBean.BussDataBean> getDatas() {
        return mBussDataBeans;
    }

    @Override
    public int getItemCount() {
        return mBussDataBeans.size();
    }

    public void setOnFunctionClickListener(View.OnClickListener onFunctionClickListener) {
        this.onFunctionClickListener = onFunctionClickListener;
    }

    /**
     * Fields are filled by ButterKnife.bind through the matching binding class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void release() {
        mBussDataBeans.clear();
        mBussDataBeans = null;
        mContext.clear();
        mContext = null;
        onFunctionClickListener = null;
    }
}
