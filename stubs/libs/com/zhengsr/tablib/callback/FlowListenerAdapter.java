// Stand-in for the zhengsr FlowHelper tablib library (not served by Maven Central): only the members this app calls.
package com.zhengsr.tablib.callback;

/**
 * Link from an adapter to the flow layout showing it.
 */
public abstract class FlowListenerAdapter {
    /** The adapter's data changed: rebuild the item views. */
    public abstract void notifyDataChanged();
}
