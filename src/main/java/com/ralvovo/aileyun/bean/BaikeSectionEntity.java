/*
 * Sectioned-list row: one constructor makes a header with text, the other a content row holding a
 * BaikeBean.
 */
package com.ralvovo.aileyun.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class BaikeSectionEntity extends SectionEntity<BaikeBean> {

    public BaikeSectionEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }
    public BaikeSectionEntity(BaikeBean baikeBean) {
        super(baikeBean);
    }
}
