package com.gardario.im.playlists.parsers;

/** Holder of the Plex importer's unchecked exception. */
public class PlexParser {
    public static class Exception extends RuntimeException {
    }
}
