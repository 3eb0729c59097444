package com.ralvovo.ileyunlibrary.bean.old;

import java.io.Serializable;
import java.util.List;

/**
 * The knowledge channels of a CMS column.
 */
public class KnowLedgeEntity implements Serializable {

    private List<KnowLedgeTitleEntity> content;

    public List<KnowLedgeTitleEntity> getContent() {
        return content;
    }

    public void setContent(List<KnowLedgeTitleEntity> content) {
        this.content = content;
    }

}
