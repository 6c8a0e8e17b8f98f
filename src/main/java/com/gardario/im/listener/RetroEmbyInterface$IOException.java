/*
 * Declares an unchecked exception whose only constructor is the implicit no-argument one.
 */
package com.gardario.im.listener;

public class RetroEmbyInterface$IOException extends RuntimeException {
}
