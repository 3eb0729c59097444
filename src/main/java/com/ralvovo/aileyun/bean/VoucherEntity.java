/*
 * Wraps a VoucherBean as a section list entry: the first constructor makes a header row with a
 * title, the second an item row holding a voucher.
 */
package com.ralvovo.aileyun.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class VoucherEntity extends SectionEntity<VoucherBean> {

    public VoucherEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public VoucherEntity(VoucherBean tVoucherBean) {
        super(tVoucherBean);
    }
}
