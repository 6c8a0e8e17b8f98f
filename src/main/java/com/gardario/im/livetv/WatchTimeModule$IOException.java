/*
 * Declares an empty unchecked exception, adding nothing to RuntimeException's own behavior.
 */
package com.gardario.im.livetv;

public class WatchTimeModule$IOException extends RuntimeException {
}
