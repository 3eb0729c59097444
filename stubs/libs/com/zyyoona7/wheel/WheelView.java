// Stand-in for the zyyoona7 WheelPicker library (not served by Maven Central): only the members this app calls.
package com.zyyoona7.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A wheel of texts: the selected entry sits in the middle row between two divider lines, its
 * neighbours above and below in a lighter colour. Dragging the wheel moves the selection one row
 * per row height; a tap on a row above or below selects that row. Each change of the selection
 * is reported to the OnItemSelectedListener.
 */
public class WheelView<T> extends View {

    public static final int DIVIDER_TYPE_FILL = 0;
    public static final int DIVIDER_TYPE_WRAP = 1;

    public static final int CURVED_ARC_DIRECTION_LEFT = 0;
    public static final int CURVED_ARC_DIRECTION_CENTER = 1;
    public static final int CURVED_ARC_DIRECTION_RIGHT = 2;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<T> mDataList = new ArrayList<>();
    private int mSelectedItemPosition;
    private int mVisibleItems = 5;
    private String mIntegerFormat;

    private float mTextSize;
    private float mTextBoundaryMargin;
    private float mLineSpacing;
    private int mNormalItemTextColor = 0xFF888888;
    private int mSelectedItemTextColor = 0xFF000000;

    private boolean mShowDivider;
    private int mDividerColor = 0xFF000000;
    private int mDividerType = DIVIDER_TYPE_FILL;
    private float mDividerHeight;
    private float mDividerPaddingForWrap;

    private int mCurvedArcDirection = CURVED_ARC_DIRECTION_CENTER;
    private float mCurvedArcDirectionFactor = 0.75f;

    private OnItemSelectedListener<T> mOnItemSelectedListener;

    private final int mTouchSlop;
    private float mScrollOffsetY;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;
    private int mPositionAtDown;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
        mTextBoundaryMargin = dp(2);
        mLineSpacing = dp(2);
        mDividerHeight = dp(1);
        mDividerPaddingForWrap = dp(2);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    // ---- data and selection ----

    public void setData(List<T> dataList) {
        mDataList = dataList == null ? new ArrayList<T>() : dataList;
        int position = Math.max(0, Math.min(mSelectedItemPosition, mDataList.size() - 1));
        mScrollOffsetY = 0;
        requestLayout();
        invalidate();
        if (position != mSelectedItemPosition) {
            mSelectedItemPosition = position;
            notifySelected();
        }
    }

    public List<T> getData() {
        return mDataList;
    }

    public void setSelectedItemPosition(int position) {
        if (mDataList.isEmpty()) {
            return;
        }
        position = Math.max(0, Math.min(position, mDataList.size() - 1));
        mScrollOffsetY = 0;
        invalidate();
        if (position != mSelectedItemPosition) {
            mSelectedItemPosition = position;
            notifySelected();
        }
    }

    public T getSelectedItemData() {
        if (mSelectedItemPosition < 0 || mSelectedItemPosition >= mDataList.size()) {
            return null;
        }
        return mDataList.get(mSelectedItemPosition);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> onItemSelectedListener) {
        mOnItemSelectedListener = onItemSelectedListener;
    }

    private void notifySelected() {
        if (mOnItemSelectedListener != null && !mDataList.isEmpty()) {
            mOnItemSelectedListener.onItemSelected(this, mDataList.get(mSelectedItemPosition), mSelectedItemPosition);
        }
    }

    // ---- look ----

    /**
     * Rows shown at once; made odd so the selected row is in the middle.
     */
    public void setVisibleItems(int visibleItems) {
        mVisibleItems = Math.abs(visibleItems / 2 * 2 + 1);
        requestLayout();
        invalidate();
    }

    /**
     * Integer entries are shown through this String.format pattern, e.g. "%02d日".
     */
    public void setIntegerNeedFormat(String integerFormat) {
        mIntegerFormat = integerFormat;
        requestLayout();
        invalidate();
    }

    public void setTextSize(float textSize, boolean isDp) {
        mTextSize = isDp ? dp(textSize) : textSize;
        requestLayout();
        invalidate();
    }

    public void setTextBoundaryMargin(float textBoundaryMargin, boolean isDp) {
        mTextBoundaryMargin = isDp ? dp(textBoundaryMargin) : textBoundaryMargin;
        requestLayout();
        invalidate();
    }

    public void setLineSpacing(float lineSpacing, boolean isDp) {
        mLineSpacing = isDp ? dp(lineSpacing) : lineSpacing;
        requestLayout();
        invalidate();
    }

    public void setShowDivider(boolean isShowDivider) {
        mShowDivider = isShowDivider;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        mDividerColor = dividerColor;
        invalidate();
    }

    public void setDividerType(int dividerType) {
        mDividerType = dividerType;
        invalidate();
    }

    public void setDividerPaddingForWrap(float dividerPaddingForWrap, boolean isDp) {
        mDividerPaddingForWrap = isDp ? dp(dividerPaddingForWrap) : dividerPaddingForWrap;
        invalidate();
    }

    /**
     * Which way the rows away from the middle lean: left, centre (straight) or right.
     */
    public void setCurvedArcDirection(int curvedArcDirection) {
        mCurvedArcDirection = curvedArcDirection;
        invalidate();
    }

