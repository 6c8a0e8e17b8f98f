/*
 * Declares an unchecked exception whose only constructor is the implicit no-argument one.
 */
package com.gardario.im.listener;

public class PlayerInterface$NullPointerException extends RuntimeException {
}
