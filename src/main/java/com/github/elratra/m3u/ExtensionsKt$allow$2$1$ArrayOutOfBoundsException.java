/*
 * Unchecked exception type with no members of its own declared.
 */
package com.github.elratra.m3u;

public class ExtensionsKt$allow$2$1$ArrayOutOfBoundsException extends RuntimeException {
}
