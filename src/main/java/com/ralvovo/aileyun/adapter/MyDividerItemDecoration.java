/*
 * Draws a horizontal divider under the rows of a RecyclerView. getItemOffsets reserves the
 * drawable's intrinsic height below each row that gets a divider, and onDraw paints the drawable
 * into that gap. Both ask hasDivider, so the reserved space and the drawn line go together. Until
 * setDrawable is called, nothing is reserved or drawn.
 */
package com.ralvovo.aileyun.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider below the rows of a vertical list (every list here is vertical), drawn with the drawable
 * given to setDrawable. When showLastDivider is false the last row gets no divider.
 */
public class MyDividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable mDivider;
    private final boolean mShowLastDivider;

    public MyDividerItemDecoration(Context context, int orientation, boolean showLastDivider) {
        mShowLastDivider = showLastDivider;
    }

    public void setDrawable(Drawable drawable) {
        mDivider = drawable;
    }

    private boolean hasDivider(View view, RecyclerView parent) {
        if (mShowLastDivider) {
            return true;
        }
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // With the last divider off, only the row at itemCount - 1 is skipped; for example, of 5
        // items, positions 0 to 3 get a divider and position 4 does not.
        return adapter == null || position != adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null || !hasDivider(view, parent)) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        c.save();
        Rect bounds = new Rect();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // Clipping to the padded area keeps the dividers of rows scrolled under the padding from
        // being drawn over it.
        c.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            parent.getDecoratedBoundsWithMargins(child, bounds);
            // Adding the translation makes the divider move with a row while the row animates.
            int bottom = bounds.bottom + Math.round(child.getTranslationY());
            mDivider.setBounds(left, bottom - mDivider.getIntrinsicHeight(), right, bottom);
            mDivider.draw(c);
        }
        c.restore();
    }
}
