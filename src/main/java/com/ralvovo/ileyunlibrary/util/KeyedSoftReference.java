/*
 * A Soft reference that carries a string key, so a reference polled from its queue still tells
 * which key it belonged to.
 */
package com.ralvovo.ileyunlibrary.util;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;

public class KeyedSoftReference extends SoftReference {
	public final String key;

	public KeyedSoftReference(Object r, ReferenceQueue q, String key) {
		super(r, q);
		this.key = key;
	}

	public String getKey() {
		return key;
	}
}
