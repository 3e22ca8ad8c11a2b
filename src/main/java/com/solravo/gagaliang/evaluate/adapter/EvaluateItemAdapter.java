/*
 * Shows a list of order reviews in a RecyclerView and lets the user like, unlike or report each
 * one. onBindViewHolder fills each row from an EvaluateInfo and builds a nested three-column
 * ImageItemAdapter for its photos. A tap on the like button reads the row position from the tag
 * set during binding, then calls giveEvaluate or cancelGiveEvaluate. Those methods send the
 * request through EvaluateDao, change the bean in place on success and redraw the whole list. The
 * display flags are read only while binding, so set them before rows are bound or call
 * notifyDataSetChanged afterwards.
 */
package com.solravo.gagaliang.evaluate.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solravo.gagaliang.R;
import com.solravo.gagaliang.base.BaseApplication;
import com.solravo.gagaliang.evaluate.bean.EvaluateListDataBean;
import com.solravo.gagaliang.evaluate.body.GiveEvaluateBody;
import com.solravo.gagaliang.evaluate.net.EvaluateDao;
import com.solravo.gagaliang.launch.LaunchLoginActivity;
import com.solravo.gagaliang.mine.utils.UserUtils;
import com.solravo.gagaliang.net.ApiException;
import com.solravo.gagaliang.net.CommonNetBean;
import com.solravo.gagaliang.net.RxNetCallback;
import com.solravo.gagaliang.show_off.ReportActivity;
import com.solravo.gagaliang.utils.GlideManager;
import com.solravo.gagaliang.utils.StringUtilis;
import com.solravo.gagaliang.utils.TimeUtil;
import com.solravo.gagaliang.utils.ToastUtil;
import com.solravo.gagaliang.view.utils.ItemDecorationUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class EvaluateItemAdapter extends RecyclerView.Adapter<EvaluateItemAdapter.ViewHolder> {

    /**
     * Backing list for every row; getDatas hands out this same list, and release sets it to null.
     */
    private List<EvaluateListDataBean.EvaluateInfo> mEvaluateInfos = new ArrayList<>();
    /**
     * Held weakly so the adapter does not keep the screen alive; every use goes through get().
     */
    private WeakReference<Context> mContext;

    public EvaluateItemAdapter(Context context) {
        mContext = new WeakReference<>(context);
    }

    /**
     * When false the product-name view is hidden, though its text is still set during binding.
     */
    private boolean isShowPhoneType = false;
    /**
     * When true, binding hides the like button, for the detail screen.
     */
    private boolean isDetail = false;


    public void setIsDetail(boolean isDetail) {
        this.isDetail = isDetail;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The like listener is attached once per holder here and not on every bind, so it finds
        // its row through the view tag rather than a captured position.
        View view = LayoutInflater.from(mContext.get()).inflate(R.layout.evaluate_item_evaluate, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.tvFabulous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is refreshed on every bind, so a recycled holder acts on the row it
                // currently shows.
                int position = (int) v.getTag();
                EvaluateListDataBean.EvaluateInfo evaluateInfo = mEvaluateInfos.get(position);
                // The bean's current like state picks the request, so repeated taps alternate
                // between like and unlike once each request succeeds.
                if (evaluateInfo.isLike()) {
                    cancelGiveEvaluate(evaluateInfo);
                } else {
                    giveEvaluate(evaluateInfo);
                }
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Read back by the like click listener set in onCreateViewHolder.
        holder.tvFabulous.setTag(position);
        EvaluateListDataBean.EvaluateInfo evaluateInfo = mEvaluateInfos.get(position);
        if (isShowPhoneType) {
            holder.tvPhoneType.setVisibility(View.VISIBLE);
        } else {
            holder.tvPhoneType.setVisibility(View.GONE);
        }
        holder.tvPhoneType.setText(evaluateInfo.getProductName());
        GlideManager.loadAvatarUrl(evaluateInfo.getAvatarUrl(), holder.ivHeadPortrait, R.drawable.mine_header);
        // Falls back to getUsername when getUserName is null or empty.
        holder.tvName.setText(TextUtils.isEmpty(evaluateInfo.getUserName()) ? evaluateInfo.getUsername() : evaluateInfo.getUserName());
        holder.tvEvaluateContent.setText(evaluateInfo.getComment());
        holder.tvDate.setText(TimeUtil.formatTimeDay2(evaluateInfo.getGmtCreated(),"yyyy-MM-dd"));
        // The icon reflects the liked state: the _s drawable when liked, the _n drawable
        // otherwise.
        if (evaluateInfo.isLike()) {
            Drawable prDrawable = mContext.get().getResources().getDrawable(R.drawable.home_pd_evaluation_icon_s);
            holder.tvFabulous.setCompoundDrawablesWithIntrinsicBounds(prDrawable, null, null, null);
        } else {
            Drawable prDrawable = mContext.get().getResources().getDrawable(R.drawable.home_pd_evaluation_icon_n);
            holder.tvFabulous.setCompoundDrawablesWithIntrinsicBounds(prDrawable, null, null, null);
        }
        // A positive count is shown as a number, for example 5 shows "5", while 0 or less shows
        // the evaluate_fabulous label.
        if (evaluateInfo.getLikeCount() > 0) {
            holder.tvFabulous.setText(evaluateInfo.getLikeCount() + "");
        } else {
            holder.tvFabulous.setText(R.string.evaluate_fabulous);
        }
        // A fresh layout manager and image adapter are built on every bind, so each row shows only
        // its own review's photos.
        holder.rvEvaluateImgs.setLayoutManager(new GridLayoutManager(mContext.get(), 3));
        int width = (int) BaseApplication.mContext.getResources().getDimension(R.dimen.x250);
        int height = (int) BaseApplication.mContext.getResources().getDimension(R.dimen.y200);
        ImageItemAdapter itemAdapter = new ImageItemAdapter(width, height, mContext.get());
        // Picks the image cell layout inside ImageItemAdapter, which reads it when it creates
        // holders.
        itemAdapter.setIsShow(isShowRound);
        itemAdapter.setScaleType(ImageView.ScaleType.CENTER_CROP);
        itemAdapter.addAll(evaluateInfo.getExtraImagesUrl());
        holder.rvEvaluateImgs.setAdapter(itemAdapter);
        new ItemDecorationUtils.Builder(mContext.get()).setColorId(R.color.white).setItemDecoration(holder.rvEvaluateImgs);
        // Only hides the button; this method never sets it visible again.
        if (isDetail) {
            holder.tvFabulous.setVisibility(View.GONE);
        }
        holder.tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reporting needs a logged-in user; otherwise the login screen opens and nothing
                // is reported.
                if (!UserUtils.isLogin()) {
                    LaunchLoginActivity.goToLanchLogin(mContext.get());
                    return;
                }
                EvaluateListDataBean.EvaluateInfo evaluateInfo = mEvaluateInfos.get(position);
                Intent intent = new Intent(mContext.get(),ReportActivity.class);
                // ReportActivity receives the review id under the "id" key.
                intent.putExtra("id",evaluateInfo.getId());
                mContext.get().startActivity(intent);
            }
        });
    }

    /**
     * Does not notify, so the caller must refresh the RecyclerView itself.
     */
    public void add(EvaluateListDataBean.EvaluateInfo evaluateInfo) {
        mEvaluateInfos.add(evaluateInfo);
    }

    public void addAll(List<EvaluateListDataBean.EvaluateInfo> evaluateInfos) {
        mEvaluateInfos.addAll(evaluateInfos);
    }

    /**
     * Appends and redraws every row, not just the new one.
     */
    public void addNotifyChanged(EvaluateListDataBean.EvaluateInfo evaluateInfo) {
        mEvaluateInfos.add(evaluateInfo);
        notifyDataSetChanged();
    }

    public void addAllNotifyChanged(List<EvaluateListDataBean.EvaluateInfo> evaluateInfos) {
        mEvaluateInfos.addAll(evaluateInfos);
        notifyDataSetChanged();
    }

    public List<EvaluateListDataBean.EvaluateInfo> getDatas() {
        return mEvaluateInfos;
    }

    @Override
    public int getItemCount() {
        return mEvaluateInfos.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvPhoneType, tvFabulous, tvReport;
        RecyclerView rvEvaluateImgs;
        ImageView ivHeadPortrait;
        TextView tvName, tvEvaluateContent, tvDate;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvPhoneType = itemView.findViewById(R.id.tv_phone_type);
            tvFabulous = itemView.findViewById(R.id.tv_fabulous);
            tvReport = itemView.findViewById(R.id.tv_report);
            rvEvaluateImgs = itemView.findViewById(R.id.rv_evaluate_imgs);
            ivHeadPortrait = itemView.findViewById(R.id.iv_head_portrait);
            tvName = itemView.findViewById(R.id.tv_name);
            tvEvaluateContent = itemView.findViewById(R.id.tv_evaluate_content);
            tvDate = itemView.findViewById(R.id.tv_date);
        }
    }

    public void setShowPhoneType(boolean showPhoneType) {
        isShowPhoneType = showPhoneType;
    }

    /**
     * Requires a session id and only toasts when there is none. The request names the review by
     * its order code and comment id.
     */
    private void giveEvaluate(final EvaluateListDataBean.EvaluateInfo evaluateInfo) {
        String sessionId = UserUtils.getSessionId();
        if (StringUtilis.isEmpty(sessionId)) {
            ToastUtil.showLongToast(R.string.launch_user_not_login);
            return;
        }
        GiveEvaluateBody giveEvaluateBody = new GiveEvaluateBody();
        giveEvaluateBody.setOrderCode(evaluateInfo.getOrderCode());
        giveEvaluateBody.setOrderCommentId(evaluateInfo.getId());
        EvaluateDao.getInstance().giveEvaluate(mContext.get(), sessionId, giveEvaluateBody, new RxNetCallback<CommonNetBean<Boolean>>() {
            @Override
            public void onSuccess(CommonNetBean<Boolean> bean) {
                // The bean changes only when resultCode is 200 and the business data is true; for
                // example a like count of 4 becomes 5.
                if (200 == bean.getResultCode()) {
                    if (bean.getBussData()) {
                        evaluateInfo.setLike(true);
                        evaluateInfo.setLikeCount(evaluateInfo.getLikeCount() + 1);
                        evaluateInfo.setPraiseCount(evaluateInfo.getPraiseCount() + 1);
                        // Skips the refresh once release has set the list to null.
                        if (mEvaluateInfos != null) {
                            notifyDataSetChanged();
                        }
                        ToastUtil.showLongToast(R.string.evaluate_fabulous_su);
                    } else {
                        ToastUtil.showLongToast(R.string.evaluate_fabulous_er);
                    }
                } else {
                    // For a result code other than 200, the server's error message is shown as is.
                    ToastUtil.showLongToast(bean.getErrMsg());
                }
            }
            @Override
            public void onError(ApiException e) {
                // Appending "" turns a null message into text before it is formatted into
                // net_error.
                ToastUtil.showLongToast(mContext.get().getString(R.string.net_error, e.getMessage() + ""));
            }
        }, true);

    }

    /**
     * Mirror of giveEvaluate: same body, the cancel endpoint, and on success it clears the like
     * and lowers both counts by one.
     */
    private void cancelGiveEvaluate(final EvaluateListDataBean.EvaluateInfo evaluateInfo) {
        String sessionId = UserUtils.getSessionId();
        if (StringUtilis.isEmpty(sessionId)) {
            ToastUtil.showLongToast(R.string.launch_user_not_login);
            return;
        }
        GiveEvaluateBody giveEvaluateBody = new GiveEvaluateBody();
        giveEvaluateBody.setOrderCode(evaluateInfo.getOrderCode());
        giveEvaluateBody.setOrderCommentId(evaluateInfo.getId());
        EvaluateDao.getInstance().cancelGiveEvaluate(mContext.get(), sessionId, giveEvaluateBody, new RxNetCallback<CommonNetBean<Boolean>>() {
            @Override
            public void onSuccess(CommonNetBean<Boolean> bean) {
                if (200 == bean.getResultCode()) {
                    if (bean.getBussData()) {
                        evaluateInfo.setLike(false);
                        evaluateInfo.setLikeCount(evaluateInfo.getLikeCount() - 1);
                        evaluateInfo.setPraiseCount(evaluateInfo.getPraiseCount() - 1);
                        if (mEvaluateInfos != null) {
                            notifyDataSetChanged();
                        }
                        ToastUtil.showLongToast(R.string.evaluate_fabulous_cancel_su);
                    } else {
                        ToastUtil.showLongToast(R.string.evaluate_fabulous_cancel_er);
                    }
                } else {
                    ToastUtil.showLongToast(bean.getErrMsg());
                }
            }
            @Override
            public void onError(ApiException e) {
                ToastUtil.showLongToast(mContext.get().getString(R.string.net_error, e.getMessage() + ""));
            }
        }, true);
    }

    /**
     * Passed to every nested ImageItemAdapter through setIsShow during binding.
     */
    private boolean isShowRound = false;

    public void isShowRound(boolean isShowRound) {
        this.isShowRound = isShowRound;
    }

    /**
     * Clears and drops the list and context; the adapter must not be bound or counted after this.
     */
    public void release() {
        mEvaluateInfos.clear();
        mEvaluateInfos = null;
        mContext.clear();
        mContext = null;
    }
}
