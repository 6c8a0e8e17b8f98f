package com.gardario.im.playlists.parsers;

/** Holder of the Xtream importer's unchecked exception. */
public class XCParser {
    public static class ParseException extends RuntimeException {
    }
}
