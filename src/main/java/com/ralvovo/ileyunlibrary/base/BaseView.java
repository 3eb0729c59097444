package com.ralvovo.ileyunlibrary.base;

import android.view.View;

/**
 * A reusable piece of a screen that shows one item of type T.
 */
public abstract class BaseView<T> {

    protected T data;

    /**
     * Creates the view once; the caller adds it to its container.
     */
    public abstract View createView();

    /**
     * Shows data in the view created by createView.
     */
    public void bindView(T data) {
        this.data = data;
    }

    public void onDestroy() {
        data = null;
    }
}
