/*
 * Wraps a list of UserDetailEntity so that a MultipleItem row can carry it as one payload. The
 * list is stored and returned by reference.
 */
package com.ralvovo.ileyunlibrary.bean.old;

import java.util.List;

public class UserDetailDao {
    private List<UserDetailEntity> userDetailEntityList;

    public List<UserDetailEntity> getUserDetailEntityList() {
        return userDetailEntityList;
    }

    public void setUserDetailEntityList(List<UserDetailEntity> userDetailEntityList) {
        this.userDetailEntityList = userDetailEntityList;
    }
}
