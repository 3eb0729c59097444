/*
 * Wraps a list of VisitEntity, storing and returning it by reference.
 */
package com.ralvovo.ileyunlibrary.bean.old;

import java.util.List;

public class VisitDao {
    private List<VisitEntity> mVisitEntities;

    public List<VisitEntity> getmVisitEntities() {
        return mVisitEntities;
    }

    public void setmVisitEntities(List<VisitEntity> mVisitEntities) {
        this.mVisitEntities = mVisitEntities;
    }
}
