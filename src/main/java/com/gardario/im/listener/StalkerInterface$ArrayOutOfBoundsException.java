/*
 * Extends RuntimeException, so methods may throw it without declaring it.
 */
package com.gardario.im.listener;

public class StalkerInterface$ArrayOutOfBoundsException extends RuntimeException {
}
