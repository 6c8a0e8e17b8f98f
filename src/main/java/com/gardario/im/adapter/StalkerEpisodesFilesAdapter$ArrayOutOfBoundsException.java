/*
 * Unchecked exception declaring nothing beyond RuntimeException's implicit no-argument
 * constructor.
 */
package com.gardario.im.adapter;

public class StalkerEpisodesFilesAdapter$ArrayOutOfBoundsException extends RuntimeException {
}
