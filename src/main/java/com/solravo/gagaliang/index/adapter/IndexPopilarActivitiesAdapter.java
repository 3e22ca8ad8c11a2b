/*
 * Lists activities as cards with cover image, title, product counts and a live countdown to each
 * activity's end time. onBindViewHolder stores the bean on the holder and calls cutdownTime.
 * cutdownTime cancels any timer the recycled holder still runs, starts a one-second CountDownTimer
 * and records it in countDownMap. When time runs out, the bean's countdown string becomes
 * "00:00:00". The card click handler checks that string and the deleted flag before opening the
 * activity screen, so ended or deleted activities only show a toast. Timers keep running until
 * cancelAllTimers is called, which release does not do.
 */
package com.solravo.gagaliang.index.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solravo.gagaliang.R;
import com.solravo.gagaliang.index.activities.ActivitiesActivity;
import com.solravo.gagaliang.index.bean.IndexActivityPageDataBean;
import com.solravo.gagaliang.utils.GlideManager;
import com.solravo.gagaliang.utils.TimeUtil;
import com.solravo.gagaliang.utils.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.raphets.roundimageview.RoundImageView;

public class IndexPopilarActivitiesAdapter extends RecyclerView.Adapter<IndexPopilarActivitiesAdapter.ViewHolder> {

    private WeakReference<Context> mContext;

    //每添加一个倒计时任务, 使用sparseArray保留引用 倒计时控件为key
    private SparseArray<CountDownTimer> countDownMap;

    private List<IndexActivityPageDataBean.IndexActivityInfo> indexActivityInfos;

