/*
 * Declares an unchecked exception that adds nothing to RuntimeException.
 */
package com.gardario.im.settings;

public class SettingsPreferences$Exception extends RuntimeException { }
