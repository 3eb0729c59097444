// Stand-in for the zhengsr FlowHelper tablib library (not served by Maven Central): only the members this app calls.
package com.zhengsr.tablib.view.adapter;

import java.util.List;

/**
 * Adapter of a {@link com.zhengsr.tablib.view.flow.LabelFlowLayout}.
 */
public abstract class LabelFlowAdapter<T> extends TemplateAdapter<T> {

    public LabelFlowAdapter(int layoutId, List<T> data) {
        super(layoutId, data);
    }
}
