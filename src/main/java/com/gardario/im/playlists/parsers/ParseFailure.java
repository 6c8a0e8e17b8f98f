/*
 * Unchecked exception type that M3UParser's helper methods catch and ignore.
 */
package com.gardario.im.playlists.parsers;

public class ParseFailure extends RuntimeException {
}
