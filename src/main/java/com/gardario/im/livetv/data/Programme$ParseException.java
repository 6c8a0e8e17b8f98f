/*
 * Extends RuntimeException, so methods may throw it without declaring it.
 */
package com.gardario.im.livetv.data;

public class Programme$ParseException extends RuntimeException {
}
