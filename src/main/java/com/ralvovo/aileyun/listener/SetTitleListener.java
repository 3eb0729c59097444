package com.ralvovo.aileyun.listener;

/** A marquee moved on: position counts its lines shown so far. */
public interface SetTitleListener {
    void setTitle(int position);
}
