/*
 * Adapts a HospitalBean to the section list model: the boolean and String constructor builds a
 * header row, and the other builds an item row.
 */
package com.ralvovo.ileyunlibrary.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class HospitalSectionEntity extends SectionEntity<HospitalBean> {

    public HospitalSectionEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public HospitalSectionEntity(HospitalBean bean) {
        super(bean);
    }
}
