/*
 * Draws a round "skip" button whose pie-shaped arc grows clockwise from the top as a countdown
 * runs, with a filled circle and the label drawn over it. start() drives the sweep angle from 0 to
 * 360 through a ValueAnimator, and each update stores the angle in progress and redraws. When the
 * animation ends, the OnFinishListener is called unless stop() was called first. run() is a second
 * way to advance the same progress field by posting itself until it reaches 360, and it shares the
 * stopped flag and the listener.
 */
package com.ralvovo.aileyun.ui.splash;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ralvovo.aileyun.R;
import com.ralvovo.ileyunlibrary.util.CommonUtil;

/**
 * <p>
 * Description： 圆形倒计时
 */
public class CountDownView extends View implements Runnable {
    /**
     * Duration in milliseconds of the full 0 to 360 degree sweep started by start(), giving a 5
     * second countdown.
     */
    private int ANIMATION_DURATION = 5000;

    private Paint circlePaint;
    private Paint arcPaint;
    private Paint textPaint;

    private RectF arcBounds;

    private boolean stopped;

    private ValueAnimator countdownValueAnimator;

    /**
     * Current sweep angle in degrees, from 0 to 360, used directly as the sweep of the drawn arc.
     */
    private int progress;

    /**
     * Seconds that run() spreads its 180 steps of 2 degrees over.
     */
    private int countdownSeconds = 5;

    protected float textBaseline;
    OnFinishListener listener;

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, @Nullable AttributeSet attrs) {
        // The default colors are passed as color resource ids and are resolved through
        // ContextCompat.getColor below, not used as ARGB values.
        this(context, attrs, R.color.main_theme, R.color.account_input_bg_color, R.color.done_text_color_normal);
    }

    public CountDownView(Context context, @Nullable AttributeSet attrs, @Nullable Integer arcColor, @Nullable Integer circleFillColor, @Nullable Integer textColor) {
        super(context, attrs);

        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(CommonUtil.dpToPxRounded(context, 2));
        arcPaint.setColor(ContextCompat.getColor(getContext(), arcColor));

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(ContextCompat.getColor(getContext(), circleFillColor));

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(ContextCompat.getColor(getContext(), textColor));
        textPaint.setTextSize(CommonUtil.dpToPxRounded(context, 12));

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();

        // A vertical offset taken from the label's font metrics; onDraw adds it to a third of the
        // view height to place the text baseline.
        textBaseline = fontMetrics.descent + (fontMetrics.bottom - fontMetrics.top) / 2;

    }

    private float getTextX(){
        Rect r = new Rect();

        // The bounds cover both characters of the label, so half of their width is the offset that
        // centers the text on the view's middle.
        textPaint.getTextBounds("跳过",0,2,r);

        return r.width()/2;
    }

    public void stop() {
        // The flag is set before cancel because cancel also ends the animator, and onAnimationEnd
        // must see stopped so it does not call the listener.
        stopped = true;
        if (countdownValueAnimator != null) {
            countdownValueAnimator.cancel();
        }
    }

    public void start() {
        countdownValueAnimator = ValueAnimator.ofInt(0, 360);
        countdownValueAnimator.setDuration(ANIMATION_DURATION);
        countdownValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (stopped) {
                    return;
                }
                progress = (int) animation.getAnimatedValue();

                invalidate();
            }
        });
        countdownValueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!stopped && listener != null) {
                    listener.onFinish();
                }
            }
        });

        // Calling start again makes a new animator without cancelling the old one, and both then
        // write progress.
        countdownValueAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The arc bounds are worked out once, on the first draw, from the view's size at that time
        // less its padding.
        if (arcBounds == null) {
            arcBounds = new RectF();
            arcBounds.left = getPaddingLeft();
            arcBounds.top = getPaddingTop();
            arcBounds.right = getWidth() - getPaddingRight();
            arcBounds.bottom = getHeight() - getPaddingBottom();
        }

        final int viewWidth = getWidth();
        final int viewHeight = getHeight();
        // The inner circle's radius is half the width inside the left padding, counted twice, less
        // 1dp. For example, a 100px wide view with no padding at density 1 gives 50 - 1 = 49,
        // leaving a 1px rim of the arc visible around the circle.
        final int radius = ((viewWidth - getPaddingLeft() * 2) / 2) - CommonUtil.dpToPxRounded(getContext(), 1);

        // The sweep starts at -90 degrees, the top of the circle, and with useCenter true it draws
        // a wedge; the circle drawn next covers all but its outer edge.
        canvas.drawArc(arcBounds, -90, progress, true, arcPaint);
        canvas.drawCircle(viewWidth / 2, viewHeight / 2, radius, circlePaint);
        canvas.drawText("跳过", viewWidth/2 - getTextX(), viewHeight/3 + textBaseline, textPaint);

    }

    @Override
    public void run() {
        if (stopped) {
            progress = 0;
            return;
        }
        progress += 2;

        if (progress < 360) {
            // Each step adds 2 degrees, so 180 steps reach 360; with 5 seconds the delay is 5000 /
            // 180 = 27 ms in integer math.
            postDelayed(this, countdownSeconds * 1000 / 180);
            invalidate();
        } else {
            // The listener is called once progress reaches 360, and the run is not posted again.
            if (listener != null) {
                listener.onFinish();
            }
        }

    }

    public void setListener(OnFinishListener listener) {
        this.listener = listener;
    }

    public interface OnFinishListener {
        void onFinish();
    }
}
