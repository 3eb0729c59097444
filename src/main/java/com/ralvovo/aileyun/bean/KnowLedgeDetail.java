/*
 * One knowledge article row: a title, a digest, a cover picture and a page address, each a plain
 * string filled from the answer.
 */
package com.ralvovo.aileyun.bean;

/**
 * A knowledge article (KnowledgeAdapter's rows), in the old API's upper-case field names.
 */
public class KnowLedgeDetail {
    /**
     * Accessor names follow the upper-case fields as they stand, so callers use getTITLE or
     * getCOVER_PIC; keep field and accessor names together when renaming.
     */
    private String PAGE_URL;

    private String TITLE;
    private String DIGEST;
    private String COVER_PIC;

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public String getDIGEST() {
        return DIGEST;
    }

    public void setDIGEST(String DIGEST) {
        this.DIGEST = DIGEST;
    }

    public String getCOVER_PIC() {
        return COVER_PIC;
    }

    public void setCOVER_PIC(String COVER_PIC) {
        this.COVER_PIC = COVER_PIC;
    }

    public String getPAGE_URL() {
        return PAGE_URL;
    }

    public void setPAGE_URL(String PAGE_URL) {
        this.PAGE_URL = PAGE_URL;
    }
}
