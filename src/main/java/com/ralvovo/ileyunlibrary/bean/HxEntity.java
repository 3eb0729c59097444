/*
 * Wraps an HxBean as a section item row, or builds a header row from a title string.
 */
package com.ralvovo.ileyunlibrary.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class HxEntity extends SectionEntity<HxBean> {

    public HxEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public HxEntity(HxBean bean) {
        super(bean);
    }

}