    /**
     * How far the rows away from the middle lean, 0 to 1.
     */
    public void setCurvedArcDirectionFactor(float curvedArcDirectionFactor) {
        mCurvedArcDirectionFactor = Math.max(0f, Math.min(1f, curvedArcDirectionFactor));
        invalidate();
    }

    // ---- drawing ----

    private String getItemText(T item) {
        if (item == null) {
            return "";
        }
        if (item instanceof Integer && mIntegerFormat != null) {
            return String.format(Locale.getDefault(), mIntegerFormat, item);
        }
        return item.toString();
    }

    private float getItemHeight() {
        mPaint.setTextSize(mTextSize);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        return (fm.bottom - fm.top) + mLineSpacing;
    }

    private float getMaxTextWidth() {
        mPaint.setTextSize(mTextSize);
        float max = 0;
        for (T item : mDataList) {
            max = Math.max(max, mPaint.measureText(getItemText(item)));
        }
        return max;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (getMaxTextWidth() + mTextBoundaryMargin * 2) + getPaddingLeft() + getPaddingRight();
        int height = (int) (getItemHeight() * mVisibleItems) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = getItemHeight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        mPaint.setTextSize(mTextSize);
        mPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        int half = mVisibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int position = mSelectedItemPosition + i;
            if (position < 0 || position >= mDataList.size()) {
                continue;
            }
            float y = centerY + i * itemHeight - mScrollOffsetY;
            float distance = Math.min(1f, Math.abs(y - centerY) / (itemHeight * half));
            float x = centerX;
            // The arc direction here only shifts rows sideways and fades them by their distance
            // from the middle; the library's WheelView draws a curved wheel with a 3D rotation of
            // each row, and the direction and factor bend that curve.
            if (mCurvedArcDirection != CURVED_ARC_DIRECTION_CENTER) {
                float lean = distance * distance * mCurvedArcDirectionFactor * (getWidth() / 4f);
                x += mCurvedArcDirection == CURVED_ARC_DIRECTION_LEFT ? -lean : lean;
            }
            boolean selected = Math.abs(y - centerY) < itemHeight / 2f;
            mPaint.setColor(selected ? mSelectedItemTextColor : mNormalItemTextColor);
            mPaint.setAlpha((int) (255 * (1f - 0.6f * distance)));
            canvas.drawText(getItemText(mDataList.get(position)), x, y + baselineShift, mPaint);
        }
        mPaint.setAlpha(255);
        if (mShowDivider) {
            mPaint.setColor(mDividerColor);
            mPaint.setStrokeWidth(mDividerHeight);
            float left = getPaddingLeft();
            float right = getWidth() - getPaddingRight();
            if (mDividerType == DIVIDER_TYPE_WRAP) {
                float textWidth = getMaxTextWidth();
                left = centerX - textWidth / 2f - mDividerPaddingForWrap;
                right = centerX + textWidth / 2f + mDividerPaddingForWrap;
            }
            float top = centerY - itemHeight / 2f;
            float bottom = centerY + itemHeight / 2f;
            canvas.drawLine(left, top, right, top, mPaint);
            canvas.drawLine(left, bottom, right, bottom, mPaint);
        }
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mDataList.isEmpty()) {
            return super.onTouchEvent(event);
        }
        float itemHeight = getItemHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                mDownY = event.getY();
                mLastY = event.getY();
                mDragging = false;
                mPositionAtDown = mSelectedItemPosition;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    mScrollOffsetY += mLastY - event.getY();
                    while (mScrollOffsetY >= itemHeight && mSelectedItemPosition < mDataList.size() - 1) {
                        mScrollOffsetY -= itemHeight;
                        mSelectedItemPosition++;
                    }
                    while (mScrollOffsetY <= -itemHeight && mSelectedItemPosition > 0) {
                        mScrollOffsetY += itemHeight;
                        mSelectedItemPosition--;
                    }
                    if ((mSelectedItemPosition == 0 && mScrollOffsetY < 0)
                            || (mSelectedItemPosition == mDataList.size() - 1 && mScrollOffsetY > 0)) {
                        mScrollOffsetY = 0;
                    }
                    invalidate();
                }
                mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releasing a drag snaps straight to the nearest row and reports the selection at
                // once, with no fling from the finger's speed; the library's WheelView keeps
                // scrolling with a scroller after a fast release and settles on a row later.
                if (mDragging) {
                    if (mScrollOffsetY > itemHeight / 2f && mSelectedItemPosition < mDataList.size() - 1) {
                        mSelectedItemPosition++;
                    } else if (mScrollOffsetY < -itemHeight / 2f && mSelectedItemPosition > 0) {
                        mSelectedItemPosition--;
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // A tap selects the row under the finger.
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    int delta = Math.round((event.getY() - centerY) / itemHeight);
                    mSelectedItemPosition = Math.max(0, Math.min(mSelectedItemPosition + delta, mDataList.size() - 1));
                    performClick();
                }
                mScrollOffsetY = 0;
                mDragging = false;
                invalidate();
                if (mPositionAtDown != mSelectedItemPosition) {
                    notifySelected();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnItemSelectedListener<T> {
        void onItemSelected(WheelView<T> wheelView, T data, int position);
    }
}
