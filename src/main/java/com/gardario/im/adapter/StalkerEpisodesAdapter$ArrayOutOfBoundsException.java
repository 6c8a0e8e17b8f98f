/*
 * Unchecked exception with no members; only the implicit constructor exists.
 */
package com.gardario.im.adapter;

public class StalkerEpisodesAdapter$ArrayOutOfBoundsException extends RuntimeException {
}
