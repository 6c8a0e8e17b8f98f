package com.gardario.im.playlists;

/** Holder of the playlist manager's unchecked exception. */
public class PlaylistsManagerSettings {
    public static class SettingsException extends RuntimeException {
    }
}
