/*
 * Data holder for one drug entry with names, component text, contents, an image path, an
 * introduction picture and a link; all values are stored unchanged with no checks.
 * DrugSectionEntity wraps instances of it as content rows in a sectioned list.
 */
package com.ralvovo.aileyun.bean;

/***
 *  药品展示  实体类
 */
public class DrugBean {

    private String aliasName;
    private String contain;
    /**
     * Long wrapper, so an absent id is null rather than 0.
     */
    private Long id;
    private String imgPath;
    /**
     * The field and its accessors share the spelling introudce, so any mapping by property name
     * must use it as written.
     */
    private String introudcePic;
    private String medicineComponent;
    private String medicineName;
    private String url;

    public String getAliasName() {
        return aliasName;
    }

    public String getContain() {
        return contain;
    }

    public Long getId() {
        return id;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getIntroudcePic() {
        return introudcePic;
    }

    public String getMedicineComponent() {
        return medicineComponent;
    }

    public String getMedicineName() {
        return medicineName;
    }

    public String getUrl() {
        return url;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public void setContain(String contain) {
        this.contain = contain;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setIntroudcePic(String introudcePic) {
        this.introudcePic = introudcePic;
    }

    public void setMedicineComponent(String medicineComponent) {
        this.medicineComponent = medicineComponent;
    }

    public void setMedicineName(String medicineName) {
        this.medicineName = medicineName;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
