package com.ralvovo.aileyun.listener;

/** The older home list's "more topics" tap. */
public interface SocialMoreTopicsListener {
    void getMore();
}
