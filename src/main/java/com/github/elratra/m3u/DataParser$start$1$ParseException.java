/*
 * Plain unchecked exception; callers cannot attach a message or a cause.
 */
package com.github.elratra.m3u;

public class DataParser$start$1$ParseException extends RuntimeException {
}
