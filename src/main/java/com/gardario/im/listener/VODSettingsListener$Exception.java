/*
 * Declares an empty unchecked exception, adding nothing to RuntimeException's own behavior.
 */
package com.gardario.im.listener;

public class VODSettingsListener$Exception extends RuntimeException {
}
