/*
 * Extends RuntimeException, not NullPointerException, so catching NullPointerException misses it.
 */
package com.gardario.im.vod.adapters;

public class AndroidTVAdapter$NullPointerException extends RuntimeException {
}
