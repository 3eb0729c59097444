/*
 * Row model for the health-profile list that pairs a fixed row type with a HealthArchives, which
 * the adapter reads only for TYPE_PROFILE rows.
 */
package com.ralvovo.aileyun.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralvovo.aileyun.bean.HealthArchives;

public class HealthProfileItem implements MultiItemEntity {
    /**
     * These values are returned by getItemType, and the adapter uses them to pick the row layout.
     */
    public static final int TYPE_PROFILE = 1;
    public static final int TYPE_ADD = 2;

    private int itemType;
    private HealthArchives archives;

    public HealthProfileItem(int itemType, HealthArchives archives) {
        this.itemType = itemType;
        this.archives = archives;
    }

    public HealthArchives getArchives() {
        return archives;
    }

    public void setArchives(HealthArchives archives) {
        this.archives = archives;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
