package com.ralvovo.ileyunlibrary.interfaces;

/**
 * The three set-up steps of a screen, run in this order.
 */
public interface ViewInitializer {
    void initView();

    void initData();

    void initEvent();
}
