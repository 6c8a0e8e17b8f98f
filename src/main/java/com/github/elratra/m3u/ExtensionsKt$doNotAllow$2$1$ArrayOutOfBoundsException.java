/*
 * Empty unchecked exception created only through the implicit no-argument constructor.
 */
package com.github.elratra.m3u;

public class ExtensionsKt$doNotAllow$2$1$ArrayOutOfBoundsException extends RuntimeException {
}
