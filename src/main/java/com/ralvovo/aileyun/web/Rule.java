/*
 * Serializable holder for two string arrays, expand rules and remove rules, which are set and read
 * only as whole arrays.
 */
package com.ralvovo.aileyun.web;

import java.io.Serializable;

public class Rule implements Serializable {
    private String expandRules[];
    private String removeRules[];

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
