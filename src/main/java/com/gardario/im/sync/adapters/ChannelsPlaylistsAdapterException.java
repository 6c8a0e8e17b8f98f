/*
 * Unchecked RuntimeException subclass with an empty body and only the default constructor.
 */
package com.gardario.im.sync.adapters;

public class ChannelsPlaylistsAdapterException extends RuntimeException {
}
