/*
 * Unchecked exception without members; handlers can tell it apart only by type.
 */
package com.gardario.im.vod.adapters;

public class VODDownloaderAdapter$Exception extends RuntimeException {
}
