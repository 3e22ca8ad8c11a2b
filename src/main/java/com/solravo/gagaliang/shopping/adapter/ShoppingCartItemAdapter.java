/*
 * Shows shopping cart rows in a RecyclerView, each with a selection mark, image, name, price and a
 * count that is edited by plus and minus buttons or by typing. Row positions travel as view tags
 * set in onBindViewHolder and read back by listeners that onCreateViewHolder creates once per
 * holder. Every count change passes through upNum, which asks ShoppingDao to add or remove the
 * difference from the server cart and, on a non-200 result or an error, puts the old count back
 * through restoreNum. The host learns of selection and count changes through
 * OnSelectionChangeListener and reads totals from getAllPrice and isAllSelects. After release, the
 * list and context are null, so the adapter cannot be used again.
 */
package com.solravo.gagaliang.shopping.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solravo.gagaliang.R;
import com.solravo.gagaliang.index.details.commodity.CommodityDetailsActivity;
import com.solravo.gagaliang.index.parts.PartsInfoActivity;
import com.solravo.gagaliang.mine.utils.UserUtils;
import com.solravo.gagaliang.net.ApiException;
import com.solravo.gagaliang.net.CommonNetBean;
import com.solravo.gagaliang.net.RxNetCallback;
import com.solravo.gagaliang.shopping.bean.ShoppingDataBean;
import com.solravo.gagaliang.shopping.net.ShoppingDao;
import com.solravo.gagaliang.utils.GlideManager;
import com.solravo.gagaliang.utils.StringUtilis;
import com.solravo.gagaliang.utils.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for shopping cart rows. The list it holds is the only store of each row's selection; a
 * count changed here is also sent to the server's cart. getDatas hands out that same list.
 */
public class ShoppingCartItemAdapter extends RecyclerView.Adapter<ShoppingCartItemAdapter.ViewHolder> {

