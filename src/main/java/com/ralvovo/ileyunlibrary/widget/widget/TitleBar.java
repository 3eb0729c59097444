/*
 * A top bar that inflates lay_title_bar, holding a title, a left icon, a close or left text, a
 * right icon, a collect check box, a right text and an unread count. Each constructor calls
 * initView, which applies XML attributes when they are given, paints the background white and pads
 * the top by the status bar height. onMeasure then fixes the height at 45dp plus the status bar,
 * so the visible bar sits below the status bar. The public setters mostly toggle slot visibility,
 * and several right-side setters hide the check box as a side effect.
 */
package com.ralvovo.ileyunlibrary.widget.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.RequiresApi;

import com.ralvovo.ileyunlibrary.R;
import com.ralvovo.ileyunlibrary.util.SystemBarUtil;
import com.ralvovo.ileyunlibrary.widget.helper.DrawableUtils;

/**
 * 顶部导航栏
 */
public class TitleBar extends FrameLayout {
    /**
     * 左侧Icon
     */
    private ImageView leftIcon;
    /**
     * 右侧Icon
     */
    private ImageView rightIcon;
    /**
     * Shared by several setters (setRightIcons, setRightIcon, setRightTextStyle and
     * setCollectStyle), any of which can hide it.
     */
    private CheckBox collectCheckBox;
    /**
     * 标题
     */
    private TextView titleText;
    /**
     * 关闭
     */
    private TextView closeText;
    /**
     * 跳到
     */
    private TextView gotoText;

    /**
     * 消息数量
     */


    private TextView unreadCountText;

