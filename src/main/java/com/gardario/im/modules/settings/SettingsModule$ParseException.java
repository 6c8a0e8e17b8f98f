/*
 * Extends RuntimeException, so methods may throw it without declaring it.
 */
package com.gardario.im.modules.settings;

public class SettingsModule$ParseException extends RuntimeException {
}
