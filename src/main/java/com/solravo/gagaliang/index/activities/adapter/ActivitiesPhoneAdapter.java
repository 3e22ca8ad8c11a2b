/*
 * Shows an activity's products as cards with cover image, title, price and comma-joined labels,
 * plus a sold-out overlay driven by the product's sale flag. onBindViewHolder stores each card's
 * position as a tag on the card and on its shopping button, and the click listeners, made once per
 * holder, read that tag back to find the product. Tapping the card opens the product detail
 * screen. Tapping the button opens a one-unit purchase dialog only when the flag is "y", and
 * confirming goes straight to order confirmation. Callers fill the list through the add methods
 * and must not use the adapter after release.
 */
package com.solravo.gagaliang.index.activities.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solravo.gagaliang.R;
import com.solravo.gagaliang.dialog.PurchaseDialog;
import com.solravo.gagaliang.index.bean.IndexActivityPageDataBean;
import com.solravo.gagaliang.index.details.commodity.CommodityDetailsActivity;
import com.solravo.gagaliang.mine.order.ConfirmOrderActivity;
import com.solravo.gagaliang.utils.GlideManager;
import com.solravo.gagaliang.utils.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Describe:
 * 首页活动数据
 **/

public class ActivitiesPhoneAdapter extends RecyclerView.Adapter<ActivitiesPhoneAdapter.ViewHolder> {

    /**
     * Held weakly so the adapter does not keep the screen's context reachable; every use goes
     * through get().
     */
    private WeakReference<Context> mContext;

    /**
     * Backing list for every position. getDatas hands it out directly, and add and addAll change
     * it without notifying, so callers using those must notify the adapter themselves.
     */
    private List<IndexActivityPageDataBean.IndexActivityInfo.ActivityProductsBean.ProductDTOBean> mProductsBeans;

