package com.ralvovo.ileyunlibrary.ui.widget.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.shapes.Shape;

/**
 * Draws border lines along the edges of the shape's area in the paint's colour. Each field of
 * borderWidths is the width in pixels of one edge (left, top, right, bottom); 0 draws no line
 * there. For example new RectF(0, 1, 0, 0) draws a 1px line along the top.
 */
public class BorderShape extends Shape {
    private final RectF mBorderWidths;

    public BorderShape(RectF borderWidths) {
        mBorderWidths = borderWidths;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        float width = getWidth();
        float height = getHeight();
        if (mBorderWidths.left > 0) {
            canvas.drawRect(0, 0, mBorderWidths.left, height, paint);
        }
        if (mBorderWidths.top > 0) {
            canvas.drawRect(0, 0, width, mBorderWidths.top, paint);
        }
        if (mBorderWidths.right > 0) {
            canvas.drawRect(width - mBorderWidths.right, 0, width, height, paint);
        }
        if (mBorderWidths.bottom > 0) {
            canvas.drawRect(0, height - mBorderWidths.bottom, width, height, paint);
        }
    }
}
