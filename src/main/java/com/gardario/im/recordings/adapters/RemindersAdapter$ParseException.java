/*
 * Declares an unchecked exception that adds nothing to RuntimeException.
 */
package com.gardario.im.recordings.adapters;

public class RemindersAdapter$ParseException extends RuntimeException { }
