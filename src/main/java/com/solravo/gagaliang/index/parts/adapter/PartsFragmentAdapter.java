/*
 * Shows product entries as RecyclerView rows with image, name and price, and opens a details
 * screen or a purchase flow from each row. The two click listeners are created once per holder in
 * onCreateViewHolder and find their entry through the position that onBindViewHolder stores as the
 * view tag, so the tag must be set on bind before any click. The buy button first requires a
 * logged-in user, then shows a PurchaseDialog whose confirm button sends the chosen count and the
 * entry id to the order confirmation screen.
 */
package com.solravo.gagaliang.index.parts.adapter;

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

import com.solravo.gagaliang.R;
import com.solravo.gagaliang.classify.bean.response.ClassifyPhoneListDataBean;
import com.solravo.gagaliang.dialog.PurchaseDialog;
import com.solravo.gagaliang.index.parts.PartsInfoActivity;
import com.solravo.gagaliang.launch.LaunchLoginActivity;
import com.solravo.gagaliang.mine.order.ConfirmOrderActivity;
import com.solravo.gagaliang.mine.utils.UserUtils;
import com.solravo.gagaliang.utils.GlideManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PartsFragmentAdapter extends RecyclerView.Adapter<PartsFragmentAdapter.ViewHolder> {

  /**
   * Backing list; bound positions and the tags read by the listeners index into it. add and addAll
   * change it without notifying, so callers that use them have to notify the adapter themselves.
   */
  private List<ClassifyPhoneListDataBean.BussDataBean> mBussDataBeans = new ArrayList<>();
  /**
   * A WeakReference does not keep the Context alive, and each use calls get() again.
   */
  private WeakReference<Context> mContext;

  public PartsFragmentAdapter(Context context) {
    this.mContext = new WeakReference<Context>(context);
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Inflated with attachToRoot false so the parent's layout params apply while RecyclerView
    // itself adds the row.
    View view = LayoutInflater.from(mContext.get()).inflate(R.layout.index_parts_item_parts,
            parent, false);
    ViewHolder viewHolder = new ViewHolder(view);
    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The tag is the Integer position set in onBindViewHolder, e.g. a row bound at position 2
        // opens the details of mBussDataBeans.get(2).
        int index = (int) view.getTag();
        ClassifyPhoneListDataBean.BussDataBean bussDataBean = mBussDataBeans.get(index);
        PartsInfoActivity.goToPartsInfo(mContext.get(),bussDataBean);
      }
    });
    viewHolder.btnShopping.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        // The login check comes first, so a logged-out user goes to the login screen and no dialog
        // is shown; both casts need the adapter's Context to be an Activity.
        if (!UserUtils.isLogin((Activity) mContext.get())){
          LaunchLoginActivity.goToLanchLogin((Activity) mContext.get());
          return;
        }

        int index = (int) view.getTag();
        ClassifyPhoneListDataBean.BussDataBean bussDataBean = mBussDataBeans.get(index);

        // Only a product type exactly equal to PHONE hides the quantity view; any other type, or
        // null, shows it.
        boolean isPhone = "PHONE".equals(bussDataBean.getProductType());

        new PurchaseDialog.Builder(mContext.get()).setCountNum(1)
                .setImgUrl(bussDataBean.getCoverImageUrl()).setTitle(bussDataBean.getProductName())
                .setShowSetNumView(!isPhone).setMoney("" + bussDataBean.getSalePrice())
                .setPositiveClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                    // Reads the confirm view's tag as a String array and parses its first element
                    // as the count, e.g. a tag of {"3"} orders 3 of this entry's id.
                    String[] strArray = (String[]) view.getTag();
                    int num = Integer.valueOf(strArray[0]);
                    ConfirmOrderActivity.goToConfirmOrder(mContext.get(),num,bussDataBean.getId());
                  }
                }).create().show();


      }
    });

    return viewHolder;
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    // Both the row and its button get the current position, so listeners made once per holder act
    // on the entry shown now, not the one shown when the holder was created.
    holder.itemView.setTag(position);
    holder.btnShopping.setTag(position);

    ClassifyPhoneListDataBean.BussDataBean bussDataBean = mBussDataBeans.get(position);
    // banner_da is passed in both drawable slots of the image load.
    GlideManager.loadUrl(bussDataBean.getCoverImageUrl(), holder.ivPartsImg, R.drawable.banner_da, R.drawable.banner_da);

    holder.tvTitle.setText(bussDataBean.getProductName());
    // The price is turned into text by string concatenation and then formatted into the
    // index_parts_money string.
    holder.tvMoney.setText(mContext.get().getString(R.string.index_parts_money, "" + bussDataBean.getSalePrice()));
  }

  public void add(ClassifyPhoneListDataBean.BussDataBean bussDataBean) {
    mBussDataBeans.add(bussDataBean);
  }

  public void addAll(List<ClassifyPhoneListDataBean.BussDataBean> bussDataBeans) {
    mBussDataBeans.addAll(bussDataBeans);
  }

  public void addNotifyChanged(ClassifyPhoneListDataBean.BussDataBean bussDataBean) {
    mBussDataBeans.add(bussDataBean);
    notifyDataSetChanged();
  }

  public void addAllNotifyChanged(List<ClassifyPhoneListDataBean.BussDataBean> bussDataBeans) {
    mBussDataBeans.addAll(bussDataBeans);
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return mBussDataBeans.size();
  }

  /**
   * Returns the live list, not a copy, so changes made through it also skip notification.
   */
  public List<ClassifyPhoneListDataBean.BussDataBean> getDatas() {
    return mBussDataBeans;
  }

  /**
   * Clears and drops both the list and the context reference, so it belongs at the end of the
   * adapter's use, after which the adapter is not to be bound or filled again.
   */
  public void release() {
    mBussDataBeans.clear();
    mBussDataBeans = null;

    mContext.clear();
    mContext = null;
  }


  /**
   * ButterKnife.bind fills the four fields at construction, which lets onCreateViewHolder use
   * btnShopping right after creating the holder.
   */
  static
  class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_parts_img)
    ImageView ivPartsImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.btn_shopping)
    Button btnShopping;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this,itemView);
    }
  }
}
