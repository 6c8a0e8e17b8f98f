package com.gardario.im.playlists;

/** Holder of the failure the playlist URL helpers catch. */
public class PlaylistsUtils {
    public static class UtilsException extends RuntimeException {
    }
}
