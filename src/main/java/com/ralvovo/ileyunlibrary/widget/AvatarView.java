package com.ralvovo.ileyunlibrary.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * A round user portrait. The image set in the layout is the default avatar; setAvatarUrl loads a
 * picture from its address and crops it to a circle, keeping the current image while it loads or
 * when the load fails.
 */
public class AvatarView extends ImageView {

    public AvatarView(Context context) {
        super(context);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAvatarUrl(String url) {
        Drawable current = getDrawable();
        Glide.with(getContext())
                .load(url)
                .apply(RequestOptions.circleCropTransform()
                        .placeholder(current)
                        .error(current))
                .into(this);
    }
}
