/*
 * Unchecked exception type with no members beyond what RuntimeException provides.
 */
package com.gardario.im.adapter;

public class RecordingListAdapter$Exception extends RuntimeException {
}
