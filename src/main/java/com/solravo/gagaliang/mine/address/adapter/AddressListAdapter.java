/*
 * Shows a list of delivery addresses in a RecyclerView in one of two modes, chosen with setSelect.
 * Manage mode shows edit and delete icons. Select mode marks one row with a check image. Listeners
 * are attached once per holder in onCreateViewHolder and read the row position from view tags that
 * onBindViewHolder refreshes. A tap then opens the edit screen, calls the caller's listeners, or
 * moves selectIndex. Ticking the default checkbox on another row sends a request through
 * AddressDao; on success only that entry becomes "y" and the list redraws. The add methods match a
 * pending address from setAddressInfo to set the selection. release drops the list, context and
 * listeners.
 */
package com.solravo.gagaliang.mine.address.adapter;

import android.app.Activity;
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
import com.solravo.gagaliang.mine.address.AddAddressActivity;
import com.solravo.gagaliang.mine.address.bean.AddressInfoDataBean.AddressInfo;
import com.solravo.gagaliang.mine.address.net.AddressDao;
import com.solravo.gagaliang.mine.utils.UserUtils;
import com.solravo.gagaliang.net.ApiException;
import com.solravo.gagaliang.net.CommonNetBean;
import com.solravo.gagaliang.net.RxNetCallback;
import com.solravo.gagaliang.utils.StringUtilis;
import com.solravo.gagaliang.utils.ToastUtil;
import com.solravo.gagaliang.view.CheckBoxView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 【配送地址】 列表项
 */
