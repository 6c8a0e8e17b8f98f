/*
 * Declares an unchecked exception that adds nothing to RuntimeException.
 */
package com.gardario.im.recordings.adapters;

public class ScheduleRecordAdapter$ParseException extends RuntimeException { }
