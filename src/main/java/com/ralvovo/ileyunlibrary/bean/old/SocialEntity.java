/*
 * Holds one social feed post as JSON-bound fields. The two arrays are stored and returned by
 * reference, so changing an array a getter returns also changes this entity. likeCount is a
 * primitive int and defaults to 0, while replayCount and viewCount are Strings that default to
 * null. Callers that treat these counts as numbers must parse the two String fields and handle
 * null themselves.
 */
package com.ralvovo.ileyunlibrary.bean.old;

public class SocialEntity {

    private String headPhoto;
    private String nickName;
    private String createTime;
    private String id;
    /**
     * This can be null or an empty array, and nothing here tells those two cases apart.
     */
    private String[] labelNames;
    private String title;
    private String brief;
    private String[] imgUrls;
    /**
     * This is an int, unlike the other two counts, so arithmetic on it needs no parsing. An unset
     * value reads as 0, not null.
     */
    private int likeCount;
    private String replayCount;
    private String viewCount;

    public String getBrief() {
        return brief;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public String getId() {
        return id;
    }

    public String[] getImgUrls() {
        return imgUrls;
    }

    public String[] getLabelNames() {
        return labelNames;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getNickName() {
        return nickName;
    }

    public String getReplayCount() {
        return replayCount;
    }

    public String getTitle() {
        return title;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrls(String[] imgUrls) {
        this.imgUrls = imgUrls;
    }

    public void setLabelNames(String[] labelNames) {
        this.labelNames = labelNames;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setReplayCount(String replayCount) {
        this.replayCount = replayCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }
}
