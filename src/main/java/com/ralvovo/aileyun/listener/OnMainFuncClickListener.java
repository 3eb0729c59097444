package com.ralvovo.aileyun.listener;

import android.view.View;

/** The older home list's header taps (notice, good news, the two entries): the view tapped. */
public interface OnMainFuncClickListener {
    void onItemFuncClick(View view);
}
