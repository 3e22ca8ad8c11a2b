/*
 * Shows product configuration as one row per group: the constructor flattens the config groups
 * into an ordered title list and a map from group key to [name, description] pairs. Each bound row
 * looks up its group's pairs by its title and hands them to TabLayoutUtils to fill a table. The
 * row count comes from the title list alone, and each bound title is used as the key into the map.
 */
package com.solravo.gagaliang.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solravo.gagaliang.R;
import com.solravo.gagaliang.classify.bean.response.ClassifyPhoneListDataBean;
import com.solravo.gagaliang.view.utils.TabLayoutUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Description: 商品详情 配置信息列表 适配器
 */
public class DetailseConfigItemAdapter extends RecyclerView.Adapter<DetailseConfigItemAdapter.ViewHolder> {

    /**
     * Held weakly so the adapter does not keep the Context alive; get() returns null once the
     * Context has been collected.
     */
    private WeakReference<Context> mContext;
    // key 组名 values 当前项目配置列表 数组 第一个值 name 第二个 desc
    private LinkedHashMap<String, List<String[]>> mConfigDatas = new LinkedHashMap<>();

    /**
     * Group keys in the order of mConfigGroups; this list drives getItemCount and supplies the key
     * each row reads from mConfigDatas.
     */
    private List<String> titles = new ArrayList<>();

    private List<ClassifyPhoneListDataBean.BussDataBean.ConfigGroups> mConfigGroups;

    public DetailseConfigItemAdapter(Context context,
                               List<ClassifyPhoneListDataBean.BussDataBean.ConfigGroups> mConfigGroups) {
        mContext = new WeakReference<>(context);
        this.mConfigGroups = mConfigGroups;
        analysisData();
    }

    /**
     * 此处要先解析数据格式 ，
     */
    private void analysisData() {
        // Null groups leave both collections empty, so the list shows no rows.
        if (mConfigGroups == null){
            return;
        }
        // Clearing first makes a repeated call rebuild the data instead of appending to it.
        titles.clear();
        mConfigDatas.clear();
        for (ClassifyPhoneListDataBean.BussDataBean.ConfigGroups groups :mConfigGroups) {
            titles.add(groups.getKey());
            // Example: one group with key "Screen" and two values gives titles ["Screen"] and the
            // entry "Screen" -> [[name1, desc1], [name2, desc2]]; a repeated key adds a second
            // title, but put replaces the earlier list, so both rows show the later group's
            // values.
            mConfigDatas.put(groups.getKey(), new ArrayList<String[]>());
            for (ClassifyPhoneListDataBean.BussDataBean.ConfigGroups.ValuesBean bean : groups.getValues()) {
                // 第一个值 name 第二个 desc
                mConfigDatas.get(groups.getKey()).add(new String[]{bean.getConfigurationName(),bean.getDescription()});
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext.get()).inflate(R.layout.details_item_details_config,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.title.setText(titles.get(position));
        // The dimension is read as a pixel offset, an int truncated from the resource value, and
        // passed on to the table-row helper.
        TabLayoutUtils.setShowDetailsProductConfigTableRow(holder.tablContent,mConfigDatas.get(titles.get(position)),
                mContext.get().getResources().getDimensionPixelOffset(R.dimen.x134));
    }

    /**
     * add and addAll only grow the title list without redrawing, while the NotifyChanged variants
     * also refresh every row; the map lookup in onBindViewHolder returns null for a title that is
     * not a group key.
     */
    public void add(String string) {
        titles.add(string);
    }

    public void addAll(List<String> datas){
        titles.addAll(datas);
    }

    public void addNotifyChanged(String string) {
        titles.add(string);
        notifyDataSetChanged();
    }

    public void addAllNotifyChanged(List<String> datas){
        titles.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    /**
     * After this the adapter has neither titles nor a Context, so it is expected to be the last
     * call made on it.
     */
    public void release(){
        titles.clear();
        titles = null;
        mContext.clear();
        mContext = null;
    }


    /**
     * Caches the group title view and the table that TabLayoutUtils fills for each row.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        TextView title;
        TableLayout tablContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            tablContent = itemView.findViewById(R.id.tabl_content);
        }
    }

}
