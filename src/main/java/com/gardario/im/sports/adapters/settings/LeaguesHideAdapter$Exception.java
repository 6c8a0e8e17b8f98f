/*
 * Unchecked exception carrying no message or cause, matched only by type.
 */
package com.gardario.im.sports.adapters.settings;

public class LeaguesHideAdapter$Exception extends RuntimeException {
}
