/*
 * Wraps a single list of SocialEntity so that a MultipleItem row can carry it as one payload. The
 * list is stored and returned by reference.
 */
package com.ralvovo.ileyunlibrary.bean.old;

import java.util.List;

public class SocialDao {
    private List<SocialEntity> socialEntityList;

    public List<SocialEntity> getSocialEntityList() {
        return socialEntityList;
    }

    public void setSocialEntityList(List<SocialEntity> socialEntityList) {
        this.socialEntityList = socialEntityList;
    }

}
