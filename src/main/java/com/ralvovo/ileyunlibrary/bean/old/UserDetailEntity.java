/*
 * Declares an empty type with no fields or methods, so an instance carries only its identity.
 */
package com.ralvovo.ileyunlibrary.bean.old;

public class UserDetailEntity {
}
