// Stand-in for the BaseRecyclerViewAdapterHelper 2.9 library (not served by Maven Central): only the members this app calls.
package com.chad.library.adapter.base.entity;

/**
 * A row of a sectioned list whose content rows have several types (getItemType in the subclass).
 */
public abstract class SectionMultiEntity<T> implements MultiItemEntity {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionMultiEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    public SectionMultiEntity(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }
}
