/*
 * Unchecked exception with no added members; CatchupGuideActivity's onCreate catches and ignores
 * it.
 */
package com.gardario.im.guides;

public class CatchupGuideActivityIOException extends RuntimeException {
}
