/*
 * A tab item that inflates its own icon, title and badge views and carries the fragment class,
 * fragment instance and tag that NavFragment uses to switch content. setup must be called before
 * getClx or getTag return non-null. The fragment field stays null until NavFragment creates a
 * fragment and stores it here.
 */
package com.ralvovo.aileyun.ui.nav;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.RequiresApi;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.ralvovo.aileyun.R;

public class NavigationButton extends FrameLayout {
    private Class<?> fragmentClass;
    private Fragment fragment = null;
    private ImageView iconView;
    private TextView titleView;
    private TextView dotView;
    /**
     * Set to the fragment class's fully qualified name in setup, and used as the fragment
     * transaction tag.
     */
    private String tag;

    public NavigationButton(Context context) {
        super(context);
        initViews();
    }

    public NavigationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public NavigationButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public NavigationButton(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initViews();
    }

    /**
     * Inflating with attach set to true adds the layout's views as children of this button. Every
     * constructor calls this method, so the three view fields are set before setup.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_nav_item, this, true);
        this.iconView = (ImageView) findViewById(R.id.nav_iv_icon);
        this.titleView = (TextView) findViewById(R.id.nav_tv_title);
        this.dotView = (TextView) findViewById(R.id.nav_tv_dot);
    }

    /**
     * A null cls throws NullPointerException when the tag is derived from it.
     */
    public void setup(@DrawableRes int iconRes, @StringRes int titleRes, Class<?> cls) {
        this.iconView.setImageResource(iconRes);
        this.titleView.setText(titleRes);
        this.fragmentClass = cls;
        this.tag = this.fragmentClass.getName();
    }

    /**
     * Example: 0 or a negative count hides the badge, while 3 shows it with the text "3". The text
     * is set even while the badge is hidden.
     */
    public void setUnreadCount(int i) {
        this.dotView.setVisibility(i > 0 ? View.VISIBLE : View.GONE);
        this.dotView.setText(String.valueOf(i));
    }

    public Class<?> getClx() {
        return this.fragmentClass;
    }

    public Fragment getFragment() {
        return this.fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Selection is passed on to the icon and the title so that their own selected state follows
     * the button.
     */
    @Override
    public void setSelected(boolean z) {
        super.setSelected(z);
        this.iconView.setSelected(z);
        this.titleView.setSelected(z);
        if (z) {
            this.titleView.setTextColor(getResources().getColor(R.color.day_textColor));
        } else {
            this.titleView.setTextColor(getResources().getColor(R.color.day_textColor));
        }
    }

    /**
     * Overrides View.getTag to return the fragment class name from setup; it returns null before
     * setup, and an object stored with setTag is not returned here.
     */
    @Override
    public String getTag() {
        return this.tag;
    }
}
