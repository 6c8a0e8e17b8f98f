/*
 * Unchecked exception that adds no fields, constructors or methods to RuntimeException.
 */
package com.gardario.im.guides;

public class RecordingDatePickerActivityNullPointerException extends RuntimeException {
}
