package com.ralvovo.ileyunlibrary.widget.switchview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A checked/unchecked switch drawn as a rounded track with a round knob: pink with the knob on
 * the right when checked, grey with the knob on the left when not. A tap flips the state first
 * and then calls OnClickCheckedListener, which reads isChecked for the new state (and may flip it
 * back with setChecked when its work fails). setChecked only changes what is shown.
 */
public class SwitchView extends View {
    private static final int COLOR_ON = 0xFFFF4F78;
    private static final int COLOR_OFF = 0xFFE2E2E2;
    private static final int COLOR_KNOB = 0xFFFFFFFF;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF trackRect = new RectF();
    private boolean checked;
    private OnClickCheckedListener onClickCheckedListener;

    public interface OnClickCheckedListener {
        void onClickChecked();
    }

    public SwitchView(Context context) {
        super(context);
        setClickable(true);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public void setOnClickCheckedListener(OnClickCheckedListener listener) {
        this.onClickCheckedListener = listener;
    }

    @Override
    public boolean performClick() {
        setChecked(!checked);
        if (onClickCheckedListener != null) {
            onClickCheckedListener.onClickChecked();
        }
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 50 x 30dp unless the layout gives a size.
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        float radius = height / 2;
        trackRect.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width, getPaddingTop() + height);
        paint.setColor(checked ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(trackRect, radius, radius, paint);
        float inset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        float knobX = checked ? trackRect.right - radius : trackRect.left + radius;
        paint.setColor(COLOR_KNOB);
        canvas.drawCircle(knobX, trackRect.centerY(), radius - inset, paint);
    }
}
