package com.ralvovo.aileyun.bean;

/**
 * One option of a list filter: its label, the value sent with the request, the filter it belongs to and whether it is chosen.
 */
public class ItemFilterBean {
    private String name;
    private Integer value;
    private Integer type;
    private boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
