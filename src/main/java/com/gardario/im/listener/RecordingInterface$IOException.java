/*
 * Declares an empty unchecked exception, adding nothing to RuntimeException's own behavior.
 */
package com.gardario.im.listener;

public class RecordingInterface$IOException extends RuntimeException {
}
