/*
 * Unchecked exception carrying no message or cause, matched only by type.
 */
package com.gardario.im.vod.adapters;

public class EpisodesAdapter$Exception extends RuntimeException {
}
