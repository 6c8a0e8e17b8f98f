/*
 * RuntimeException subclass with no body; it carries no message or cause.
 */
package com.github.elratra.m3u;

public class ExtensionsKt$onError$2$1$IOException extends RuntimeException {
}
