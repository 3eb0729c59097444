// Stand-in for the XXPermissions library (not served by Maven Central): only the members this app calls.
package com.hjq.permissions;

/**
 * Names of the permissions the app asks for.
 */
public final class Permission {

    public static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";

    public static final String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";

    public static final String WRITE_SETTINGS = "android.permission.WRITE_SETTINGS";

    public static final String REQUEST_INSTALL_PACKAGES = "android.permission.REQUEST_INSTALL_PACKAGES";

    private Permission() {
    }
}
