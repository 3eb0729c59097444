package com.ralvovo.ileyunlibrary.bean.old;

import java.io.Serializable;
import java.util.List;

/**
 * Notices of the old home list.
 */
public class NotificationInfo implements Serializable {

    private List<NotificationDynamicBean> list;

    public List<NotificationDynamicBean> getList() {
        return list;
    }

    public void setList(List<NotificationDynamicBean> list) {
        this.list = list;
    }
}
