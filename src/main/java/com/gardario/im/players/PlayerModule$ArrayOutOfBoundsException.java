/*
 * Unchecked exception with no message or cause, so handlers can match it only by type.
 */
package com.gardario.im.players;

public class PlayerModule$ArrayOutOfBoundsException extends RuntimeException {
}
