/*
 * Empty unchecked exception type with no fields and no custom constructors.
 */
package com.github.elratra.m3u;

public class DataParser$callback$3$NullPointerException extends RuntimeException {
}
