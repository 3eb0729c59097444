// Stand-in for the BaseRecyclerViewAdapterHelper 2.9 library (not served by Maven Central): only the members this app calls.
package com.chad.library.adapter.base.entity;

/**
 * A row of a multi-type list: the type chooses the row layout.
 */
public interface MultiItemEntity {
    int getItemType();
}
