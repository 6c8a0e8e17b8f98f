/*
 * Unchecked exception type with no members beyond what RuntimeException provides.
 */
package com.gardario.im;

public class VodActivityApple$6$Exception extends RuntimeException {
}
