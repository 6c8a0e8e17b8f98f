/*
 * Declares an unchecked exception whose only constructor is the implicit no-argument one.
 */
package com.gardario.im.modules.settings;

public class AdvancedPlaybackSettings$ParseException extends RuntimeException {
}
