/*
 * Unchecked exception that savePlaylist catches to stop its work and return quietly.
 */
package com.gardario.im.workers;

public class AbortException extends RuntimeException {
}
