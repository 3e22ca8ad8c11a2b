/*
 * Lays out a flat list of CheckItemsBean name/value pairs as a grid of rows, each showing up to
 * three items side by side. getItemCount works out the number of rows and stores it in count.
 * onBindViewHolder reads that stored count to spot the last row and hide the columns it has no
 * item for. Row i shows items 3i, 3i+1 and 3i+2 through onDataInto.
 */
package com.solravo.gagaliang.index.details.commodity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solravo.gagaliang.R;
import com.solravo.gagaliang.classify.bean.response.CheckItemsBean;

import java.util.List;

public class BaseParamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CheckItemsBean> itemsBeanList;
    private LayoutInflater inflater;
    /**
     * Row count stored by getItemCount; it stays 0 until RecyclerView first asks for the count,
     * and binding compares against it.
     */
    private int count;

    public BaseParamAdapter(Context context, List<CheckItemsBean> itemsBeanList) {
        this.itemsBeanList = itemsBeanList;
        this.inflater = LayoutInflater.from(context);
    }

    //找到布局
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        MyViewHolder viewHolder = new MyViewHolder(inflater.inflate(R.layout.item_details_product_config, viewGroup, false));
        return viewHolder;
    }

    //绑定
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        MyViewHolder holder = (MyViewHolder) viewHolder;

        // Example: 8 items gives count 3 and 8 % 3 == 2, so the last row (i = 2) shows items 6 and
        // 7 and hides the right column.
        if (itemsBeanList.size() % 3 == 2 && count -1 == i) {
            //最后一行只有两项数据 前两项展示 最后一项隐藏
            holder.llCenter.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the empty column's space, so the shown columns keep
            // the same widths as in full rows.
            holder.llRight.setVisibility(View.INVISIBLE);
            onDataInto(holder.tvLeftTitle,holder.tvLeftContent,i * 3);
            onDataInto(holder.tvCenterTitle,holder.tvCenterContent,i * 3 + 1);
        } else if (itemsBeanList.size() % 3 == 1 && count -1 == i) {
            //最后一行只有一项数据 第一项展示 后面两项隐藏
            holder.llCenter.setVisibility(View.INVISIBLE);
            holder.llRight.setVisibility(View.INVISIBLE);
            // Example: 7 items gives count 3 and 7 % 3 == 1, so row 2 shows only item 6.
            onDataInto(holder.tvLeftTitle,holder.tvLeftContent,i * 3);
        } else {
            //三项数据全部展示
            holder.llCenter.setVisibility(View.VISIBLE);
            // Both columns are set back to VISIBLE because a recycled holder may come from a last
            // row where they were hidden.
            holder.llRight.setVisibility(View.VISIBLE);
            onDataInto(holder.tvLeftTitle,holder.tvLeftContent,i * 3);
            onDataInto(holder.tvCenterTitle,holder.tvCenterContent,i * 3 + 1);
            onDataInto(holder.tvRightTitle,holder.tvRightContent,i * 3 + 2);
        }
    }

    /**
     * i here is the item index, not the row index; callers pass row * 3 plus the column offset.
     */
    private void onDataInto(TextView tvTitle, TextView tvContent, int i) {
        CheckItemsBean checkItemsBean = itemsBeanList.get(i);
        tvTitle.setText(checkItemsBean.getItemName());
        tvContent.setText(checkItemsBean.getValue());
    }

    //获取条目数
    @Override
    public int getItemCount() {
        // Ceiling division: 7 items gives 7 / 3 + 1 = 3 rows, 9 items gives 3 rows, and an empty
        // list gives 0.
        count = itemsBeanList.size() % 3 == 0 ? (itemsBeanList.size() / 3) : (itemsBeanList.size()/ 3 + 1);
        return count;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llLeft,llCenter,llRight;
        TextView tvLeftTitle,tvCenterTitle,tvRightTitle;
        TextView tvLeftContent,tvCenterContent,tvRightContent;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            llLeft = itemView.findViewById(R.id.llLeft);
            llCenter = itemView.findViewById(R.id.llCenter);
            llRight = itemView.findViewById(R.id.llRight);

            tvLeftTitle = itemView.findViewById(R.id.tvLeftTitle);
            tvCenterTitle = itemView.findViewById(R.id.tvCenterTitle);
            tvRightTitle = itemView.findViewById(R.id.tvRightTitle);

            tvLeftContent = itemView.findViewById(R.id.tvLeftContent);
            tvCenterContent = itemView.findViewById(R.id.tvCenterContent);
            tvRightContent = itemView.findViewById(R.id.tvRightContent);
        }
    }

}
