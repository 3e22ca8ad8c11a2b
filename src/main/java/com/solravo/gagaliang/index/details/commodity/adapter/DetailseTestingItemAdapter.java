/*
 * Shows quality-check results as a single list in which each group header row is followed by that
 * group's items. A CheckItemsBean with isTitle set is a header, and any other bean is a pass/fail
 * item. Data arrives either as flat beans through addAllNotifyChanged or as keyed groups through
 * addAllNotifyChangeds. Both paths run groupingSortingData, which rebuilds mCheckItemsBeans as
 * header, items, header, items, keeping groups in the order they were first seen. add and addAll
 * only append and leave regrouping and notifying to the caller.
 */
package com.solravo.gagaliang.index.details.commodity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solravo.gagaliang.R;
import com.solravo.gagaliang.classify.bean.response.CheckItemsBean;
import com.solravo.gagaliang.classify.bean.response.ClassifyPhoneListDataBean;
import com.solravo.gagaliang.utils.StringUtilis;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class DetailseTestingItemAdapter extends RecyclerView.Adapter<DetailseTestingItemAdapter.ViewHolder> {

    /**
     * A weak reference, so the adapter does not keep the Context reachable on its own;
     * onCreateViewHolder inflates with whatever get() returns.
     */
    private WeakReference<Context> mContext;
    private List<CheckItemsBean> mCheckItemsBeans = new ArrayList<>();

    /**
     * Grouped source data; groupingSortingData reads it only while mCheckItemsBeans is empty.
     */
    private List<ClassifyPhoneListDataBean.BussDataBean.QualityInspectionDTOBean.CheckItemGroupsBean> mCheckItemsGrounpBeans = new ArrayList<>();


    public DetailseTestingItemAdapter(Context context) {
        mContext = new WeakReference<>(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext.get()).inflate(R.layout.details_item_testing, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CheckItemsBean commentDatasBean = mCheckItemsBeans.get(position);
        // A header row with an empty type name is hidden entirely, and the item area is hidden on
        // every header row.
        if (commentDatasBean.isTitle()) {
            if (StringUtilis.isEmpty(commentDatasBean.getItemTypeName())) {
                holder.title.setVisibility(View.GONE);
            } else {
                holder.title.setVisibility(View.VISIBLE);
            }
            holder.llContent.setVisibility(View.GONE);
            holder.title.setText(commentDatasBean.getItemTypeName());
        } else {
            holder.title.setVisibility(View.GONE);
            holder.llContent.setVisibility(View.VISIBLE);
            holder.tvContent.setText(commentDatasBean.getItemName());
            // Only the result "n" shows the fail icon; every other value, null included, shows the
            // pass icon.
            if ("n".equals(commentDatasBean.getResult()))
                holder.ivTestingType.setImageResource(R.drawable.home_pd_certificate_fail);
            else
                holder.ivTestingType.setImageResource(R.drawable.home_pd_certificate_pass);
        }
    }

    /**
     * Appends without regrouping or notifying, so the caller must call notifyDataSetChanged.
     */
    public void add(CheckItemsBean data) {
        mCheckItemsBeans.add(data);
    }

    public void addAll(List<CheckItemsBean> datas) {
        mCheckItemsBeans.addAll(datas);
    }

    /**
     * Appends to the end without regrouping, so the new item lands after the last group, not under
     * its header.
     */
    public void addNotifyChanged(CheckItemsBean data) {
        mCheckItemsBeans.add(data);
        notifyDataSetChanged();
    }

    /**
     * A null list is ignored. Otherwise the whole list, earlier rows included, is regrouped before
     * the refresh.
     */
    public void addAllNotifyChanged(List<CheckItemsBean> datas) {
        if (datas == null) return;
        mCheckItemsBeans.addAll(datas);
        groupingSortingData();
        notifyDataSetChanged();
    }

    /**
     * Grouped data only becomes rows while mCheckItemsBeans is empty; once rows exist,
     * groupingSortingData takes the flat branch and regroups the existing rows by type name.
     */
    public void addAllNotifyChangeds(List<ClassifyPhoneListDataBean.BussDataBean.QualityInspectionDTOBean.CheckItemGroupsBean> datas) {
        if (datas == null) return;
        mCheckItemsGrounpBeans.addAll(datas);
        groupingSortingData();
        notifyDataSetChanged();
    }

    /**
     * Example: items A (type X), B (type Y), C (type X) become [header X, A, C, header Y, B]. The
     * LinkedHashMap keeps X before Y because X was seen first.
     */
    private void groupingSortingData() {
        if (mCheckItemsBeans.size() > 0) {
            LinkedHashMap<String, List<CheckItemsBean>> groupKey = new LinkedHashMap<>();
            List<CheckItemsBean> titleDatas = new ArrayList<>();
            for (CheckItemsBean item : mCheckItemsBeans) {
                // Existing headers are dropped and rebuilt, so running this again gives the same
                // layout with no duplicate headers.
                if (item.isTitle()) continue;
                if (!groupKey.containsKey(item.getItemTypeName())) {
                    groupKey.put(item.getItemTypeName(), new ArrayList<CheckItemsBean>());
                    CheckItemsBean title = new CheckItemsBean();
                    title.setItemTypeName(item.getItemTypeName()); //key
                    title.setTitle(true);
                    titleDatas.add(title);
                }
                groupKey.get(item.getItemTypeName()).add(item);
            }
            // The list is cleared only after every item has been copied into groupKey, so none are
            // lost.
            mCheckItemsBeans.clear();
            for (CheckItemsBean title : titleDatas) {
                mCheckItemsBeans.add(title);
                mCheckItemsBeans.addAll(groupKey.get(title.getItemTypeName()));
            }
            titleDatas.clear();
            groupKey.clear();
        } else if (mCheckItemsGrounpBeans.size() > 0) {
            LinkedHashMap<String, List<CheckItemsBean>> groupKey = new LinkedHashMap<>();
            List<CheckItemsBean> titleDatas = new ArrayList<>();
            for (ClassifyPhoneListDataBean.BussDataBean.QualityInspectionDTOBean.CheckItemGroupsBean item : mCheckItemsGrounpBeans) {
                // A header is created inside the inner loop, so a group with no values adds no
                // header. Groups that share a key are merged under one header.
                for (CheckItemsBean group : item.getValues()) {
                    if (!groupKey.containsKey(item.getKey())) {
                        groupKey.put(item.getKey(), new ArrayList<CheckItemsBean>());
                        CheckItemsBean title = new CheckItemsBean();
                        title.setItemTypeName(item.getKey()); //key
                        title.setTitle(true);
                        titleDatas.add(title);
                    }
                    groupKey.get(item.getKey()).add(group);
                }
            }
            mCheckItemsBeans.clear();
            for (CheckItemsBean title : titleDatas) {
                mCheckItemsBeans.add(title);
                mCheckItemsBeans.addAll(groupKey.get(title.getItemTypeName()));
            }
            titleDatas.clear();
            groupKey.clear();
        }
    }

    @Override
    public int getItemCount() {
        return mCheckItemsBeans.size();
    }

    /**
     * Returns the live backing list, so changes made through it skip regrouping and notification.
     */
    public List<CheckItemsBean> getDatas() {
        return mCheckItemsBeans;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        LinearLayout llContent;
        TextView tvContent;
        ImageView ivTestingType;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            llContent = itemView.findViewById(R.id.ll_content);
            tvContent = itemView.findViewById(R.id.tv_content);
            ivTestingType = itemView.findViewById(R.id.iv_testing_type);
        }
    }


    /**
     * Call only when the adapter is finished: afterwards the list and the context reference are
     * null, so any later count, bind or add call would dereference null.
     */
    public void release() {
        mCheckItemsBeans.clear();
        mCheckItemsBeans = null;
        mContext.clear();
        mContext = null;
    }
}
