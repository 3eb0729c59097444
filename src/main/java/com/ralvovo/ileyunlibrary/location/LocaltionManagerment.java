package com.ralvovo.ileyunlibrary.location;

import android.content.Context;

/**
 * Stand-in for the device's location service (there is no GPS here). Once started it reports the
 * starting city, which is a setting: the system property "aileyun.location" as
 * "latitude,longitude"; without it, Beijing. Before startLocation, and after a failed start, the
 * position is unknown (null).
 */
public class LocaltionManagerment {

    public static final String LOCATION_PROPERTY = "aileyun.location";
    private static final double DEFAULT_LAT = 39.9042;
    private static final double DEFAULT_LNG = 116.4074;

    private static LocaltionManagerment instance;

    private Double configuredLat;
    private Double configuredLng;
    private Double lat;
    private Double lng;

    public static synchronized LocaltionManagerment getInstance(Context context) {
        if (instance == null) {
            instance = new LocaltionManagerment();
        }
        return instance;
    }

    /**
     * Reads the starting city from the setting.
     */
    public void initLocation() {
        configuredLat = DEFAULT_LAT;
        configuredLng = DEFAULT_LNG;
        String setting = System.getProperty(LOCATION_PROPERTY);
        if (setting != null) {
            String[] parts = setting.split(",");
            try {
                configuredLat = Double.valueOf(parts[0].trim());
                configuredLng = Double.valueOf(parts[1].trim());
            } catch (RuntimeException e) {
                configuredLat = DEFAULT_LAT;
                configuredLng = DEFAULT_LNG;
            }
        }
    }

    /**
     * Starts reporting: the position becomes the starting city.
     */
    public void startLocation() {
        if (configuredLat == null) {
            initLocation();
        }
        lat = configuredLat;
        lng = configuredLng;
    }

    /**
     * Stops reporting; the last position stays known.
     */
    public void stopLocation() {
    }

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }
}
