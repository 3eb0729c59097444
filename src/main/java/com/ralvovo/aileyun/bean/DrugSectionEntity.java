/*
 * Sectioned-list row: one constructor makes a header with text, the other a content row holding a
 * DrugBean.
 */
package com.ralvovo.aileyun.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class DrugSectionEntity extends SectionEntity<DrugBean> {

    public DrugSectionEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }
    public DrugSectionEntity(DrugBean drugBean) {
        super(drugBean);
    }
}
