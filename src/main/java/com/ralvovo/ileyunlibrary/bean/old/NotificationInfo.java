package com.ralvovo.ileyunlibrary.bean.old;

import java.io.Serializable;

/**
 * Notices of the old home list. The current screens do not read its content.
 */
public class NotificationInfo implements Serializable {
}
