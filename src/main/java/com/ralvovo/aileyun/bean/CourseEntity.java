package com.ralvovo.aileyun.bean;

/**
 * A course row (CourseAdapter shows only its layout).
 */
public class CourseEntity {
}
