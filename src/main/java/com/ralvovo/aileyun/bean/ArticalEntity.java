package com.ralvovo.aileyun.bean;

/**
 * An article row of ArticalAdapter: whether its pick box shows, and whether it is picked.
 */
public class ArticalEntity {

    private boolean show;
    private boolean select;

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
