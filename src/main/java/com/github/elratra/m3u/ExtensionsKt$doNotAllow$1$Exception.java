/*
 * Plain RuntimeException subclass holding no fields and defining no methods.
 */
package com.github.elratra.m3u;

public class ExtensionsKt$doNotAllow$1$Exception extends RuntimeException {
}
