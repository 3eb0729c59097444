/*
 * Wraps a MsgBean, or a header with its text, as one row of a sectioned list.
 */
package com.ralvovo.ileyunlibrary.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class MsgEntity extends SectionEntity<MsgBean> {
    public MsgEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public MsgEntity(MsgBean msgBean) {
        super(msgBean);
    }
}
