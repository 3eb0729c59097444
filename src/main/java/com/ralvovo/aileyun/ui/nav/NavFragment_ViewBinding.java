/*
 * Looks up each of the four tab views in the inflated layout, casts them and stores them in
 * NavFragment's fields. It also installs click listeners that forward to NavFragment.onClick. Its
 * own references to the views let unbind remove those listeners later, and unbind clears both the
 * fragment's fields and its own.
 */
package com.ralvovo.aileyun.ui.nav;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovo.aileyun.R;

/**
 * Butter Knife binding for NavFragment. The home, tool, class and me tabs are routed to onClick.
 */
public class NavFragment_ViewBinding implements Unbinder {
    /**
     * Set from construction until unbind; null means the bindings have already been cleared.
     */
    private NavFragment target;

    private View homeView;
    private View toolView;
    private View classView;
    private View meView;

    @UiThread
    public NavFragment_ViewBinding(final NavFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source, and castView throws if the
        // view is not a NavigationButton. In each case the description string becomes part of the
        // error message.
        view = Utils.findRequiredView(source, R.id.nav_item_home, "field 'mNavHome' and method 'onClick'");
        target.mNavHome = Utils.castView(view, R.id.nav_item_home, "field 'mNavHome'", NavigationButton.class);
        homeView = view;
        // DebouncingOnClickListener filters out rapid repeated clicks before it calls doClick, so
        // fast double taps do not switch tabs twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nav_item_tool, "field 'mNavTool' and method 'onClick'");
        target.mNavTool = Utils.castView(view, R.id.nav_item_tool, "field 'mNavTool'", NavigationButton.class);
        toolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nav_item_class, "field 'mNavClass' and method 'onClick'");
        target.mNavClass = Utils.castView(view, R.id.nav_item_class, "field 'mNavClass'", NavigationButton.class);
        classView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nav_item_me, "field 'mNavMe' and method 'onClick'");
        target.mNavMe = Utils.castView(view, R.id.nav_item_me, "field 'mNavMe'", NavigationButton.class);
        meView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NavFragment target = this.target;
        // A second unbind call fails here instead of dereferencing already-cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNavHome = null;
        target.mNavTool = null;
        target.mNavClass = null;
        target.mNavMe = null;

        // The listeners are removed so that the views stop holding the fragment through the
        // anonymous listener classes.
        homeView.setOnClickListener(null);
        homeView = null;
        toolView.setOnClickListener(null);
        toolView = null;
        classView.setOnClickListener(null);
        classView = null;
        meView.setOnClickListener(null);
        meView = null;
    }
}
