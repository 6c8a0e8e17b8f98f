/*
 * Extends RuntimeException, so methods may throw it without declaring it.
 */
package com.gardario.im.modules;

public class ConnectionModule$NullPointerException extends RuntimeException {
}
