/*
 * Wrapper for a list of FunctionListEntity: the getter returns the stored list itself, and the
 * field is null until the setter runs.
 */
package com.ralvovo.ileyunlibrary.bean.old;

import com.ralvovo.aileyun.bean.FunctionListEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Functions of the old home list.
 */
public class FunctionListDao implements Serializable {

    private List<FunctionListEntity> functionListEntities;

    public List<FunctionListEntity> getFunctionListEntities() {
        return functionListEntities;
    }

    public void setFunctionListEntities(List<FunctionListEntity> functionListEntities) {
        this.functionListEntities = functionListEntities;
    }
}
