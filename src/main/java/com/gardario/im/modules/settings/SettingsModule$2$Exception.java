/*
 * Declares an empty unchecked exception, adding nothing to RuntimeException's own behavior.
 */
package com.gardario.im.modules.settings;

public class SettingsModule$2$Exception extends RuntimeException {
}
