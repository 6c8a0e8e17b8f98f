/*
 * Extends RuntimeException, not IOException, so callers need not declare it.
 */
package com.gardario.im.vod.adapters;

public class SeriesVerticalItems$IOException extends RuntimeException {
}
