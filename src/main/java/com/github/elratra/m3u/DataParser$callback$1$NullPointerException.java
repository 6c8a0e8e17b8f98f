/*
 * Unchecked exception with no members beyond RuntimeException's inherited ones.
 */
package com.github.elratra.m3u;

public class DataParser$callback$1$NullPointerException extends RuntimeException {
}
