/*
 * Shows collected products as fixed-height cards in a RecyclerView: image, title, sale price,
 * struck-through old price and up to three label tags. The items live in one list that the add
 * methods fill; onBindViewHolder reads it by position. Each row stores its position in a tag, and
 * the click listener uses that tag to open the product details when the item is on sale, or to
 * show a toast otherwise. After release, the list and context are gone and the adapter can no
 * longer bind or count rows.
 */
package com.solravo.gagaliang.mine.collection.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solravo.gagaliang.R;
import com.solravo.gagaliang.index.details.commodity.CommodityDetailsActivity;
import com.solravo.gagaliang.mine.collection.bean.CollectionDataBean;
import com.solravo.gagaliang.utils.GlideManager;
import com.solravo.gagaliang.utils.StringUtilis;
import com.solravo.gagaliang.utils.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CollectionListAdapter extends RecyclerView.Adapter<CollectionListAdapter.ViewHolder> {

    /**
     * Held through a WeakReference so the adapter alone does not keep the context reachable.
     */
    private WeakReference<Context> mContext;

    /**
     * Backing list for every position-based lookup; add and addAll change it without notifying, so
     * the caller must refresh the view afterwards.
     */
    private List<CollectionDataBean.CollectionInfo> mCollectionInfos = new ArrayList<>();

    public CollectionListAdapter(Context context) {
        mContext = new WeakReference<>(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating against the parent with attachToRoot false gives the row layout params from
        // the parent, which is why the next line can read and change them.
        View view = LayoutInflater.from(mContext.get()).inflate(R.layout.explore_item_explore, viewGroup, false);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Every row gets the same height from the y282 dimension, whatever the layout file
        // declares.
        params.height = mContext.get().getResources().getDimensionPixelOffset(R.dimen.y282);
        view.setLayoutParams(params);
        ViewHolder viewHolder = new ViewHolder(view);

        // ORing in the strike-through flag keeps the paint's existing flags such as antialiasing.
        viewHolder.tvMoneyOld.getPaint().setFlags(viewHolder.tvMoneyOld.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The count view is hidden for every row of this list.
        viewHolder.tvCount.setVisibility(View.GONE);
        // One listener is made per holder, not per bind, so it reads the position from the tag
        // instead of capturing it, because a recycled holder shows other positions later.
        viewHolder.rlView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is the Integer stored by onBindViewHolder and is unboxed here.
                int position = (int) view.getTag();

                //判断是否在售
                if(mCollectionInfos.get(position).isSale()){
                    CommodityDetailsActivity.goToCommodityDetails(mContext.get(), mCollectionInfos.get(position).getProductId());
                } else {
                    // Items that are not on sale only show a long toast and never open the details
                    // screen.
                    ToastUtil.showLongToast(com.solravo.gagaliang.R.string.collection_not_sale);
                }

            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Refreshed on every bind so the shared click listener sees this row's current position.
        viewHolder.rlView.setTag(i);

        CollectionDataBean.CollectionInfo collectionInfo = mCollectionInfos.get(i);

        GlideManager.loadUrl(collectionInfo.getCoverImage(), viewHolder.ivCommodityImg, com.solravo.gagaliang.R.drawable.banner_da, com.solravo.gagaliang.R.drawable.banner_da);
        viewHolder.tvCommodityTitle.setText(collectionInfo.getProductName());
        // Prices are concatenated to strings and then formatted through the index_parts_money
        // resource, so the number appears exactly as Java prints it.
        viewHolder.tvMoney.setText(mContext.get().getString(com.solravo.gagaliang.R.string.index_parts_money, "" + collectionInfo.getSalePrice()));
        viewHolder.tvMoneyOld.setText(mContext.get().getString(com.solravo.gagaliang.R.string.index_parts_money, "" + collectionInfo.getOldPrice()));

        // All three tags are reset first because holders are reused; otherwise an item with fewer
        // labels would keep the previous item's labels. INVISIBLE, rather than GONE, keeps their
        // space in the layout.
        viewHolder.tvCommodityInfo1.setVisibility(View.INVISIBLE);
        viewHolder.tvCommodityInfo2.setVisibility(View.INVISIBLE);
        viewHolder.tvCommodityInfo3.setVisibility(View.INVISIBLE);

        // The label list is used whenever it is non-null, even if it is empty; labelStr is read
        // only when the list is null.
        if(collectionInfo.getLabelList() != null){
            // Only the first three labels are shown and any further ones are ignored.
            if (collectionInfo.getLabelList().size() >= 1) {
                viewHolder.tvCommodityInfo1.setText(collectionInfo.getLabelList().get(0));
                viewHolder.tvCommodityInfo1.setVisibility(View.VISIBLE);
            }

            if (collectionInfo.getLabelList().size() >= 2) {
                viewHolder.tvCommodityInfo2.setText(collectionInfo.getLabelList().get(1));
                viewHolder.tvCommodityInfo2.setVisibility(View.VISIBLE);
            }

            if (collectionInfo.getLabelList().size() >= 3) {
                viewHolder.tvCommodityInfo3.setText(collectionInfo.getLabelList().get(2));
                viewHolder.tvCommodityInfo3.setVisibility(View.VISIBLE);
            }
        } else {
            String labelStr = collectionInfo.getLabelStr();

            // All double quotes are removed, so ["new","hot"] becomes [new,hot]; a null string
            // becomes empty and shows no labels.
            labelStr = labelStr == null ? "" : labelStr.replaceAll("\"", "");
            if(!StringUtilis.isEmpty(labelStr)){

                String[] labels = null;
                // Brackets are removed before splitting, so [new,hot] gives {"new","hot"}; spaces
                // after commas are kept, so "a, b" gives " b" as the second label.
                if(labelStr.startsWith("[") && labelStr.endsWith("]")){
                    labels = labelStr.substring(1, labelStr.length() - 1 ).split(",");
                } else {
                    labels = labelStr.split(",");
                }

                if(labels != null){
                    // Empty entries are skipped per slot: "a,,c" shows a and c with the middle tag
                    // left invisible, and String.split drops trailing empty parts.
                    if (labels.length >= 1 && !StringUtilis.isEmpty(labels[0])) {
                        viewHolder.tvCommodityInfo1.setText(labels[0]);
                        viewHolder.tvCommodityInfo1.setVisibility(View.VISIBLE);
                    }

                    if (labels.length >= 2 && !StringUtilis.isEmpty(labels[1])) {
                        viewHolder.tvCommodityInfo2.setText(labels[1]);
                        viewHolder.tvCommodityInfo2.setVisibility(View.VISIBLE);
                    }

                    if (labels.length >= 3 && !StringUtilis.isEmpty(labels[2])) {
                        viewHolder.tvCommodityInfo3.setText(labels[2]);
                        viewHolder.tvCommodityInfo3.setVisibility(View.VISIBLE);
                    }
                }
            }

        }
    }

    /**
     * 单条添加
     * @param collectionInfo
     */
    public void add(CollectionDataBean.CollectionInfo collectionInfo){
        // Does not notify, so the new row appears only after the caller triggers a refresh.
        mCollectionInfos.add(collectionInfo);
    }

    /**
     * 批量添加
     * @param collectionInfos
     */
    public void addAll(List<CollectionDataBean.CollectionInfo> collectionInfos){
        mCollectionInfos.addAll(collectionInfos);
    }

    /**
     * 单条添加
     * @param collectionInfo
     */
    public void addNotifyChanged(CollectionDataBean.CollectionInfo collectionInfo){
        mCollectionInfos.add(collectionInfo);
        // Redraws every row rather than inserting one, which is simpler but rebinds the whole
        // list.
        notifyDataSetChanged();
    }

    /**
     * 批量添加
     * @param collectionInfos
     */
    public void addAllNotifyChanged(List<CollectionDataBean.CollectionInfo> collectionInfos){
        mCollectionInfos.addAll(collectionInfos);
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, so changes made through it affect the adapter directly.
     */
    public List<CollectionDataBean.CollectionInfo> getDatas(){
        return mCollectionInfos;
    }

    @Override
    public int getItemCount() {
        return mCollectionInfos.size();
    }

    /**
     * Its fields are package-visible so the generated binding class can assign them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_commodity_img)
        ImageView ivCommodityImg;
        @BindView(R.id.tv_commodity_title)
        TextView tvCommodityTitle;
        //详细分类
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

        @BindView(R.id.rl_view)
        RelativeLayout rlView;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Runs the binding class's lookups, so every annotated view must exist in the inflated
            // row.
            ButterKnife.bind(this, itemView);
        }

    }


    /**
     * 资源释放
     */
    public void release(){
        // Call only after the adapter is detached: afterwards getItemCount and binding would
        // dereference the null list.
        mCollectionInfos.clear();
        mCollectionInfos = null;

        // Clearing the reference before dropping it means any copy of the WeakReference also
        // yields null.
        mContext.clear();
        mContext = null;
    }
}
