/*
 * Empty interface with no methods; implementing it adds no behaviour.
 */
package com.ralvovo.aileyun.account.helper.observer;

public interface AccountObserver {
}
