package com.ralvovo.aileyun.bean;

/**
 * A comment on a service (ServiceDetailActivity's rows). Its callers only build empty ones.
 */
public class CommentEntity {
}
