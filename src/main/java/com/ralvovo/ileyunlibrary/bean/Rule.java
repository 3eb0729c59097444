/*
 * Serializable holder of two string arrays, expand rules and remove rules; the setters keep the
 * caller's arrays, so later edits to them show here.
 */
package com.ralvovo.ileyunlibrary.bean;

import java.io.Serializable;

public class Rule implements Serializable {
    private String[] expandRules;
    private String[] removeRules;

    public String[] getExpandRules() {
        return expandRules;
    }

    public String[] getRemoveRules() {
        return removeRules;
    }

    public void setExpandRules(String[] expandRules) {
        this.expandRules = expandRules;
    }

    public void setRemoveRules(String[] removeRules) {
        this.removeRules = removeRules;
    }
}
