/*
 * Serializable holder for a member's name, age and sex, all kept as Strings, so age is never
 * parsed here; being Serializable lets it be passed in a Bundle or Intent extra.
 */
package com.ralvovo.aileyun.bean;

import java.io.Serializable;

public class HealthArchives implements Serializable {

    private String age; //岁数
    private String memberName; //姓名
    private String sex; //性别

    public HealthArchives() {
    }

    public String getAge() {
        return age;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getSex() {
        return sex;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
