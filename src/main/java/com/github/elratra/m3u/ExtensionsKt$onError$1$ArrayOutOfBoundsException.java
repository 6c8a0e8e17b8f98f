/*
 * Unchecked exception adding nothing beyond what RuntimeException already provides.
 */
package com.github.elratra.m3u;

public class ExtensionsKt$onError$1$ArrayOutOfBoundsException extends RuntimeException {
}
