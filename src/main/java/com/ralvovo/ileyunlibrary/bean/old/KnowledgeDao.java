package com.ralvovo.ileyunlibrary.bean.old;

import java.io.Serializable;
import java.util.List;

/**
 * Knowledge channels of the old home list.
 */
public class KnowledgeDao implements Serializable {

    private List<KnowLedgeEntity> knowLedgeEntityList;

    public List<KnowLedgeEntity> getKnowLedgeEntityList() {
        return knowLedgeEntityList;
    }

    public void setKnowLedgeEntityList(List<KnowLedgeEntity> knowLedgeEntityList) {
        this.knowLedgeEntityList = knowLedgeEntityList;
    }
}
