/*
 * Draws grid dividers on top of a RecyclerView's attached children, using one Drawable whose
 * thickness is fixed at construction, either from its intrinsic size or from an explicit value.
 * For each child, onDrawOver places a strip below it (VERTICAL), to its right (HORIZON), or both
 * (VERTICAL_AND_HORIZON). It reuses the same Drawable by resetting its bounds before each draw.
 * Right-hand strips are dropped for the last column unless setShowStartAndEnd(true) is chained
 * after construction.
 */
package com.solravo.gagaliang.view.utils;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 弃用,应使用ItemDecorationUtils
 */
@Deprecated
public class GridItemDividerDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZON = 0;
    public static final int VERTICAL = 1;
    public static final int VERTICAL_AND_HORIZON = 2;
    private Drawable mDivider;
    private int mOratation;

    private int mRedundant;
    private int mThickness;
    private boolean isShowTopAndBottomLine = false;
    private boolean isShowStartAndEnd = false;

    public GridItemDividerDecoration(Drawable mDivider, int orientation) {
        this.mDivider = mDivider;
        this.mOratation = orientation;
        // Thickness comes from the drawable's intrinsic size; an orientation other than the three
        // constants leaves it at 0.
        setThickness();
    }

    public GridItemDividerDecoration(Drawable mDivider, int orientation, int thickness) {
        this.mDivider = mDivider;
        this.mOratation = orientation;
        // The thickness is in pixels, since it is added directly to the children's edge
        // coordinates.
        setThickness(thickness);    }

    /**
     * For VERTICAL_AND_HORIZON the larger of the divider's intrinsic height and width is used.
     */
    private void setThickness() {
        if (mOratation == VERTICAL){
            mThickness = mDivider.getIntrinsicHeight();
        }else if (mOratation == HORIZON){
            mThickness = mDivider.getIntrinsicWidth();
        }else if (mOratation == VERTICAL_AND_HORIZON){
            // For example, a drawable 2 px high and 4 px wide gives a thickness of 4 for both
            // strips.
            mThickness = Math.max(mDivider.getIntrinsicHeight(), mDivider.getIntrinsicWidth());
        }
    }

    private void setThickness(int thickness) {
        mThickness = thickness;
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);

        // The layout manager must be a GridLayoutManager; any other type fails the cast with a
        // ClassCastException.
        int spanCount = ((GridLayoutManager)parent.getLayoutManager()).getSpanCount();

        // Counts the children in the last, possibly partial row: 7 children with 3 spans give 1,
        // and 6 give 3, because a full row counts as spanCount.
        mRedundant = parent.getChildCount() % spanCount;
        mRedundant = mRedundant == 0 ? spanCount : mRedundant;
        int childCount = parent.getChildCount();

        Drawable divider = mDivider;
        int thickness = mThickness;

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            if (mOratation == VERTICAL_AND_HORIZON) {
                // The bottom strip spans the child's width and starts at its bottom edge, so it
                // fills the gap below the child.
                divider.setBounds(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + thickness);
                divider.draw(canvas);

                // The column is taken from the child's index among attached views. With spanCount
                // 3, i = 2 gives 3 % 3 = 0, so the third child gets no right strip unless start
                // and end lines are enabled.
                if ((i + 1) % spanCount > 0 || isShowStartAndEnd) {
                    divider.setBounds(child.getRight(), child.getTop(), child.getRight() + thickness, child.getBottom());
                    divider.draw(canvas);
                }
            }

            if (mOratation == VERTICAL) {
                divider.setBounds(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + thickness);
                divider.draw(canvas);
            }

            if (mOratation == HORIZON) {
                if ((i + 1) % spanCount > 0 || isShowStartAndEnd) {
                    divider.setBounds(child.getRight(), child.getTop(), child.getRight() + thickness, child.getBottom());
                    divider.draw(canvas);
                }
            }
        }
    }

    /**
     * Returns this so the setter can be chained after the constructor.
     */
    public GridItemDividerDecoration setShowTopAndBottomLine(boolean showTopAndBottomLine){
        isShowTopAndBottomLine = showTopAndBottomLine;

        return this;
    }

    public GridItemDividerDecoration setShowStartAndEnd(boolean showStartAndEnd){
        isShowStartAndEnd = showStartAndEnd;

        return this;
    }
}
