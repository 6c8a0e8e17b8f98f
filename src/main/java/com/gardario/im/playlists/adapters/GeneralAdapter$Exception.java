package com.gardario.im.playlists.adapters;

/** Unchecked, with no message or cause, so handlers can only match it by type. */
public class GeneralAdapter$Exception extends RuntimeException {
}
