/*
 * Declares an empty unchecked exception, adding nothing to RuntimeException's own behavior.
 */
package com.gardario.im.modules.settings.adapters;

public class SettingsMenuAdapter$ArrayOutOfBoundsException extends RuntimeException {
}
