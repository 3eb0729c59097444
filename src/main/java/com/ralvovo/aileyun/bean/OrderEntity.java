/*
 * Sectioned-list row: a header built from text, or a content row holding an OrderBean.
 */
package com.ralvovo.aileyun.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class OrderEntity extends SectionEntity<OrderBean> {

    public OrderEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }
    public OrderEntity(OrderBean orderBean) {
        super(orderBean);
    }
}
