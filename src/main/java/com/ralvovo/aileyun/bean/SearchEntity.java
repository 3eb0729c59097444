/*
 * Pairs a module type with a search word, both plain Strings stored unchanged; nothing here
 * restricts which module types are allowed.
 */
package com.ralvovo.aileyun.bean;

public class SearchEntity {

    /***
     * 类型
     */
    private String moduleType;
    /***
     * 内容
     */
    private String searchWord;

    public String getModuleType() {
        return moduleType;
    }

    public String getSearchWord() {
        return searchWord;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }
}
