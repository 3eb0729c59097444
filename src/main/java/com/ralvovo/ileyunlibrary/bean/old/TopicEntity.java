/*
 * Holds two independent lists of strings, image URLs and targets. Nothing here requires the two
 * lists to have the same length or to be non-null.
 */
package com.ralvovo.ileyunlibrary.bean.old;

import java.util.List;

public class TopicEntity {
    private List<String> imgUrl;
    private List<String> target;

    public List<String> getImgUrl() {
        return imgUrl;
    }

    public List<String> getTarget() {
        return target;
    }

    public void setImgUrl(List<String> imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setTarget(List<String> target) {
        this.target = target;
    }
}
