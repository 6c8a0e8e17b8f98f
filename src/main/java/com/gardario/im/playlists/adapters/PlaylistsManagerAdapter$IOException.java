package com.gardario.im.playlists.adapters;

/** The playlist list adapter's unchecked exception. */
public class PlaylistsManagerAdapter$IOException extends RuntimeException {
}
