/*
 * Extends RuntimeException, so methods may throw it without declaring it.
 */
package com.gardario.im.home;

public class TvUtil$ParseException extends RuntimeException {
}
