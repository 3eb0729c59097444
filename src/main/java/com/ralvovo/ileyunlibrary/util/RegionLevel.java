/*
 * Integer codes for five administrative region levels, 0 for province through 4 for street, each
 * paired with a one-character suffix. LEVELS and LEVEL_SUFFIXES list them in the same order, so a
 * level's suffix sits at index level - PROVINCE.
 */
package com.ralvovo.ileyunlibrary.util;

/**
 * 行政区域级别常量
 */
public class RegionLevel {
    /**
     * 省级
     */
    public static final int PROVINCE = 0;
    
    /**
     * 市级
     */
    public static final int CITY = 1;
    
    /**
     * 区级
     */
    public static final int DISTRICT = 2;
    
    /**
     * 镇级
     */
    public static final int TOWN = 3;
    
    /**
     * 街道级
     */
    public static final int STREET = 4;

    /**
     * 级别后缀
     */
    public static final String PROVINCE_SUFFIX = "省";
    public static final String CITY_SUFFIX = "市";
    public static final String DISTRICT_SUFFIX = "区";
    public static final String TOWN_SUFFIX = "镇";
    public static final String STREET_SUFFIX = "街";

    /**
     * 所有级别数组
     */
    public static final int[] LEVELS = {PROVINCE, CITY, DISTRICT, TOWN, STREET};

    /**
     * 级别后缀数组
     */
    public static final String[] LEVEL_SUFFIXES = {
        PROVINCE_SUFFIX,
        CITY_SUFFIX,
        DISTRICT_SUFFIX,
        TOWN_SUFFIX,
        STREET_SUFFIX
    };

    /**
     * 获取级别对应的后缀
     * @param level 级别
     * @return 后缀字符串，如果级别无效则返回空字符串
     */
    public static String getLevelSuffix(int level) {
        // The validity check runs first so the index stays in range. CITY (1) returns CITY_SUFFIX
        // from index 1, while 7 or -1 returns "" without touching the array.
        return isValidLevel(level) ? LEVEL_SUFFIXES[level - PROVINCE] : "";
    }

    /**
     * 判断级别是否有效
     * @param level 级别
     * @return 是否是有效的级别
     */
    public static boolean isValidLevel(int level) {
        for (int l : LEVELS) {
            if (level == l) {
                return true;
            }
        }
        return false;
    }
}
