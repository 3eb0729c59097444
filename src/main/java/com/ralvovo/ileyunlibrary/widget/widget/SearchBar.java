package com.ralvovo.ileyunlibrary.widget.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.RequiresApi;

import com.ralvovo.ileyunlibrary.R;
import com.ralvovo.ileyunlibrary.util.DensityUtil;
import com.ralvovo.ileyunlibrary.util.SystemBarUtil;

import java.lang.reflect.Field;

/**
 * 搜索栏
 */
public class SearchBar extends FrameLayout {

    protected EditText searchEditText;
    /**
     * 左侧Icon
     */
    private ImageView leftIcon;
    /**
     * 右侧Icon
     */
    private ImageView rightIcon;
    /**
     * 右侧文字
     */
    private TextView rightText;
    /**
     * 未读消息
     */
    private TextView unreadDot;


    public SearchBar(Context context) {
        super(context);
        initView(null, 0, 0);
    }

    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs, 0, 0);

    }

    public SearchBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs, defStyleAttr, 0);

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SearchBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(attrs, defStyleAttr, defStyleRes);

    }

    //获取状态栏高度
    public static int getStatusBarHeight(Context context, Resources resources) {
        if (cachedStatusBarHeight > 0) {
            return cachedStatusBarHeight;
        }
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            cachedStatusBarHeight = resources.getDimensionPixelSize(x);
            return cachedStatusBarHeight;
        } catch (Exception e1) {
            e1.printStackTrace();
            return (int) DensityUtil.dpToPx(context, 25f);
        }
    }

    /**
     * 0 means the height has not been looked up yet.
     */
    private static int cachedStatusBarHeight;//记住以前检测过

    private void initView(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Context context = getContext();
        LayoutInflater.from(context).inflate(R.layout.lay_search_bar, this, true);

        searchEditText = findViewById(R.id.index_search_et);
        leftIcon = findViewById(R.id.left_img);
        rightIcon = findViewById(R.id.right_img);
        rightText = findViewById(R.id.right_text);
        unreadDot = findViewById(R.id.searcg_red_dot);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SearchBar, defStyleAttr, defStyleRes);
            try {
                Drawable imgRightDrawable = array.getDrawable(R.styleable.SearchBar_sIcon);
                // The drawable is pulled out before recycle; the TypedArray must not be read after
                // this line.
                array.recycle();
                rightIcon.setImageDrawable(imgRightDrawable);
            } catch (Exception e) {

            }

        } else {
            // Without XML attributes the right icon starts hidden.
            rightIcon.setVisibility(GONE);
        }
        setBackgroundColor(getResources().getColor(R.color.white));
        // During construction the view has not been laid out, so getLeft, getTop, getRight and
        // getBottom are 0. This pads only the top, by the status bar height.
        setPadding(getLeft(), getTop() + SystemBarUtil.getStatusBarHeight(getContext()), getRight(), getBottom());
    }

    /**
     * textColor is a color int, not a resource id; null keeps the current color. Empty text hides
     * the view and leaves its old text in place.
     */
    public void setRightText(String text, Integer textColor) {
        if (TextUtils.isEmpty(text)) {
            rightText.setVisibility(GONE);
            return;
        }
        rightText.setText(text);
        if (textColor != null) {
            rightText.setTextColor(textColor);
        }
        rightText.setVisibility(VISIBLE);
    }

    /**
     * The starting right text: what a tap on it does (such as "取消"), in the color int hintRes;
     * null keeps the current color, and a null or empty hint hides the text.
     */
    public void setHint(String hint, Integer hintRes) {
        setRightText(hint, hintRes);
    }

    public void hideRightViews() {
        rightText.setVisibility(GONE);
        rightIcon.setVisibility(GONE);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            /*
             * 控件高度加上状态栏高度，向上扩张。
             */
        int minHeight = SystemBarUtil.getStatusBarHeight(getContext());
        final float scale = getResources().getDisplayMetrics().density;
        // The parent's height spec is ignored: the bar is always 40dp plus the status bar. At
        // density 3 with a 72px status bar that is 120 + 72 = 192px.
        int targetHeight = (int) (40 * scale + minHeight);
        int h = MeasureSpec.makeMeasureSpec(targetHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, h);

    }

    /**
     * 设置背景色
     *
     * @param pixel 背景色
     */
    public void setBackground(@ColorInt int pixel) {
        setBackgroundColor(pixel);
    }

    /**
     * 设置 EditText 是否可编辑
     *
     * @param enable true：可编辑；false：不可编辑
     */
    public void setEtSearchEnable(boolean enable) {
        //editText不可编辑的正确做法：
        searchEditText.setFocusable(enable);
    }

    /**
     * 设置图标点击事件
     *
     * @param onClickListener OnClickListener
     */
    public void setIconOnClickListener(OnClickListener onClickListener) {
        // One listener serves all three views, so it must tell them apart by view id.
        leftIcon.setOnClickListener(onClickListener);
        rightIcon.setOnClickListener(onClickListener);
        rightText.setOnClickListener(onClickListener);
    }

    public EditText getEtSearch() {
        return searchEditText != null ? searchEditText : null;
    }

    /**
     * 设置左侧 Icon
     *
     * @param iconID 资源 ID
     */
    public void setLeftIcon(@DrawableRes int iconID) {
        // Resource id 0 hides the icon instead of loading it.
        if (0 == iconID) {
            leftIcon.setVisibility(GONE);
            return;
        }
        leftIcon.setImageResource(iconID);
        leftIcon.setVisibility(VISIBLE);
    }

    /** 监听 EditText 内输入内容的变化 */
    public void setOnQueryTextListener(TextWatcher textWatcher) {
        // Watchers are added, not replaced, so each call stacks another one. Null is ignored.
        if (null != textWatcher) {
            searchEditText.addTextChangedListener(textWatcher);
        }
    }

    /**
     * 设置右侧 Icon
     *
     * @param iconID 资源 ID
     */
    public void setRightIcon(@DrawableRes int iconID) {
        if (0 == iconID) {

            rightIcon.setVisibility(GONE);
            return;
        }
        rightIcon.setImageResource(iconID);
        rightIcon.setVisibility(VISIBLE);
    }

    /**
     * 设置右侧文本
     *
     * @param text 文本
     */
    public void setRightTextView(String text) {
        setRightText(text, null);
    }

    public void setunReadNum(String num){
        // Null, empty and "0" hide the dot. Any other string is shown as given, without parsing,
        // so "00" would still show.
        if(TextUtils.isEmpty(num)||num.equals("0")){
            unreadDot.setVisibility(GONE);
        }else{
            unreadDot.setText(num);
            unreadDot.setVisibility(VISIBLE);
        }

    }
}
