/*
 * Unchecked exception with no message or cause, so handlers can match it only by type.
 */
package com.gardario.im.playlists.adapters;

public class RebrandedPortal$NullPointerException extends RuntimeException {
}
