/*
 * Item for the history list: a header row carries its title and a recyclable flag, while a content
 * row carries a list of words.
 */
package com.ralvovo.aileyun.ui.search;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public class SearchHistroySection extends SectionEntity<List<String>> {
    private boolean isRecycle;

    public SearchHistroySection(boolean isHeader, String header, boolean isRecycle) {
        super(isHeader, header);
        this.isRecycle = isRecycle;
    }

    /**
     * Content constructor; isRecycle keeps its default of false.
     */
    public SearchHistroySection(List<String> strings) {
        super(strings);
    }

    public boolean isRecycle() {

        return isRecycle;
    }

    public void setRecycle(boolean recycle) {
        isRecycle = recycle;
    }
}
