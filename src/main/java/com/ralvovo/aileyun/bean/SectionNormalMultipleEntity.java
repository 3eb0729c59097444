/*
 * Row for a sectioned list with several content layouts. The data constructor builds a content row
 * holding the object and its layout type; the header constructor builds a header row with a more
 * flag and bottom text, leaving itemType at 0 and content null.
 */
package com.ralvovo.aileyun.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.SectionMultiEntity;

public class SectionNormalMultipleEntity extends SectionMultiEntity<Object> implements MultiItemEntity {

    private Object content;

    private int itemType;

    private boolean isMore;

    private String bottomStr;

    public SectionNormalMultipleEntity(Object data, int itemType) {
        //调用超类
        super(data);
        // content keeps its own reference to the object given to super, so setContent later
        // changes only this field, not the superclass value.
        this.content = data;
        this.itemType = itemType;
    }

    public String getBottomStr() {
        return bottomStr;
    }

    public Object getContent() {
        return content;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public boolean isMore() {
        return isMore;
    }

    /**
     * 需要一个等级进行分组   一级   head   二级  content
     */
    public SectionNormalMultipleEntity(boolean isHeader, String header, boolean isMore, String bottomStr) {
        //调用超类
        super(isHeader, header);
        this.isMore = isMore;
        this.bottomStr = bottomStr;
    }

    public void setBottomStr(String bottomStr) {
        this.bottomStr = bottomStr;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setMore(boolean more) {
        isMore = more;
    }
}
