// Stand-in for the zhengsr FlowHelper tablib library (not served by Maven Central): only the members this app calls.
package com.zhengsr.tablib.view.adapter;

import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * Flow adapter with helpers to fill text views inside an item view.
 */
public abstract class TemplateAdapter<T> extends BaseFlowAdapter<T> {

    public TemplateAdapter(int layoutId, List<T> data) {
        super(layoutId, data);
    }

    public TemplateAdapter setText(View view, int viewId, String msg) {
        TextView textView = view.findViewById(viewId);
        if (textView != null) {
            textView.setText(msg);
        }
        return this;
    }

    public TemplateAdapter setTextColor(View view, int viewId, int textColor) {
        TextView textView = view.findViewById(viewId);
        if (textView != null) {
            textView.setTextColor(textColor);
        }
        return this;
    }
}
