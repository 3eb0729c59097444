package com.ralvovo.ileyunlibrary.listener;

/**
 * A screen that can reload its data on request.
 */
public interface RefreshListener {
    void onRefresh();
}
