package com.ralvovo.aileyun.constants;

/**
 * Constants of the older screens: where their network layer (JDHttpClient) sends its requests.
 */
public class GlobalConstants {

    /** The same API host and path as the current app's ApiService. */
    public static final String BASE_URL = "https://service.example/hc-patient-web/api/";

    /** Where the server's files (uploaded images, photos) are served: the paths it answers are below it. */
    public static final String IMG_HOST = "https://clinic-app.example";
}
