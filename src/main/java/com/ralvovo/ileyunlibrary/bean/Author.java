package com.ralvovo.ileyunlibrary.bean;

import java.io.Serializable;

/**
 * A user as shown in lists of people: id, name, portrait, gender and the relation to the current
 * user.
 */
public class Author implements Serializable {

    protected long id;
    protected String name;
    protected String portrait;
    protected int gender;
    protected int relation;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getRelation() {
        return relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }
}
