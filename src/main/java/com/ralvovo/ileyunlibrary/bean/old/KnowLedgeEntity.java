package com.ralvovo.ileyunlibrary.bean.old;

import com.ralvovo.aileyun.bean.KnowLedgeDetail;

import java.io.Serializable;
import java.util.List;

/**
 * The knowledge channels of a CMS column; on the old home list, a channel's name and articles.
 */
public class KnowLedgeEntity implements Serializable {
    private String name;
    private List<KnowLedgeDetail> detailList;

    private List<KnowLedgeTitleEntity> content;

    public List<KnowLedgeTitleEntity> getContent() {
        return content;
    }

    public void setContent(List<KnowLedgeTitleEntity> content) {
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<KnowLedgeDetail> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<KnowLedgeDetail> detailList) {
        this.detailList = detailList;
    }
}
