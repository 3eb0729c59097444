package com.ralvovo.ileyunlibrary.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralvovo.ileyunlibrary.bean.UserBean;

/**
 * A user's round portrait. Without a portrait image it shows the first character of the user's
 * nickname (or name) on a round background; with neither, an empty circle.
 */
public class PortraitView extends AppCompatImageView {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String initial;

    public PortraitView(Context context) {
        this(context, null);
    }

    public PortraitView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PortraitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        circlePaint.setColor(Color.parseColor("#FFB6C1"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setup(UserBean user) {
        String headPath = user == null ? null : user.getHeadPath();
        if (!TextUtils.isEmpty(headPath)) {
            initial = null;
            Glide.with(getContext()).load(headPath).apply(RequestOptions.circleCropTransform()).into(this);
            return;
        }
        Glide.with(getContext()).clear(this);
        setImageDrawable(null);
        String name = user == null ? null : (!TextUtils.isEmpty(user.getNickName()) ? user.getNickName() : user.getName());
        initial = TextUtils.isEmpty(name) ? "" : name.trim().substring(0, Math.min(1, name.trim().length()));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (initial == null) {
            super.onDraw(canvas);
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        canvas.drawCircle(cx, cy, radius, circlePaint);
        if (initial.length() > 0) {
            textPaint.setTextSize(radius);
            canvas.drawText(initial, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
    }
}