    /**
     * Passes null attributes, so initView takes its branch that hides the optional slots.
     */
    public TitleBar(Context context) {
        super(context);
        initView(null, 0, 0);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs, 0, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs, defStyleAttr, 0);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr,
                    int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(attrs, defStyleAttr, defStyleRes);
    }

    private static int statusBarHeight;

    private void initView(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Context context = getContext();
        LayoutInflater.from(context).inflate(R.layout.lay_title_bar, this, true);
        titleText = findViewById(R.id.tv_title);
        closeText = findViewById(R.id.tv_close);
        unreadCountText = findViewById(R.id.tv_unread_count);
        gotoText = findViewById(R.id.tv_goto);
        leftIcon = findViewById(R.id.left_iv_icon);
        rightIcon = findViewById(R.id.right_iv_icon);
        collectCheckBox = findViewById(R.id.cb_collect);
        if (attrs != null) {
            // defStyleAttr and defStyleRes are passed through, so theme and style defaults apply
            // as well. An attribute that is missing gives null text or drawables, which clears
            // that view.
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitleBar,
                    defStyleAttr, defStyleRes);
            String title = array.getString(R.styleable.TitleBar_aTitle);
            String close = array.getString(R.styleable.TitleBar_aTitleClose);
            String middle = array.getString(R.styleable.TitleBar_aRightTitle);
            Drawable imgLeftDrawable = array.getDrawable(R.styleable.TitleBar_aIcon);
            Drawable imgRightDrawable = array.getDrawable(R.styleable.TitleBar_bIcon);
            Drawable collectDrawable = array.getDrawable(R.styleable.TitleBar_cIcon);
            array.recycle();
            titleText.setText(title);
            closeText.setText(close);
            gotoText.setText(middle);
            leftIcon.setImageDrawable(imgLeftDrawable);
            rightIcon.setImageDrawable(imgRightDrawable);
            collectCheckBox.setButtonDrawable(collectDrawable);

            // The close text starts INVISIBLE in both branches, keeping its space. setmClose or
            // setLeftText shows it.
            closeText.setVisibility(INVISIBLE);
        } else {
            leftIcon.setVisibility(GONE);
            rightIcon.setVisibility(GONE);
            gotoText.setVisibility(GONE);
            collectCheckBox.setVisibility(GONE);
            closeText.setVisibility(INVISIBLE);
        }
        setBackgroundColor(getResources().getColor(R.color.white));
        // getLeft/getTop/getRight/getBottom are layout positions, still zero at construction. In
        // practice this sets only a top padding equal to the status bar height.
        setPadding(getLeft(), getTop() + SystemBarUtil.getStatusBarHeight(getContext()), getRight(), getBottom());

    }

    /**
     * A zero right icon hides that icon and returns without touching the check box. A zero resid
     * hides the check box but leaves the right icon as it is. Only when both are non-zero are both
     * set and shown, for example setRightIcons(x, 0) only hides the check box.
     */
    public void setRightIcons(@DrawableRes int rigth_icon, @DrawableRes int resid) {
        if (0 == rigth_icon) {
            rightIcon.setVisibility(GONE);
            return;
        }
        if (0 == resid) {
            collectCheckBox.setVisibility(GONE);
            return;
        } else {
            rightIcon.setImageResource(rigth_icon);
            rightIcon.setVisibility(VISIBLE);
            collectCheckBox.setButtonDrawable(resid);
            collectCheckBox.setVisibility(VISIBLE);
        }

    }

    /**
     * A zero mstyle keeps the current background. Visibility follows the title alone: non-empty
     * shows the check box with that text, and null or empty hides it.
     */
    public void setCollectStyle(@DrawableRes int mstyle, String title) {
        if (mstyle != 0) {
            collectCheckBox.setBackground(DrawableUtils.getDrawable(this, mstyle));
        }
        if (!TextUtils.isEmpty(title)) {
            collectCheckBox.setVisibility(VISIBLE);
            collectCheckBox.setText(title);
        } else {
            collectCheckBox.setVisibility(GONE);
        }
    }

    /**
     * Here textColor is a color resource id, resolved through getColor and unboxed, so it must not
     * be null. setRightText instead takes a color int. The check box is hidden on both paths.
     */
    public void setRightTextStyle(@DrawableRes int styleResid, String text, Integer textColor) {
        if (TextUtils.isEmpty(text)) {
            gotoText.setVisibility(GONE);
            collectCheckBox.setVisibility(GONE);
            return;
        }
        gotoText.setText(text);
        gotoText.setTextColor(getResources().getColor(textColor));
        gotoText.setBackgroundResource(styleResid);
        gotoText.setVisibility(VISIBLE);
        collectCheckBox.setVisibility(GONE);
    }

    /**
     * textColor is a color int, and null keeps the current color. This method does not touch the
     * check box.
     */
    public void setRightText(String text, Integer textColor) {
        if (TextUtils.isEmpty(text)) {
            gotoText.setVisibility(GONE);
            return;
        }
        gotoText.setText(text);
        if (textColor != null) {
            gotoText.setTextColor(textColor);
        }
        gotoText.setVisibility(VISIBLE);
    }

    public CheckBox getCbChecked() {
       return collectCheckBox;
    }
    public TextView getRightText() {
        return gotoText;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's height spec. With density 3 and a 72px status bar, 45 × 3 + 72 =
        // 207px EXACTLY, while the width spec passes through unchanged.
        int minHeight = SystemBarUtil.getStatusBarHeight(getContext());
        final float scale = getResources().getDisplayMetrics().density;
        int targetHeight = (int) (45 * scale + minHeight);
        int h = MeasureSpec.makeMeasureSpec(targetHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, h);

    }

    /**
     * 设置关注
     */
    public void setCbBackground(@DrawableRes int resId) {
        // Zero does nothing at all: it neither clears the background nor hides the check box.
        if (resId != 0) {
            collectCheckBox.setBackground(DrawableUtils.getDrawable(this, resId));
            collectCheckBox.setVisibility(VISIBLE);
        }
    }

    /**
     * Always shows the check box. The Boolean is unboxed, so it must not be null.
     */
    public void setCbChecked(Boolean checked) {
        collectCheckBox.setVisibility(VISIBLE);
        collectCheckBox.setChecked(checked);
    }

    /**
     * 收藏按钮
     */
    public void setCollectVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the space, so other views do not shift.
        if (visible) {
            collectCheckBox.setVisibility(VISIBLE);
        } else {
            collectCheckBox.setVisibility(INVISIBLE);
        }
    }

    /**
     * 设置标题栏图标点击事件
     *
     * @param onClickListener OnClickListener
     */
    public void setIconOnClickListener(OnClickListener onClickListener) {
        // One listener serves all five clickable slots, and it can tell them apart by view id.
        closeText.setOnClickListener(onClickListener);
        leftIcon.setOnClickListener(onClickListener);
        rightIcon.setOnClickListener(onClickListener);
        collectCheckBox.setOnClickListener(onClickListener);
        gotoText.setOnClickListener(onClickListener);
    }

    /**
     * 设置左侧Icon
     */
    public void setLeftIcon(@DrawableRes int iconId) {
        if (0 == iconId) {
            leftIcon.setVisibility(GONE);
            return;
        }
        leftIcon.setImageResource(iconId);
        leftIcon.setVisibility(VISIBLE);
    }

    /**
     * 设置 右侧Icon
     */
    public void setRightIcon(@DrawableRes int iconId) {
        // Zero also hides the check box, unlike a non-zero id, which leaves it as it is.
        if (0 == iconId) {
            rightIcon.setVisibility(GONE);
            collectCheckBox.setVisibility(GONE);
            return;
        }
        rightIcon.setImageResource(iconId);
        rightIcon.setVisibility(VISIBLE);
    }

    public void setRightTextView(String text) {
        // A null color keeps the right text's current color.
        setRightText(text, null);
    }

    /**
     * 设置分享按钮
     */
    public void setShareVisible(boolean visible) {
        // Uses INVISIBLE rather than GONE so the right icon keeps its space.
        if (visible) {
            rightIcon.setVisibility(VISIBLE);
        } else {
            rightIcon.setVisibility(INVISIBLE);
        }
    }

    /**
     * 设置 标题栏 内容
     *
     * @param title 内容
     */
    public void setTitle(String title) {
        // Null is ignored, while an empty string clears the title.
        if (null == title) {
            return;
        }
        titleText.setText(title);
    }
    public void setmClose(String title) {
        // Null is ignored, but any other string, including an empty one, makes the close text
        // visible. setLeftText hides it on empty text instead.
        if (null == title) {
            return;
        }
        closeText.setText(title);
        closeText.setVisibility(VISIBLE);
    }

    /**
     * Left text beside the left icon, in the close text's place. textColor is a color int; null
     * keeps the current color. Empty text hides it and keeps its space.
     */
    public void setLeftText(String text, Integer textColor) {
        if (TextUtils.isEmpty(text)) {
            closeText.setVisibility(INVISIBLE);
            return;
        }
        closeText.setText(text);
        if (textColor != null) {
            closeText.setTextColor(textColor);
        }
        closeText.setVisibility(VISIBLE);
    }

    public void setunReadNum(String num){
        // Only null, empty or exactly "0" hides the count. "00" or " 0" would be shown as they
        // are.
        if(TextUtils.isEmpty(num)||num.equals("0")){
            unreadCountText.setVisibility(GONE);
        }else{
            unreadCountText.setText(num);
            unreadCountText.setVisibility(VISIBLE);
        }

    }

}