public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.ViewHolder> {
    /**
     * 上下文对象
     */
    private WeakReference<Context> mContext;
    /**
     * 地址列表
     */
    private List<AddressInfo> mAddressInfos = new ArrayList<>();
    /**
     * Called on every row tap, before the adapter's own handling.
     */
    private View.OnClickListener onItemClickListener;
    /**
     * Read when holders are created and on every bind and tap, so set it before rows are first
     * shown.
     */
    private boolean isSelect = false;//默认列表
    private View.OnClickListener onDeleteClickLisrener;
    /**
     * Refreshed whenever the row marked "y" is bound; a checkbox tick on this position sends no
     * request.
     */
    private int defAddressIndex = -1;//当前默认地址的下标
    /**
     * -1 means nothing selected, and getSelectAddressInfo then returns null.
     */
    private int selectIndex = -1;//当前选择的地址下标
    //正在使用中的地址
    private AddressInfo mAddressInfo;

    /**
     * The context is held weakly so the adapter does not keep it alive; the edit actions cast it
     * to Activity.
     */
    public AddressListAdapter(Context context) {
        mContext = new WeakReference<>(context);
    }

    @NonNull
    @Override
    public AddressListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext.get()).inflate(R.layout.adddress_item_address_list, parent, false);
        view.setBackgroundResource(R.color.white);
        ViewHolder holder = new ViewHolder(view);
        // Icon visibility is fixed per holder at creation: manage mode hides the selection image,
        // select mode hides the delete icon.
        if (!isSelect) {
            holder.ivSelection.setVisibility(View.GONE);
        } else {
            holder.ivDelete.setVisibility(View.GONE);
        }
        holder.ivUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds the position from the latest bind, because this listener stays
                // with the holder while it is reused for other rows.
                int position = (int) v.getTag();
                AddAddressActivity.goToAddAddress((Activity) mContext.get(), mAddressInfos.get(position));
            }
        });

        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion is left entirely to the caller, which can read the position from the
                // tag on v.
                if (null != onDeleteClickLisrener) {
                    onDeleteClickLisrener.onClick(v);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                if (null != onItemClickListener) {
                    onItemClickListener.onClick(v);
                }
                // In select mode the tapped position becomes selectIndex and every row redraws so
                // the check image moves; e.g. tapping row 2 gives row 2 mine_md_cb_s and all
                // others mine_md_cb_n.
                if (isSelect) {
                    selectIndex = (int) v.getTag();
                    AddressListAdapter.this.notifyDataSetChanged();
                } else {
                    AddAddressActivity.goToAddAddress((Activity) mContext.get(), mAddressInfos.get(position));
                }
            }
        });
        holder.checkboxDef.setOnCheckedChangeListener(new CheckBoxView.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CheckBoxView checkboxView, boolean isChecked) {
                // Unchecked events are ignored; only a tick on a row other than the recorded
                // default triggers a request.
                if (isChecked) {
                    int position = (int) checkboxView.getTag();
                    //非状态变更 提交默认地址
                    if (defAddressIndex != position) {
                        setDefAddress(position);
                    }
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull AddressListAdapter.ViewHolder holder, int position) {
        // Tags are rewritten on every bind so reused holders report their current position.
        holder.ivUpdate.setTag(position);
        holder.itemView.setTag(position);
        holder.ivDelete.setTag(position);
        holder.checkboxDef.setTag(position);

        AddressInfo addressInfo = mAddressInfos.get(position);
        holder.tvName.setText(addressInfo.getContactName());
        holder.tvPhone.setText(addressInfo.getTelNumber());
        holder.tvAddress.setText(addressInfo.getCompleteAddress());
        // The default row shows tvDefText in place of its checkbox and tvDefText2, and its box is
        // checked and disabled.
        if (addressInfo.getIsDefault().equals("y")) {
            defAddressIndex = position;
            holder.checkboxDef.setChecked(true);
            holder.checkboxDef.setEnabled(false);
            holder.tvDefText.setVisibility(View.VISIBLE);
            holder.checkboxDef.setVisibility(View.GONE);
            holder.tvDefText2.setVisibility(View.GONE);
            // With no selection yet, the first bound default row becomes the selection, so select
            // mode starts on the default address.
            if (selectIndex == -1) {
                selectIndex = position;
            }
        } else {
            holder.checkboxDef.setEnabled(true);
            holder.checkboxDef.setChecked(false);
            holder.tvDefText.setVisibility(View.GONE);
            holder.checkboxDef.setVisibility(View.VISIBLE);
            holder.tvDefText2.setVisibility(View.VISIBLE);
        }
        // Select mode hides the default checkbox and tvDefText2 on every row, but tvDefText still
        // labels the default row.
        if (isSelect) {
            if (position == selectIndex) {
                holder.ivSelection.setImageResource(R.drawable.mine_md_cb_s);
            } else {
                holder.ivSelection.setImageResource(R.drawable.mine_md_cb_n);
            }
            holder.checkboxDef.setVisibility(View.GONE);
            holder.tvDefText2.setVisibility(View.GONE);

        }

    }

    /**
     * add and addAll do not notify the RecyclerView; the caller must, or use the NotifyChanged
     * variants.
     */
    public void add(AddressInfo addressInfo) {
        mAddressInfos.add(addressInfo);
        setSelectIndex();
    }

    public void addAll(List<AddressInfo> addressInfoList) {
        mAddressInfos.addAll(addressInfoList);
        setSelectIndex();
    }

    public void addNotifyChanged(AddressInfo addressInfo) {
        mAddressInfos.add(addressInfo);
        setSelectIndex();
        notifyDataSetChanged();
    }

    public void addAllNotifyChanged(List<AddressInfo> addressInfoList) {
        mAddressInfos.addAll(addressInfoList);
        setSelectIndex();
        notifyDataSetChanged();
    }

    /**
     * In select mode with a pending address, finds the first entry with the same id and selects
     * it. Clearing the pending address stops later adds from moving the selection; with no match
     * it stays pending. E.g. pending id 7 with ids [3, 7] gives selectIndex 1.
     */
    private void setSelectIndex() {
        if (isSelect && null != mAddressInfo) {
            int i = 0;
            for (AddressInfo info : mAddressInfos) {
                if (mAddressInfo.getId() == info.getId()) {
                    selectIndex = i;
                    mAddressInfo = null;
                    break;
                }
                i++;
            }
        }
    }

    /**
     * Returns the adapter's own list, so changes made through it bypass the add methods and any
     * notification.
     */
    public List<AddressInfo> getDatas() {
        return mAddressInfos;
    }

    @Override
    public int getItemCount() {
        return mAddressInfos.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_selection)
        ImageView ivSelection;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_def_text)
        TextView tvDefText;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.checkbox_def)
        CheckBoxView checkboxDef;
        @BindView(R.id.iv_update)
        ImageView ivUpdate;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.tv_def_text2)
        TextView tvDefText2;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(View.OnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnDeleteClickLisrener(View.OnClickListener onDeleteClickLisrener) {
        this.onDeleteClickLisrener = onDeleteClickLisrener;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public AddressInfo getSelectAddressInfo() {
        if (selectIndex <= -1) {
            return null;
        }
        return mAddressInfos.get(selectIndex);
    }


    /**
     * Only the add methods consume this, so call it before the data is added; returns this for
     * chaining.
     */
    public AddressListAdapter setAddressInfo(AddressInfo addressInfo) {
        this.mAddressInfo = addressInfo;
        return this;
    }

    /**
     * Afterwards mAddressInfos is null, which the network callbacks check before touching the
     * list.
     */
    public void release() {
        mAddressInfos.clear();
        mAddressInfos = null;
        mContext.clear();
        mContext = null;
        onDeleteClickLisrener = null;
        onItemClickListener = null;
        mAddressInfo = null;
    }

    /**
     * 设置默认地址
     */
    private void setDefAddress(int position) {
        String sessionId = UserUtils.getSessionId();
        // Returns without a request when there is no session or no data.
        if (StringUtilis.isEmpty(sessionId) || null == mAddressInfos || mAddressInfos.size() == 0) {
            return;
        }
        AddressInfo addressInfo = mAddressInfos.get(position);
        AddressDao.getInstance().setDefAddress(mContext.get(), sessionId, addressInfo.getId(), new RxNetCallback<CommonNetBean<Boolean>>() {
            @Override
            public void onSuccess(CommonNetBean<Boolean> commonNetBean) {
                // Only result code 200 with a true payload changes data: every entry becomes "n",
                // the chosen one "y", and the list redraws. Code 200 with false shows the error
                // string and then errMsg. Any other code shows errMsg. In these failure cases the
                // redraw below unticks the box because no flags changed.
                if (200 == commonNetBean.getResultCode()) {
                    // A null list means release already ran while the request was pending.
                    if (null == mAddressInfos) {
                        return;
                    }
                    if (commonNetBean.getBussData()) {
                        for (AddressInfo info : mAddressInfos) {
                            info.setIsDefault("n");
                        }
                        mAddressInfos.get(position).setIsDefault("y");
                        AddressListAdapter.this.notifyDataSetChanged();
                        return;
                    } else {
                        ToastUtil.showLongToast(R.string.address_set_def_error);
                    }
                }
                ToastUtil.showLongToast(commonNetBean.getErrMsg());
                if (null == mAddressInfos) {
                    return;
                }
                AddressListAdapter.this.notifyDataSetChanged();
            }

            @Override
            public void onError(ApiException e) {
                // On failure the network error string is shown only if the context still exists,
                // and the redraw restores the unticked checkbox.
                if (null == mAddressInfos) {
                    return;
                }
                Context context = mContext.get();
                if (null != context) {
                    ToastUtil.showLongToast(context.getString(R.string.net_error, "" + e.getMessage()));
                }
                AddressListAdapter.this.notifyDataSetChanged();

            }
        });
    }

}