    public ActivitiesPhoneAdapter(Context context) {
        mContext = new WeakReference<Context>(context);
        mProductsBeans = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext.get()).inflate(R.layout.index_activities_item_activities, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        //首页是显示不要
        viewHolder.tvSysInfo.setVisibility(View.GONE);
        viewHolder.tvSysChargeCount.setVisibility(View.GONE);
        // The color string is in ARGB form, so the card gets a translucent black cover whenever
        // the sold-out view is shown.
        viewHolder.llSoldOutView.setBackgroundColor(Color.parseColor("#30000000"));

        // Listeners are attached once per holder rather than on every bind, so they find the
        // product through the position tag instead of capturing a bean.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is the position written in onBindViewHolder, so a card only resolves a
                // product after it has been bound.
                final int position = (int) view.getTag();
                //查看详情
                final IndexActivityPageDataBean.IndexActivityInfo.ActivityProductsBean.ProductDTOBean bean = mProductsBeans.get(position);
                CommodityDetailsActivity.goToCommodityDetails(mContext.get(), bean.getId());
            }
        });

        viewHolder.btnShopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (int)view.getTag();
                final IndexActivityPageDataBean.IndexActivityInfo.ActivityProductsBean.ProductDTOBean bean = mProductsBeans.get(position);
                // Only the value "y" opens the dialog; every other value shows the sold-out toast
                // instead.
                if (bean.getIsSale().equals("y")){
                    // The dialog is fixed at a count of one with its count picker hidden, and the
                    // price is passed as text.
                    new PurchaseDialog.Builder(mContext.get()).setCountNum(1).setImgUrl(bean.getCoverImageUrl()).setTitle(bean.getProductName()).setShowSetNumView(false).setMoney(bean.getSalePrice() + "").setPositiveClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The positive button's tag is a string array whose first entry is the
                            // chosen count, parsed here as an int.
                            final String[] str = (String[]) view.getTag();
                            final int countNumber =  Integer.valueOf(str[0]);
                            //直接跳转订单确认页面
                            ConfirmOrderActivity.goToConfirmOrder(mContext.get(), countNumber, bean.getId());
                        }
                    }).create().show();
                }else{
                    ToastUtil.showLongToast(R.string.index_activities_sold_out_tip);
                }
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        IndexActivityPageDataBean.IndexActivityInfo.ActivityProductsBean.ProductDTOBean bean = mProductsBeans.get(position);

        holder.tvMoney.setText(mContext.get().getString(R.string.index_parts_money, bean.getSalePrice() + ""));

        String title = bean.getProductName();

        String imageUrl = bean.getCoverImageUrl();
        int salePrice = bean.getSalePrice();
        String labels = "";
        // Each label is added with a leading comma, and the first comma is stripped afterwards:
        // ["A","B"] becomes ",A,B" and then "A,B". An empty list leaves an empty string.
        for (String label : bean.getLabelList()) {
            labels += ","+label;
        }
        if (labels.startsWith(",")){
            labels = labels.substring(1);
        }
        holder.tvFactoryTime.setText(labels);
        GlideManager.loadUrl(imageUrl, holder.ivPhoneImg);
        holder.tvTitle.setText(title);
        holder.tvMoney.setText(mContext.get().getString(R.string.index_parts_money, salePrice + ""));
        // "n" and "s" both show the sold-out views and disable the card's click. Any other value
        // hides them and re-enables the card, which resets holders recycled from sold-out items.
        if (bean.getIsSale().equals("n")){
            holder.llSoldOut.setVisibility(View.VISIBLE);
            holder.itemView.setEnabled(false);
            holder.llSoldOutView.setVisibility(View.VISIBLE);
            holder.llSoldOutView.setAlpha(0.85f);
        } else if (bean.getIsSale().equals("s")){
            holder.llSoldOut.setVisibility(View.VISIBLE);
            holder.itemView.setEnabled(false);
            holder.llSoldOutView.setVisibility(View.VISIBLE);
            holder.llSoldOutView.setAlpha(0.85f);
        } else {
            holder.llSoldOut.setVisibility(View.GONE);
            holder.itemView.setEnabled(true);
            holder.llSoldOutView.setVisibility(View.GONE);
        }
        // Tags are rewritten on every bind because recycled holders still carry the previous
        // position.
        holder.itemView.setTag(position);
        holder.btnShopping.setTag(position);
    }


    public void add(IndexActivityPageDataBean.IndexActivityInfo.ActivityProductsBean.ProductDTOBean bean) {
        mProductsBeans.add(bean);
    }

    public void addAll(List<IndexActivityPageDataBean.IndexActivityInfo.ActivityProductsBean.ProductDTOBean> list) {
        mProductsBeans.addAll(list);
    }

    /**
     * Appends, then reports a full data-set change, so every visible card is rebound.
     */
    public void addNotifyChanged(IndexActivityPageDataBean.IndexActivityInfo.ActivityProductsBean.ProductDTOBean bean) {
        mProductsBeans.add(bean);
        notifyDataSetChanged();
    }

    public void addAllNotifyChanged(List<IndexActivityPageDataBean.IndexActivityInfo.ActivityProductsBean.ProductDTOBean> list) {
        mProductsBeans.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mProductsBeans.size();
    }


    /**
     * Clears and nulls the list and the context. After this, any bind, count or add call fails on
     * the null fields, so this belongs at the end of the owner's lifecycle.
     */
    public void release() {
        mProductsBeans.clear();
        mProductsBeans = null;
        mContext.clear();
        mContext = null;
    }

    public List<IndexActivityPageDataBean.IndexActivityInfo.ActivityProductsBean.ProductDTOBean> getDatas() {
        return mProductsBeans;
    }

    /**
     * Looks up each child view by id once, when the holder is made, so later binds reuse the
     * references.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivPhoneImg;

        TextView tvFactoryTime;

        TextView tvTitle;

        TextView tvSysInfo;

        TextView tvSysChargeCount;

        TextView tvMoney;

        RelativeLayout rlContent;

        Button btnShopping;

        /**
         * llSoldOutView gets the translucent background and the 0.85 alpha, while llSoldOut is
         * only shown or hidden; onBindViewHolder always toggles the two together.
         */
        LinearLayout llSoldOutView;
        LinearLayout llSoldOut;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ivPhoneImg = itemView.findViewById(R.id.iv_phone_img);
            tvFactoryTime = itemView.findViewById(R.id.tv_factory_time);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvSysInfo = itemView.findViewById(R.id.tv_sys_info);
            tvSysChargeCount = itemView.findViewById(R.id.tv_sys_charge_count);
            tvMoney = itemView.findViewById(R.id.tv_money);
            btnShopping = itemView.findViewById(R.id.btn_shopping);
            rlContent = itemView.findViewById(R.id.rl_content);
            llSoldOut = itemView.findViewById(R.id.ll_sold_out);
            llSoldOutView = itemView.findViewById(R.id.ll_sold_out_view);

        }
    }

  private void getActivitiesInfo(){

  }
}
