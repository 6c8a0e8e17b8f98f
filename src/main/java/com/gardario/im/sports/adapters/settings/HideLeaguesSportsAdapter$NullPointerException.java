/*
 * Unchecked exception without members; handlers can tell it apart only by type.
 */
package com.gardario.im.sports.adapters.settings;

public class HideLeaguesSportsAdapter$NullPointerException extends RuntimeException {
}
