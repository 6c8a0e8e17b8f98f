/*
 * Declares an unchecked exception that adds nothing to RuntimeException.
 */
package com.gardario.im.settings;

public class PreferencesUpdaterModule$Exception extends RuntimeException { }
