package com.ralvovo.ileyunlibrary.listener;

/**
 * Told when the unread messages have changed and their count should be refreshed.
 */
public interface UnreadRefreshListener {
    void refreshUnread();
}
