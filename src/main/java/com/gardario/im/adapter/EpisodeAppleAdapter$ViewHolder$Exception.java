/*
 * Unchecked exception type with no members beyond what RuntimeException provides.
 */
package com.gardario.im.adapter;

public class EpisodeAppleAdapter$ViewHolder$Exception extends RuntimeException {
}
