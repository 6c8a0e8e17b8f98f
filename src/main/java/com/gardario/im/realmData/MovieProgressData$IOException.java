package com.gardario.im.realmData;

/**
 * Unchecked, with no message or cause, so handlers can only match it by type.
 */
public class MovieProgressData$IOException extends RuntimeException {
}
