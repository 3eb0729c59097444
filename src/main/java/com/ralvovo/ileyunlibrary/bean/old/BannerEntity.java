package com.ralvovo.ileyunlibrary.bean.old;

import java.io.Serializable;

/**
 * A banner: its image path, the page it opens and its title.
 */
public class BannerEntity implements Serializable {

    private String path;
    private String url;
    private String title;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
