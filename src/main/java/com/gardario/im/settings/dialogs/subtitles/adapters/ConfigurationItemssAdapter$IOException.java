/*
 * Declares an unchecked exception that adds nothing to RuntimeException.
 */
package com.gardario.im.settings.dialogs.subtitles.adapters;

public class ConfigurationItemssAdapter$IOException extends RuntimeException { }
