package com.gardario.im.playlists.data;

/**
 * Unchecked, with no message or cause, so handlers can only match it by type.
 */
public class ServerInfo$ArrayOutOfBoundsException extends RuntimeException {
}
