package com.ralvovo.aileyun.bean;

/**
 * One tile of the ask screen's image grid: an uploaded image's path, or the "add picture" tile.
 */
public class ImageEntity {

    private String path;
    private boolean add;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }
}
