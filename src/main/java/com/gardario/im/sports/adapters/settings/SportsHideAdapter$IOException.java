/*
 * Extends RuntimeException, not IOException, so callers need not declare it.
 */
package com.gardario.im.sports.adapters.settings;

public class SportsHideAdapter$IOException extends RuntimeException {
}
