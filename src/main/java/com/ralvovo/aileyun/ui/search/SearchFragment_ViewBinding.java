/*
 * Binds SearchFragment's tab layout, history list, result container and result area into its
 * fields, and routes clicks on left_img and right_text to its onClick. Only the two-argument
 * constructor exists, so the caller supplies the root view that is searched. unbind clears the
 * four fields, detaches both listeners, and throws on a second call.
 */
package com.ralvovo.aileyun.ui.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovo.aileyun.R;
import com.ralvovo.ileyunlibrary.widget.tablayout.CommonTabLayout;

public class SearchFragment_ViewBinding implements Unbinder {
    private SearchFragment target;

    /**
     * Stored so that unbind can remove the listeners this binding set.
     */
    private View leftImgView;
    private View rightTextView;

    @UiThread
    public SearchFragment_ViewBinding(SearchFragment target, View source) {
        this.target = target;

        // Each lookup is required, so a bound layout missing any of these ids fails at bind time
        // with the quoted field name.
        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.search_tab, "field 'slidingTabLayout'", CommonTabLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_history_rv, "field 'mRecyclerView'", RecyclerView.class);
        target.id_search_content = Utils.findRequiredViewAsType(source, R.id.id_search_content, "field 'id_search_content'", RelativeLayout.class);
        target.searchResult = Utils.findRequiredViewAsType(source, R.id.search_result, "field 'searchResult'", LinearLayout.class);
        View view = Utils.findRequiredView(source, R.id.left_img, "method 'onClick'");
        leftImgView = view;
        // Debouncing keeps a quick double tap on the back image from calling onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_text, "method 'onClick'");
        rightTextView = view;
        // This listener drives search or exit in onClick, and debouncing keeps a fast double tap
        // from running performSearch twice.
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
        SearchFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes any later unbind throw.
        this.target = null;

        target.slidingTabLayout = null;
        target.mRecyclerView = null;
        target.id_search_content = null;
        target.searchResult = null;

        // The listeners are removed so the anonymous classes, which capture target, stop holding
        // it through the views.
        leftImgView.setOnClickListener(null);
        leftImgView = null;
        rightTextView.setOnClickListener(null);
        rightTextView = null;
    }
}
