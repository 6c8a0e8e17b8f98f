/*
 * Extends RuntimeException, so methods may throw it without declaring it.
 */
package com.gardario.im.modules.settings.adapters;

public class PlaybackSettingsAdapter$NullPointerException extends RuntimeException {
}
