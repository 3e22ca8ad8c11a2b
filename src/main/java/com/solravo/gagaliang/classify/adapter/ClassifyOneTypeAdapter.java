/*
 * Shows product cards, each with a cover image, a name, a line of labels and a sale price, and
 * lets the user start a purchase from a card's button. Each holder stores its position as a tag on
 * both the card and the button. A card click passes that position to the registered
 * OnItemClickListener. A button click reads the position back to find the product, sends a
 * logged-out user to login, and otherwise opens a PurchaseDialog. That dialog's confirm click
 * passes the chosen count and the product id to ConfirmOrderActivity.
 */
package com.solravo.gagaliang.classify.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.solravo.gagaliang.R;
import com.solravo.gagaliang.classify.bean.response.ClassifyPhoneListDataBean;
import com.solravo.gagaliang.dialog.PurchaseDialog;
import com.solravo.gagaliang.launch.LaunchLoginActivity;
import com.solravo.gagaliang.listener.OnItemClickListener;
import com.solravo.gagaliang.mine.order.ConfirmOrderActivity;
import com.solravo.gagaliang.mine.utils.UserUtils;
import com.solravo.gagaliang.utils.GlideManager;

import java.util.List;

public class ClassifyOneTypeAdapter extends RecyclerView.Adapter<ClassifyOneTypeAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * The list is held by reference, so later changes the caller makes to it show up after a
     * notify call. A null list gives zero rows.
     */
    private List<ClassifyPhoneListDataBean.BussDataBean> mBeanList;
    private OnItemClickListener mOnItemClickListener = null;
    private Context context;

    public ClassifyOneTypeAdapter(List<ClassifyPhoneListDataBean.BussDataBean> mBeanList, Context context) {
        this.mBeanList = mBeanList;
        this.context = context;
    }

    @NonNull
    @Override
    public ClassifyOneTypeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.index_activities_item_activities, parent, false);
        ClassifyOneTypeAdapter.ViewHolder holder = new ClassifyOneTypeAdapter.ViewHolder(view);
        // The adapter itself handles every card's click. It depends on the position tag set in
        // onBindViewHolder.
        view.setOnClickListener(this);
        // The system info and charge count rows are hidden once, when the holder is created.
        // Binding never shows them again, so every card from this adapter lacks them.
        holder.tvSysInfo.setVisibility(View.GONE);
        holder.tvSysInfo.setVisibility(View.GONE);
        holder.tvSysChargeCount.setVisibility(View.GONE);
        holder.btnShopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The constructor's context is cast to Activity here, so the adapter needs an
                // Activity context.
                if (!UserUtils.isLogin((Activity) context)) {
                    LaunchLoginActivity.goToLanchLogin((Activity) context);
                } else {
                    // The position comes from the tag written at the last bind. It is therefore
                    // the row this card currently shows, even after recycling.
                    int pos = (int) view.getTag();
                    ClassifyPhoneListDataBean.BussDataBean bean = mBeanList.get(pos);

                    String activitiesType = bean.getProductType();
                    // Only type PHONE hides the quantity picker. Any other type, including null,
                    // lets the user choose a count; the dialog always starts at 1.
                    boolean isPhone = ("PHONE".equals(activitiesType));

                    new PurchaseDialog.Builder(context).setCountNum(1)
                            .setImgUrl(bean.getCoverImageUrl())
                            .setTitle(bean.getProductName())
                            .setShowSetNumView(!isPhone)
                            .setMoney(bean.getSalePrice() + "")
                            .setPositiveClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The confirm view's tag is read as a String array whose first
                                    // element is the count. Integer.valueOf throws a
                                    // NumberFormatException if that element is not a whole number.
                                    String numStr[] = (String[]) view.getTag();
                                    int num = Integer.valueOf(numStr[0]);
                                    ConfirmOrderActivity.goToConfirmOrder(context,
                                            num, bean.getId());
                                }
                            })
                            .create()
                            .show();
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ClassifyOneTypeAdapter.ViewHolder holder, int position) {
        // Both tags are rewritten on every bind, so a recycled card and its button report their
        // new position.
        holder.itemView.setTag(position);
        holder.btnShopping.setTag(position);
        ClassifyPhoneListDataBean.BussDataBean bean = mBeanList.get(position);

        Gson gson = new Gson();
        String title = bean.getProductName();
        String imgUrl = bean.getCoverImageUrl();

        List<String> labelList = bean.getLabelList();
        String labels = "";
        // Joins the labels with commas. For ["5G", "128G"] the loop builds ",5G,128G", and
        // removing the leading comma gives "5G,128G". An empty list leaves "" and nothing is
        // removed.
        for (String label : labelList
        ) {
            labels = labels + "," + label;
        }
        if (labels.startsWith(",")) {
            labels = labels.substring(1);
        }
        int sellingPrice = bean.getSalePrice();
        String type = bean.getProductType();
        // For FITTING products the label row is INVISIBLE, so its space stays and the card layout
        // does not shift. The else branch must set VISIBLE again because a holder that showed a
        // FITTING product can be reused for another type.
        if("FITTING".equals(type)){
            holder.tvFactoryTime.setVisibility(View.INVISIBLE);
        }else{
            holder.tvFactoryTime.setVisibility(View.VISIBLE);
            holder.tvFactoryTime.setText(labels);
        }

        GlideManager.loadUrl(imgUrl, holder.ivPhoneImg);
        holder.tvTitle.setText(title);
        // The price is turned into a string and placed into the index_parts_money format resource.
        holder.tvMoney.setText(context.getString(R.string.index_parts_money, "" + sellingPrice));
    }

    @Override
    public int getItemCount() {
        return mBeanList != null ? mBeanList.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mOnItemClickListener = itemClickListener;
    }

    @Override
    public void onClick(View view) {
        // Card clicks are dropped until setOnItemClickListener has supplied a listener.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_phone_img)
        ImageView ivPhoneImg;
        @BindView(R.id.tv_factory_time)
        TextView tvFactoryTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_sys_info)
        TextView tvSysInfo;
        @BindView(R.id.tv_sys_charge_count)
        TextView tvSysChargeCount;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.btn_shopping)
        Button btnShopping;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
