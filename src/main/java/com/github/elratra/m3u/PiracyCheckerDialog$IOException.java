/*
 * Empty unchecked exception type; only its class name sets it apart.
 */
package com.github.elratra.m3u;

public class PiracyCheckerDialog$IOException extends RuntimeException {
}
