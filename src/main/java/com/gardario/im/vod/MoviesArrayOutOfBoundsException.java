package com.gardario.im.vod;

/**
 * Unchecked, with no message or cause, so handlers can only match it by type.
 */
public class MoviesArrayOutOfBoundsException extends RuntimeException {
}
