/*
 * RecyclerView decoration that leaves a gap after every item except the last and paints the
 * divider drawable into it. The gap goes below each item when the orientation is VERTICAL and to
 * its right otherwise. getItemOffsets and onDraw both ask isLast, so the last item gets neither a
 * gap nor a divider. Nothing is reserved or drawn until setDrawable supplies a drawable. The
 * drawable's intrinsic height, or its width for the other orientation, sets the size of the gap.
 */
package com.solravo.gagaliang.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Like DividerItemDecoration, but draws no divider after the last item.
 */
public class MyDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * 1 is the value of RecyclerView.VERTICAL, and any other orientation is laid out as
     * horizontal.
     */
    private static final int VERTICAL = 1;

    private final int mOrientation;
    private Drawable mDivider;

    public MyDividerItemDecoration(Context context, int orientation) {
        this.mOrientation = orientation;
    }

    public void setDrawable(@NonNull Drawable drawable) {
        mDivider = drawable;
    }

    private boolean isLast(View child, RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        // A missing adapter counts as last, so nothing is drawn. For example, with 5 items only
        // position 4 satisfies 4 >= 4. A detached child reports position -1, which is below the
        // limit and still gets a divider.
        return adapter == null || parent.getChildAdapterPosition(child) >= adapter.getItemCount() - 1;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mDivider == null) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Skipping here matches the zero offset that getItemOffsets gives the last item.
            if (isLast(child, parent)) continue;
            if (mOrientation == VERTICAL) {
                // The translation is added so the divider follows an item while it animates.
                int top = child.getBottom() + Math.round(child.getTranslationY());
                // The divider spans the list's width inside its horizontal padding, with its top
                // at the item's bottom edge.
                mDivider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mDivider.getIntrinsicHeight());
            } else {
                int left = child.getRight() + Math.round(child.getTranslationX());
                mDivider.setBounds(left, parent.getPaddingTop(), left + mDivider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mDivider == null || isLast(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == VERTICAL) {
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }
}
