package com.ralvovo.aileyun.bean;

/**
 * One order of the order list.
 */
public class OrderBean {
}
