package com.ralvovo.ileyunlibrary.bean;

import java.io.Serializable;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A province (id 0 stands for the hot cities) and whether it is the selected tab. Stored by
 * ObjectBox (see ProvinceBean_ and ProvinceBeanCursor) and cached as JSON.
 */
@Entity
public class ProvinceBean implements Serializable {

    // Read and written by the generated ProvinceBeanCursor and ProvinceBean_.
    @Id
    Long id;

    private String name;

    private boolean isSelected;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
