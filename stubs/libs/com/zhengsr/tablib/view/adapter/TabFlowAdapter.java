// Stand-in for the zhengsr FlowHelper tablib library (not served by Maven Central): only the members this app calls.
package com.zhengsr.tablib.view.adapter;

import java.util.List;

/**
 * Adapter of a {@link com.zhengsr.tablib.view.flow.TabFlowLayout}.
 */
public abstract class TabFlowAdapter<T> extends TemplateAdapter<T> {

    public TabFlowAdapter(int layoutId, List<T> data) {
        super(layoutId, data);
    }
}
