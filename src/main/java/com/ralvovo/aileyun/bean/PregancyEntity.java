/*
 * Bundles a list of BaseInfo entries with a nested list of MenstruationInfo records, an outer list
 * of inner lists. Fields are package-private, so same-package code can read them without the
 * getters.
 */
package com.ralvovo.aileyun.bean;

import java.util.List;

public class PregancyEntity {

    List<BaseInfo> baseInfo;


    List<List<MenstruationInfo>> menstruationInfoList;
    public PregancyEntity() {
    }

    public List<BaseInfo> getBaseInfo() {
        return baseInfo;
    }

    public List<List<MenstruationInfo>> getMenstruationInfoList() {
        return menstruationInfoList;
    }

    public void setBaseInfo(List<BaseInfo> baseInfo) {
        this.baseInfo = baseInfo;
    }

    public void setMenstruationInfoList(List<List<MenstruationInfo>> menstruationInfoList) {
        this.menstruationInfoList = menstruationInfoList;
    }
}
