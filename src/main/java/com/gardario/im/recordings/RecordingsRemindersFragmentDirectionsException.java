/*
 * Unchecked exception caught by the directions code, which then returns null, false or zero.
 */
package com.gardario.im.recordings;

public class RecordingsRemindersFragmentDirectionsException extends RuntimeException {
}
