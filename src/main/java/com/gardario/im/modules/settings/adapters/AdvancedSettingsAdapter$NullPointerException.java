/*
 * Declares an unchecked exception whose only constructor is the implicit no-argument one.
 */
package com.gardario.im.modules.settings.adapters;

public class AdvancedSettingsAdapter$NullPointerException extends RuntimeException {
}
