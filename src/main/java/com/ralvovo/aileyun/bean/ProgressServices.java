/*
 * Serializable holder for one consultation shown with its expert: the consult id, the expert's
 * number, name, title, unit name and head image path, and the service type. Values are stored and
 * returned unchanged; ids are Long wrappers and may be null.
 */
package com.ralvovo.aileyun.bean;

import java.io.Serializable;

/**
 * 医生的头像 姓名
 */

public class ProgressServices implements Serializable {
    /**
     * 咨询操作id
     */
    private Long consultId;
    /**
     * 咨询人头像路径
     */
    private String headPath;
    /**
     * 服务类型(图文，视频)
     */
    private String serverType;

    /**
     *  技术资格
     */
    private String technicalPost;
    /**
     * 单位名称
     */
    private String unitName;
    /**
     * 咨询专家编号
     */
    private Long userId;
    /**
     *  咨询专家姓名
     */
    private String userName;

    /**
     * The no-argument constructor allows creation followed by setters, for code that needs an
     * empty instance first.
     */
    public ProgressServices() {
    }



    public Long getConsultId() {
        return consultId;
    }

    public String getHeadPath() {
        return headPath;
    }

    /**
     * Returns the raw service type text; no mapping to picture-and-text or video is done here.
     */
    public String getServerType() {
        return serverType;
    }

    public String getTechnicalPost() {
        return technicalPost;
    }

    public String getUnitName() {
        return unitName;
    }

    public Long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setConsultId(Long consultId) {
        this.consultId = consultId;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public void setServerType(String serverType) {
        this.serverType = serverType;
    }

    public void setTechnicalPost(String technicalPost) {
        this.technicalPost = technicalPost;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
