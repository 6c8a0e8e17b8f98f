/*
 * Declares an unchecked exception whose only constructor is the implicit no-argument one.
 */
package com.gardario.im.modules.settings;

public class SettingsModule$4$Exception extends RuntimeException {
}
