package com.ralvovo.ileyunlibrary.bean.old;

import java.io.Serializable;

/**
 * A knowledge channel: its id and name.
 */
public class KnowLedgeTitleEntity implements Serializable {

    private Integer id;
    private String name;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
