/*
 * Extends RuntimeException, so methods may throw it without declaring it.
 */
package com.gardario.im.modules.settings.adapters;

public class VODSettingsAdapter$NullPointerException extends RuntimeException {
}
