/*
 * Shows phone models, each as a name with an image loaded through GlideManager. Each row is built
 * from the same ClassifyPhoneBandDataBean.BussDataBean items the category adapter uses. Each row
 * tags itself with its position, and the adapter, acting as the click listener for every row,
 * passes that position to the registered OnItemClickListener.
 */
package com.solravo.gagaliang.classify.adapter;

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
import com.solravo.gagaliang.listener.OnItemClickListener;
import com.solravo.gagaliang.utils.GlideManager;

import java.util.List;

public class ClassifyPhoneListAdapter extends RecyclerView.Adapter<ClassifyPhoneListAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * Held by reference. A null list gives zero rows, and the caller has to notify the adapter
     * after changing the list.
     */
    private List<ClassifyPhoneBandDataBean.BussDataBean> beanList;
    private OnItemClickListener mOnItemClickListener = null;
    private Context context;

    public ClassifyPhoneListAdapter(List<ClassifyPhoneBandDataBean.BussDataBean> beanList, Context context) {
        this.beanList = beanList;
        this.context = context;
    }

    @NonNull
    @Override
    public ClassifyPhoneListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_classify_phone_detail, parent, false);
        ClassifyPhoneListAdapter.ViewHolder holder = new ClassifyPhoneListAdapter.ViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ClassifyPhoneListAdapter.ViewHolder holder, int position) {
        // Reset on every bind so a recycled row reports its current position when clicked.
        holder.itemView.setTag(position);
        ClassifyPhoneBandDataBean.BussDataBean bussDataBean = beanList.get(position);
        String phoneName = bussDataBean.getCategoryName();
        String phoneImg = bussDataBean.getImageUrl();
        holder.tvPhoneName.setText(phoneName);
        GlideManager.loadUrl(phoneImg, holder.ivPhoneImg);
    }


    @Override
    public int getItemCount() {
        return beanList != null ? beanList.size() : 0;
    }

    @Override
    public void onClick(View view) {
        // Clicks are dropped until a listener has been set.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mOnItemClickListener = itemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_phoneImg)
        ImageView ivPhoneImg;
        @BindView(R.id.tv_phoneName)
        TextView tvPhoneName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
