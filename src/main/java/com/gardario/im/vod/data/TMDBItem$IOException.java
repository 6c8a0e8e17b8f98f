/*
 * Extends RuntimeException, not IOException, so callers need not declare it.
 */
package com.gardario.im.vod.data;

public class TMDBItem$IOException extends RuntimeException {
}
