/*
 * Collects divider settings (type, height, color resource and an optional drawable) through the
 * nested Builder, then setItemDecoration turns them into RecyclerView decorations. Unset values
 * are resolved at that point: a negative height becomes the x15 dimension, zero becomes 1 pixel,
 * and a non-positive color id becomes gray_f3. The result is a solid GradientDrawable of that
 * color and size, unless a drawable was supplied. It is attached as one decoration or, for the
 * combined type, as two.
 */
package com.solravo.gagaliang.view.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.solravo.gagaliang.R;
import com.solravo.gagaliang.view.MyDividerItemDecoration;

public class ItemDecorationUtils {

    /**
     * These equal DividerItemDecoration's own orientation values, so they pass straight to its
     * constructor; 2 matches neither and only selects the two-decoration path.
     */
    public static final int HORIZONTAL = DividerItemDecoration.HORIZONTAL;
    public static final int VERTICAL = DividerItemDecoration.VERTICAL;
    public static final int HORIZONTAL_AND_VERTICAL = 2;

    private int dividerType = HORIZONTAL_AND_VERTICAL;

    /**
     * -2 means the dimension resource is used; any negative value is treated the same way.
     */
    private int dividerHeight = -2;

    private Drawable drawable;

    /**
     * Stays 0 until set, and setItemDecoration replaces 0 with the default gray.
     */
    private int colorId;

    public int getDividerType() {
        return dividerType;
    }

    /**
     * @param dividerType DividerItemDecoration.HORIZONTAL 横分隔线
     *                    DividerItemDecoration.VERTICAL 竖分隔线
     */
    public void setDividerType(int dividerType) {
        this.dividerType = dividerType;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public int getColorId() {
        return colorId;
    }

    public void setColorId(@ColorRes int colorId) {
        this.colorId = colorId;
    }

    public int getDividerHeight() {
        return dividerHeight;
    }

    public void setDividerHeight(int dividerHeight) {
        this.dividerHeight = dividerHeight;
    }

    /**
     * RecyclerView分隔线
     * <p>
     * Builder builder = new ItemDecorationUtils.Builder(context)
     * .setDividerType(ItemDecorationUtils.VERTICAL)
     * .setDividerHeight(24);
     * builder.setItemDecoration(recyclerView);
     */
    public static class Builder {

        private Context context;
        private ItemDecorationUtils itemDecorationUtils;

        /**
         * Each builder owns a fresh settings object; the context is kept for resource lookups and
         * for the decoration constructors.
         */
        public Builder(Context context) {
            this.context = context;
            itemDecorationUtils = new ItemDecorationUtils();
        }

        /**
         * @param dividerType ItemDecorationUtils.HORIZONTAL 横分隔线
         *                    ItemDecorationUtils.VERTICAL 竖分隔线
         *                    ItemDecorationUtils.HORIZONTAL_AND_VERTICAL 横分隔线加竖分隔线
         */
        public @NonNull Builder setDividerType(int dividerType) {
            itemDecorationUtils.setDividerType(dividerType);
            return this;
        }

        public @NonNull Builder setDrawable(Drawable drawable) {
            itemDecorationUtils.setDrawable(drawable);
            return this;
        }

        /**
         * @param colorId 颜色对应的资源文件ID
         */
        public @NonNull Builder setColorId(@ColorRes int colorId) {
            itemDecorationUtils.setColorId(colorId);
            return this;
        }

        /**
         * @param dividerHeight 分隔线的高度或者宽度
         *                      -2 dimens中默认大小
         *                      0  1像素宽高
         */
        public @NonNull Builder setDividerHeight(int dividerHeight) {
            itemDecorationUtils.setDividerHeight(dividerHeight);
            return this;
        }

        public void setItemDecoration(RecyclerView recyclerView) {
            // Counts every decoration already on the view, whatever added it; with two or more,
            // nothing is added.
            if(recyclerView.getItemDecorationCount() >= 2){
                //只能添加两个,一个横的一个竖的
                return;
            }
            GradientDrawable gradientDrawable = new GradientDrawable();
            if(itemDecorationUtils.getColorId() <= 0){
                // Defaults are written back into the shared settings, so a later call on the same
                // builder sees the resolved values.
                itemDecorationUtils.setColorId(R.color.gray_f3);
            }

            if(itemDecorationUtils.getDividerHeight() < 0){
                // getDimensionPixelOffset truncates the dimension to whole pixels.
                itemDecorationUtils
                        .setDividerHeight(context.getResources()
                                .getDimensionPixelOffset(R.dimen.x15));
            }else if(itemDecorationUtils.getDividerHeight() == 0){
                itemDecorationUtils.setDividerHeight(1);
            }

            gradientDrawable.setColor(context.getResources().getColor(itemDecorationUtils.getColorId()));
            // Width and height are set equal so that either divider orientation, which reads the
            // intrinsic height or the intrinsic width, gets the same thickness; for example, a
            // height of 0 yields a 1x1 drawable.
            gradientDrawable.setSize(itemDecorationUtils.getDividerHeight(), itemDecorationUtils.getDividerHeight());

            // A supplied drawable of any type replaces the generated one, so color and height are
            // ignored.
            Drawable divider = gradientDrawable;
            if (itemDecorationUtils.getDrawable() != null) {
                divider = itemDecorationUtils.drawable;
            }

            // VERTICAL and HORIZONTAL each add one decoration of that orientation; an unrecognised
            // type adds nothing.
            if (itemDecorationUtils.getDividerType() == VERTICAL) {
                MyDividerItemDecoration vDecoration = new MyDividerItemDecoration(context, VERTICAL);
                vDecoration.setDrawable(divider);
                recyclerView.addItemDecoration(vDecoration);
            } else if (itemDecorationUtils.getDividerType() == HORIZONTAL) {
                MyDividerItemDecoration hDecoration = new MyDividerItemDecoration(context, HORIZONTAL);
                hDecoration.setDrawable(divider);
                recyclerView.addItemDecoration(hDecoration);
            } else if(itemDecorationUtils.getDividerType() == HORIZONTAL_AND_VERTICAL){

                // A HORIZONTAL DividerItemDecoration draws lines beside each item and a VERTICAL
                // one draws lines below each item, so adding both gives a grid of dividers from
                // the same drawable.
                DividerItemDecoration vDecoration = new DividerItemDecoration(context, HORIZONTAL);
                vDecoration.setDrawable(divider);
                recyclerView.addItemDecoration(vDecoration);

                DividerItemDecoration hDecoration = new DividerItemDecoration(context, VERTICAL);
                hDecoration.setDrawable(divider);
                recyclerView.addItemDecoration(hDecoration);

            }
        }

    }
}
