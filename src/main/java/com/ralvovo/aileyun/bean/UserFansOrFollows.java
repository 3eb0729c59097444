/*
 * Extends Author with a description and a nested More record of city, expertise, join date and
 * platform, all as Strings. The outer class is Serializable and holds a More, so More must stay
 * Serializable for the outer object to serialize. The toString methods build readable debug text
 * from their fields.
 */
package com.ralvovo.aileyun.bean;

import com.ralvovo.ileyunlibrary.bean.Author;

import java.io.Serializable;

public class UserFansOrFollows extends Author implements Serializable {

    private String desc;

    public String getDesc() {
        return desc;
    }

    public More getMore() {
        return more;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setMore(More more) {
        this.more = more;
    }

    /**
     * Static nested class, so instances exist without an enclosing UserFansOrFollows.
     */
    public static class More implements Serializable {
        private String city;

        public String getCity() {
            return city;
        }

        public String getExpertise() {
            return expertise;
        }

        public String getJoinDate() {
            return joinDate;
        }

        public String getPlatform() {
            return platform;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setExpertise(String expertise) {
            this.expertise = expertise;
        }

        public void setJoinDate(String joinDate) {
            this.joinDate = joinDate;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        private String expertise;
        private String joinDate;
        private String platform;

        @Override
        public String toString() {
            // Field order differs from declaration order: joinDate comes first.
            return "More{" +
                    "joinDate='" + joinDate + '\'' +
                    ", city='" + city + '\'' +
                    ", expertise='" + expertise + '\'' +
                    ", platform='" + platform + '\'' +
                    '}';
        }
    }

    private More more;

    @Override
    public String toString() {
        // id, name, portrait, gender and relation are inherited Author fields read directly, so
        // they must stay visible to this subclass; more prints through More.toString, or as null.
        return "UserFansOrFollows{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", portrait='" + portrait + '\'' +
                ", gender=" + gender +
                ", desc='" + desc + '\'' +
                ", relation=" + relation +
                ", more=" + more +
                '}';
    }
}