    /**
     * Held weakly so the adapter does not keep the Context alive; every use reads it through
     * get().
     */
    private WeakReference<Context> mContext;
    /**
     * Rows in display order; each index equals the adapter position stored in the view tags.
     */
    private List<ShoppingDataBean.ShoppingInfo> mShoppingInfos = new ArrayList<>();
    /**
     * Told by onSelectionChange after a selection toggle or a typed count change, and by
     * onDataChange after a button count change or a restored count.
     */
    private OnSelectionChangeListener mOnSelectionChangeListener;
    /**
     * Receives delete taps with the tapped icon as the view, whose tag holds the row position.
     */
    private View.OnClickListener mOnDelChangeListener;
    public ShoppingCartItemAdapter(Context context) {
        this.mContext = new WeakReference<>(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(mContext.get()).inflate(R.layout.shopping_item_shopping_cart, parent, false);
        ViewHolder holder = new ViewHolder(view);

        // Set once per holder, so the row is read from the tag at tap time; a recycled holder then
        // acts on whichever row it currently shows.
        holder.viewItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                if (mShoppingInfos.get(position).isSelect()) {
                    mShoppingInfos.get(position).setSelect(false);
                } else {
                    mShoppingInfos.get(position).setSelect(true);
                }
                if (mOnSelectionChangeListener != null){
                    mOnSelectionChangeListener.onSelectionChange();
                }
                // A full refresh is needed to redraw the selection icon from the flipped flag.
                notifyDataSetChanged();
            }
        });

        holder.tvAddNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                // Count goes through the string helper; e.g. 3 becomes 4. setCount runs before the
                // rebind, so the watcher fired by setText finds the count unchanged; the total is
                // refreshed through onDataChange instead.
                int count = addOrReduceNum(mShoppingInfos.get(position).getCount() + "", 1);
                upNum(mShoppingInfos.get(position), count);
                mShoppingInfos.get(position).setCount(count);
                mOnSelectionChangeListener.onDataChange();
                notifyDataSetChanged();
            }
        });

        holder.tvReduceNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();

                int count = addOrReduceNum(mShoppingInfos.get(position).getCount() + "", -1);
                // Clamps at the minimum: a count of 1 gives 0, which becomes 1, so upNum sees no
                // difference and sends no request.
                if (count < 1) {
                    count = 1;
                }
                upNum(mShoppingInfos.get(position), count);
                mShoppingInfos.get(position).setCount(count);
                mOnSelectionChangeListener.onDataChange();
                notifyDataSetChanged();
            }
        });

        // One watcher per EditText for the holder's lifetime; it also fires when onBindViewHolder
        // calls setText.
        holder.etNum.addTextChangedListener(new MyTextWatcher(holder.etNum));

        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDelChangeListener != null) {
                    mOnDelChangeListener.onClick(v);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        ShoppingDataBean.ShoppingInfo shoppingInfo = mShoppingInfos.get(position);

        // Each clickable view carries the row position so the listeners created in
        // onCreateViewHolder can find their row.
        holder.viewItem.setTag(position);
        holder.etNum.setTag(position);
        holder.tvAddNum.setTag(position);
        holder.tvReduceNum.setTag(position);
        holder.ivDelete.setTag(position);

        if (mShoppingInfos.get(position).isSelect()) {
            holder.ivSelection.setImageResource(R.drawable.sc_rb_s);
        } else {
            holder.ivSelection.setImageResource(R.drawable.sc_rb_n);
        }

        // The count controls show only for product type FITTING; INVISIBLE rather than GONE keeps
        // their space, so the other rows' layout does not shift.
        if ("FITTING".equals(shoppingInfo.getProductType())){
            holder.llNum.setVisibility(View.VISIBLE);
        }else {
            holder.llNum.setVisibility(View.INVISIBLE);
        }

        // The same drawable serves as placeholder and as the image shown on a load error.
        GlideManager.loadUrl(shoppingInfo.getProductImage(), holder.ivCommodityImg, R.drawable.banner_da,
                R.drawable.banner_da);
        holder.tvCommodityTitle.setText(shoppingInfo.getProductName());
        holder.tvMoney.setText(mContext.get().getResources().getString(R.string.index_parts_money,shoppingInfo.getProductPrice() + ""));
        // This fires MyTextWatcher with the stored count; upNum then finds no difference and num
        // equals oldNum, so no request or callback follows.
        holder.etNum.setText(shoppingInfo.getCount() + "");

        // Unlike the listeners above, this one captures the bound position; type PHONE opens
        // commodity details and any other type opens parts info.
        holder.ivCommodityImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShoppingInfos.get(position).getProductType().equals("PHONE")){
                    CommodityDetailsActivity.goToCommodityDetails(mContext.get(), mShoppingInfos.get(position).getProductId());
                }else {
                    PartsInfoActivity.goToPartsInfo(mContext.get(), mShoppingInfos.get(position).getProductId());
                }
            }
        });

        holder.llCommodity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShoppingInfos.get(position).getProductType().equals("PHONE")){
                    CommodityDetailsActivity.goToCommodityDetails(mContext.get(), mShoppingInfos.get(position).getProductId());
                }else {
                    PartsInfoActivity.goToPartsInfo(mContext.get(), mShoppingInfos.get(position).getProductId());
                }
            }
        });

    }

    /**
     * 加减数字
     *
     * @param srcNum
     * @param i
     * @return
     */
    private int addOrReduceNum(String srcNum, int i) {
        // Returns 0 for empty text and for text that does not parse, e.g. "abc"; "3" with i = 1
        // gives 4, and callers treat anything below 1 as invalid.
        if (StringUtilis.isEmpty(srcNum)) {
            return 0;
        }
        int num;
        try {
            num = Integer.valueOf(srcNum);
            num += i;
        } catch (Exception e) {
            num = 0;
        }
        return num;
    }

    /**
     * 把商品数量同步到服务器的购物车
     */
    private void upNum(ShoppingDataBean.ShoppingInfo info, int num) {
        // The row's count before this change; a refused or failed request puts it back, so the
        // row and the server's cart agree.
        final int before = info.getCount();
        // Success with result code 200 needs no action, because the caller has already stored the
        // new count.
        RxNetCallback<CommonNetBean<Boolean>> callback = new RxNetCallback<CommonNetBean<Boolean>>() {
            @Override
            public void onSuccess(CommonNetBean<Boolean> bean) {
                if (200 != bean.getResultCode()) {
                    ToastUtil.showLongToast(bean.getErrMsg());
                    restoreNum(info, before);
                }
            }
            @Override
            public void onError(ApiException e) {
                ToastUtil.showLongToast(mContext.get().getString(R.string.net_error, e.getMessage() + ""));
                restoreNum(info, before);
            }
        };
        // The direction comes from comparing num with the stored count, so upNum must run before
        // setCount; with a stored 3, num 5 adds 2, num 2 removes 1, and num 3 sends nothing.
        if (num > info.getCount()) {
            ShoppingDao.getInstance().addPartsNumShoppingCart(mContext.get(), UserUtils.getSessionId(), info.getId(), num - info.getCount(), callback);
        } else if (num < info.getCount()) {
            ShoppingDao.getInstance().reducePartsNumShoppingCart(mContext.get(), UserUtils.getSessionId(), info.getId(), info.getCount() - num, callback);
        }
    }

    /**
     * Writes the previous count back, redraws the rows and has the host recompute its totals.
     */
    private void restoreNum(ShoppingDataBean.ShoppingInfo info, int count) {
        info.setCount(count);
        notifyDataSetChanged();
        mOnSelectionChangeListener.onDataChange();
    }

    /**
     * 设置全部都是选中状态
     *
     * @param b true 选中，false 取消选中
     */
    public void setAllSelects(boolean b) {
        // Only redraws the rows; the selection listener is not called, so the host refreshes its
        // own totals after this.
        for (int i = 0; i < mShoppingInfos.size(); i++) {
            mShoppingInfos.get(i).setSelect(b);
        }
        notifyDataSetChanged();
    }

    /**
     * 是否全部选中
     *
     * @return true 选中，false 取消选中
     */
    public boolean isAllSelects() {
        // An empty list counts as all selected and returns true.
        for (int i = 0; i < mShoppingInfos.size(); i++) {
            if (!mShoppingInfos.get(i).isSelect()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 获得总共的价钱
     *
     * @return
     */
    public int getAllPrice(){
        // Sums price times count over the selected rows only; e.g. a selected row at 50 × 3 and an
        // unselected row at 20 × 1 give 150.
        int allPrice = 0;
        for (ShoppingDataBean.ShoppingInfo shoppingInfo : mShoppingInfos){
            if (shoppingInfo.isSelect()){
                allPrice += shoppingInfo.getProductPrice() * shoppingInfo.getCount();
            }
            
        }
        return allPrice;
    }

    /**
     * add and addAll do not notify, so the caller must refresh afterwards; the NotifyChanged
     * variants below refresh at once.
     */
    public void add(ShoppingDataBean.ShoppingInfo info) {
        mShoppingInfos.add(info);
    }

    public void addAll(List<ShoppingDataBean.ShoppingInfo> list) {
        mShoppingInfos.addAll(list);
    }

    public void addNotifyChanged(ShoppingDataBean.ShoppingInfo info) {
        mShoppingInfos.add(info);
        notifyDataSetChanged();
    }

    public void addAllNotifyChanged(List<ShoppingDataBean.ShoppingInfo> list) {
        mShoppingInfos.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mShoppingInfos.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_selection)
        ImageView ivSelection;
        @BindView(R.id.iv_commodity_img)
        ImageView ivCommodityImg;
        @BindView(R.id.tv_commodity_title)
        TextView tvCommodityTitle;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_money_old)
        TextView tvMoneyOld;
        @BindView(R.id.tv_add_num)
        TextView tvAddNum;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.et_num)
        EditText etNum;
        @BindView(R.id.tv_reduce_num)
        TextView tvReduceNum;
        @BindView(R.id.ll_num)
        LinearLayout llNum;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.llCommodity)
        LinearLayout llCommodity;
        /**
         * The row's root view, which toggles selection when tapped.
         */
        View viewItem;

        ViewHolder(View itemView) {
            super(itemView);
            this.viewItem = itemView;
            // Fills the @BindView fields through ShoppingCartItemAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Returns the live list itself, so changes made through it bypass notification and the server
     * sync.
     */
    public List<ShoppingDataBean.ShoppingInfo> getDatas(){
        return mShoppingInfos;
    }

    public void setOnSelectionChangeListener(OnSelectionChangeListener onSelectionChangeListener) {
        this.mOnSelectionChangeListener = onSelectionChangeListener;
    }

    public void setOnDelChangeListener(View.OnClickListener onDelChangeListener) {
        this.mOnDelChangeListener = onDelChangeListener;
    }

    /**
     * 资源释放
     */
    public void release(){
        // Clearing before nulling also empties any list the host obtained from getDatas.
        mShoppingInfos.clear();
        mShoppingInfos = null;

        mContext.clear();
        mContext = null;

        mOnSelectionChangeListener = null;
        mOnDelChangeListener = null;
    }


    /**
     * Lets the host recompute totals and the select-all state when rows change.
     */
    public interface OnSelectionChangeListener {
        void onSelectionChange();
        void onDataChange();
    }

    /**
     * Keeps its own EditText so it can read that field's current row tag when text changes.
     */
    private class MyTextWatcher implements TextWatcher {
        EditText mTextView;

        private MyTextWatcher(EditText textView) {
            mTextView = textView;
        }


        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Empty text, e.g. while the user clears the field to retype, leaves the stored count
            // as it was.
            if (StringUtilis.isEmpty(s.toString())) {
                return;
            }
            int position = (int) mTextView.getTag();
            int num = addOrReduceNum(s.toString(), 0);
            // Unparseable text and counts below the minimum of 1 are ignored, like empty text.
            if (num < 1) {
                return;
            }
            // Read before upNum and setCount so the check below can tell whether the count
            // actually changed.
            int oldNum = mShoppingInfos.get(position).getCount();
            upNum(mShoppingInfos.get(position), num);
            // Stored without notifying, before the listener is told, so the total that the
            // onSelectionChange call below refreshes counts the new value.
            mShoppingInfos.get(position).setCount(num);
            if (num != oldNum){
                if(mOnSelectionChangeListener != null){
                    mOnSelectionChangeListener.onSelectionChange();
                }
            }
        }

        /**
         * Left empty; only onTextChanged acts on edits.
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
