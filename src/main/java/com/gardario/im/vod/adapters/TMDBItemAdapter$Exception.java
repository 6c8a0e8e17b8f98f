/*
 * Unchecked exception with no message or cause, matched only by type.
 */
package com.gardario.im.vod.adapters;

public class TMDBItemAdapter$Exception extends RuntimeException {
}
