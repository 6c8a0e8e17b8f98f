/*
 * Unchecked RuntimeException subclass with an empty body and only the default constructor.
 */
package com.gardario.im.util;

public class TimeUtilsNullPointerException extends RuntimeException {
}
