/*
 * Declares an unchecked exception that adds nothing to RuntimeException.
 */
package com.gardario.im.settings.dialogs.subtitles;

public class SubtitlesUtils$ParseException extends RuntimeException { }
