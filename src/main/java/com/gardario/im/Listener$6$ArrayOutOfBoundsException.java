/*
 * Unchecked exception type with no members beyond what RuntimeException provides.
 */
package com.gardario.im;

public class Listener$6$ArrayOutOfBoundsException extends RuntimeException {
}
