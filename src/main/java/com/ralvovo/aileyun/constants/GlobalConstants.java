package com.ralvovo.aileyun.constants;

/**
 * Constants of the older screens: where their network layer (JDHttpClient) sends its requests.
 */
public class GlobalConstants {

    /** The same API host and path as the current app's ApiService. */
    public static final String BASE_URL = "https://service.example/hc-patient-web/api/";
}