    public IndexPopilarActivitiesAdapter(Context context) {
        mContext = new WeakReference<Context>(context);
        indexActivityInfos = new ArrayList<>();
        countDownMap = new SparseArray<CountDownTimer>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext.get()).inflate(R.layout.index_item_popilar_activities, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        //先隐藏点赞
        viewHolder.tvEvaluate.setVisibility(View.GONE);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position comes from the tag set in onBindViewHolder.
                int position = (int) view.getTag();
                //查看是否被删除
                if ("y".equals(indexActivityInfos.get(position).getIsDeleted())){
                    ToastUtil.showLongToast(R.string.index_activities_del);
                    return;
                }
                //判断是否已经结束
                if (indexActivityInfos.get(position).getCountDownString().equals("00:00:00")){
                    ToastUtil.showLongToast(R.string.index_activities_over);
                    return;
                }
                //跳转到详情页
                ActivitiesActivity.goToActivities(mContext.get(), indexActivityInfos.get(position));
            }
        });

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        IndexActivityPageDataBean.IndexActivityInfo bean = indexActivityInfos.get(position);

        //图片
        GlideManager.loadUrl(bean.getCoverImgaeUrl(), holder.ivActivities,R.drawable.banner_da,R.drawable.banner_da);
        // The divider line is hidden on the first card only.
        if (position == 0) {
            holder.vLine.setVisibility(View.GONE);
        } else {
            holder.vLine.setVisibility(View.VISIBLE);
        }
        //倒计时 需要回收
        holder.bean = bean;
        // holder.bean must be set before this call, because cutdownTime captures it so the timer's
        // onFinish marks this card's bean.
        cutdownTime(holder, bean.getEndTime());
        // Formats the product count and the remaining product count into the discount text.
        holder.ivDiscountContent.setText(getString(R.string.index_discount_content,bean.getProductCount()+"",bean.getRestProductCount()+""));
        //描述
        holder.tvContent.setText(bean.getTitle() + "");
        holder.itemView.setTag(position);
    }


    public void add(IndexActivityPageDataBean.IndexActivityInfo bean) {
        indexActivityInfos.add(bean);
    }

    public void addAll(List<IndexActivityPageDataBean.IndexActivityInfo> list) {
        indexActivityInfos.addAll(list);
    }

    public void addNotifyChanged(IndexActivityPageDataBean.IndexActivityInfo bean) {
        indexActivityInfos.add(bean);
        notifyDataSetChanged();
    }

    public void addAllNotifyChanged(List<IndexActivityPageDataBean.IndexActivityInfo> list) {
        indexActivityInfos.addAll(list);
        notifyDataSetChanged();
    }

    public List<IndexActivityPageDataBean.IndexActivityInfo> getDatas() {
        return indexActivityInfos;
    }

    @Override
    public int getItemCount() {
        return indexActivityInfos.size();
    }

    public void release() {
        indexActivityInfos.clear();
        indexActivityInfos = null;
        mContext.clear();
        mContext = null;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.v_line)
        View vLine;
        @BindView(R.id.iv_activities)
        RoundImageView ivActivities;
        @BindView(R.id.tv_evaluate)
        TextView tvEvaluate;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_count_down)
        TextView tvCountDown;
        @BindView(R.id.iv_discount)
        ImageView ivDiscount;
        @BindView(R.id.iv_discount_content)
        TextView ivDiscountContent;

        CountDownTimer countDownTimer;

        IndexActivityPageDataBean.IndexActivityInfo bean;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Shortcut to the formatted string lookup on the weakly held context.
     */
    private String getString(@StringRes int resId, Object... formatArgs) {
        return mContext.get().getString(resId, formatArgs);
    }


    private void cutdownTime(final ViewHolder holder, String time) {
        Date date = TimeUtil.string2Date(time);
        // Remaining milliseconds until the parsed end time; zero or a negative value means the
        // activity has already ended.
        long l = date.getTime() - System.currentTimeMillis();
        final IndexActivityPageDataBean.IndexActivityInfo timerBean = holder.bean;
        // A recycled holder may still be running the previous item's timer, which would otherwise
        // keep writing into this card.
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
        }
        if (l > 0) {
            // Ticks every 1000 ms; each tick renders the remaining time through getCountTimeByLong
            // into the index_count_down2 format.
            holder.countDownTimer = new CountDownTimer(l, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    holder.tvCountDown.setText(String.format(mContext.get().getResources().getString(R.string.index_count_down2),IndexPopilarActivitiesAdapter.getCountTimeByLong(millisUntilFinished)));
                }

                @Override
                public void onFinish() {
                    timerBean.setCountDownString("00:00:00");
                    holder.tvCountDown.setText("00:00:00");
                }
            };
            holder.countDownTimer.start();
            // Keyed by the countdown TextView's hash code, so rebinding the same holder replaces
            // its earlier entry instead of adding another.
            countDownMap.put(holder.tvCountDown.hashCode(), holder.countDownTimer);
        } else {
            holder.tvCountDown.setText("00:00:00");
            // Marks the bean at the holder's adapter position as ended, so clicks on that card are
            // refused.
            indexActivityInfos.get(holder.getAdapterPosition()).setCountDownString("00:00:00");
        }
    }

    /**
     * Cancels each timer stored in countDownMap; the entries stay in the map afterwards.
     */
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        Log.e("TAG","size :  "+countDownMap.size());
        for (int i = 0, length = countDownMap.size(); i < length; i++) {
            CountDownTimer cdt = countDownMap.get(countDownMap.keyAt(i));
            if (cdt != null) {
                cdt.cancel();
            }
        }
    }

    /**
     * Turns milliseconds into HH:MM:SS, dropping any part of a second. For example, 3,725,000 ms
     * is 3725 s: that gives 1 hour with 125 s left, then 2 minutes with 5 s left, so the result is
     * "01:02:05". With 24 hours or more left, it returns only a day count equal to days plus one:
     * 90,000,000 ms is 25 hours, so day is 1 and the result is "2天 ".
     */
    public static String getCountTimeByLong(long finishTime) {
        int totalTime = (int) (finishTime / 1000);//秒
        int hour = 0, minute = 0, second = 0;

        if (3600 <= totalTime) {
            hour = totalTime / 3600;
            totalTime = totalTime - 3600 * hour;
        }
        if (60 <= totalTime) {
            minute = totalTime / 60;
            totalTime = totalTime - 60 * minute;
        }
        if (0 <= totalTime) {
            second = totalTime;
        }

        StringBuilder sb = new StringBuilder();

        int day = 0;
        if (hour >= 24){
            day = hour/24;
            hour = hour%24;
        }
        if (day>0){
            sb.append(day+1).append("天 ");
            return sb.toString();
        }

        // Each part below 10 gets a leading zero so it always shows two digits.
        if (hour < 10) {
            sb.append("0").append(hour).append(":");
        } else {
            sb.append(hour).append(":");
        }
        if (minute < 10) {
            sb.append("0").append(minute).append(":");
        } else {
            sb.append(minute).append(":");
        }
        if (second < 10) {
            sb.append("0").append(second);
        } else {
            sb.append(second);
        }
        return sb.toString();
    }
}
