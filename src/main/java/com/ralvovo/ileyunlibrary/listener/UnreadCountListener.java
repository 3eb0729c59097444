package com.ralvovo.ileyunlibrary.listener;

/**
 * A screen that shows the unread message count and can fetch it again.
 */
public interface UnreadCountListener {
    void refreshUnreadCount();
}
