/*
 * Declares an unchecked exception that adds nothing to RuntimeException.
 */
package com.gardario.im.settings.dialogs.subtitles;

public class SubtitlesSettingsDialog$ArrayOutOfBoundsException extends RuntimeException { }
