package com.ralvovo.ileyunlibrary.util;

/**
 * Base of the app's helper singletons.
 */
public abstract class BaseHelper {
}
