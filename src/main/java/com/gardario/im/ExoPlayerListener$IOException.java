/*
 * Unchecked exception type with no members beyond what RuntimeException provides.
 */
package com.gardario.im;

public class ExoPlayerListener$IOException extends RuntimeException {
}
