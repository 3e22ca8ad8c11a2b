/*
 * Shows a list of image URLs as RecyclerView cells, loading each one through GlideManager as a
 * plain or rounded image. The cell layout, size overrides, scale type and corner marker are
 * applied when a holder is created, so their setters must be called before the RecyclerView
 * creates holders. Binding loads the image and stores the position in the cell's and marker's view
 * tags. Click handlers use those tags: by default a tap opens ImagePagerActivity on the whole list
 * at the tapped index, unless a custom image listener has been set.
 */
package com.solravo.gagaliang.evaluate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solravo.gagaliang.R;
import com.solravo.gagaliang.utils.GlideManager;
import com.solravo.photopreview.ImagePagerActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ImageItemAdapter extends RecyclerView.Adapter<ImageItemAdapter.ViewHolder> {

    private WeakReference<Context> mContext;
    private List<String> imgUrl = new ArrayList<>();

    private View.OnClickListener onImageClickListener;
    private View.OnClickListener onCornerMarkerClickListener;
    private ImageView.ScaleType mScaleType;
    private OnViewHolderListener onViewHolderListener;

    private boolean isShowCornerMarker = false;
    private boolean isShowRound = false;
    /**
     * A value of 0, the default, keeps the size given in the layout XML.
     */
    private int width, height;
    /**
     * At 0 or below images load unrounded; above 0 this is passed as the corner size.
     */
    private int mRoundSize;

    /**
     * Leaves width and height at 0, so the layout's own image size is kept.
     */
    public ImageItemAdapter(Context context) {
        mContext = new WeakReference<>(context);
    }

    public ImageItemAdapter(int width, int height, Context context) {
        this(context);
        this.width = width;
        this.height = height;
    }

    public ImageItemAdapter(int width, int height, Context context, boolean isShowCornerMarker) {
        this(width, height, context);
        this.isShowCornerMarker = isShowCornerMarker;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Chooses between the evaluate and plain cell layouts; changing the flag later affects
        // only new holders.
        if(isShowRound){
            view = LayoutInflater.from(mContext.get()).inflate(R.layout.image_item_evaluate, parent, false);
        }else {
            view = LayoutInflater.from(mContext.get()).inflate(R.layout.image_item, parent, false);
        }
        ViewHolder viewHolder = new ViewHolder(view);
        // Each dimension is overridden only when positive; for example width 250 and height 0 sets
        // only the width. The cast requires the image's parent to be a RelativeLayout.
        if (width > 0 || height > 0) {
            RelativeLayout.LayoutParams ivImgLayoutParams = (RelativeLayout.LayoutParams) viewHolder.ivImg.getLayoutParams();
            if (width > 0) {
                ivImgLayoutParams.width = width;
            }
            if (height > 0) {
                ivImgLayoutParams.height = height;
            }
            viewHolder.ivImg.setLayoutParams(ivImgLayoutParams);
        }
        if (mScaleType != null) {
            viewHolder.ivImg.setScaleType(mScaleType);
        }
        if (isShowCornerMarker) {
            viewHolder.ivShowCornerMarker.setVisibility(View.VISIBLE);
            // The listener field is read at click time, so it may be set after holders exist.
            viewHolder.ivShowCornerMarker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCornerMarkerClickListener != null) {
                        onCornerMarkerClickListener.onClick(v);
                    }
                }
            });
        } else {
            // Without the marker, the image's top and right margins are zeroed and the marker is
            // hidden.
            RelativeLayout.LayoutParams ivImgLayoutParams = (RelativeLayout.LayoutParams) viewHolder.ivImg.getLayoutParams();
            ivImgLayoutParams.topMargin = 0;
            ivImgLayoutParams.rightMargin = 0;
            viewHolder.ivImg.setLayoutParams(ivImgLayoutParams);
            viewHolder.ivShowCornerMarker.setVisibility(View.GONE);
        }
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A custom listener replaces the default preview entirely; it gets the tapped view
                // and can read its position tag.
                if (onImageClickListener != null) {
                    onImageClickListener.onClick(v);
                } else {
                    // The position comes from the tag set in onBindViewHolder.
                    int position = (int) v.getTag();
                    ImagePagerActivity.startActivity(mContext.get(), imgUrl, position, true, true);
                }
            }
        });
        return viewHolder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivImg, ivShowCornerMarker;
        private View view;

        public ImageView getIvImg() {
            return ivImg;
        }

        public ImageView getIvShowCornerMarker() {
            return ivShowCornerMarker;
        }

        public View getView() {
            return view;
        }

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_image);
            ivShowCornerMarker = itemView.findViewById(R.id.iv_corner_marker);
            view = itemView;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // banner_da is the placeholder for both paths and also the error image for the plain load.
        if (mRoundSize <= 0) {
            GlideManager.loadUrl(imgUrl.get(position), holder.ivImg, R.drawable.banner_da,R.drawable.banner_da);
        } else {
            GlideManager.loadRoundUrl(imgUrl.get(position), holder.ivImg, R.drawable.banner_da, mRoundSize);
        }
        // Both tags are set on every bind so listeners that only receive the view can find the row
        // after recycling.
        holder.ivShowCornerMarker.setTag(position);
        holder.view.setTag(position);
        // Runs after the default binding, so a caller can override what was just set.
        if (onViewHolderListener != null) {
            onViewHolderListener.onViewHolderListener(holder, position);
        }
    }

    public void add(String s) {
        imgUrl.add(s);
    }

    public void addAll(List<String> imgs) {
        imgUrl.addAll(imgs);
    }

    public List<String> getDatas() {
        return imgUrl;
    }

    public void addNotifyChanged(String imgPath) {
        imgUrl.add(imgPath);
        notifyDataSetChanged();
    }

    /**
     * Inserts at the index, shifting later images; positions outside 0 to size throw from the
     * list.
     */
    public void addNotifyChanged(int position, String imgPath) {
        imgUrl.add(position, imgPath);
        notifyDataSetChanged();
    }

    public void addAllNotifyChanged(List<String> imgs) {
        imgUrl.addAll(imgs);
        notifyDataSetChanged();
    }

    public void addAllNotifyChanged(int position, List<String> imgs) {
        imgUrl.addAll(position, imgs);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return imgUrl.size();
    }

    /**
     * Removes by index, using the int overload of List.remove, then redraws all cells.
     */
    public void remove(int position) {
        imgUrl.remove(position);
        notifyDataSetChanged();
    }

    public void setOnCornerMarkerClickListener(View.OnClickListener listener) {
        onCornerMarkerClickListener = listener;
    }

    public void setOnImageClickListener(View.OnClickListener listener) {
        onImageClickListener = listener;
    }

    public void setRoundSize(int roundSize) {
        mRoundSize = roundSize;
    }

    public void setOnViewHolderListener(OnViewHolderListener listener) {
        onViewHolderListener = listener;
    }

    public interface OnViewHolderListener {
        void onViewHolderListener(ViewHolder viewHolder, int position);
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        mScaleType = scaleType;
    }

    /**
     * After this the list and context are gone, so the adapter must not be bound again.
     */
    public void release() {
        imgUrl.clear();
        imgUrl = null;
        mContext.clear();
        mContext = null;
        onCornerMarkerClickListener = null;
        mScaleType = null;
    }

    /**
     * Sets the flag read in onCreateViewHolder to choose the cell layout.
     */
    public void setIsShow(boolean isShowRound) {
        this.isShowRound = isShowRound;
    }
}
