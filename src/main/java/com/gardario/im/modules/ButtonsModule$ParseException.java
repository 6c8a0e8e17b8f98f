/*
 * Declares an unchecked exception whose only constructor is the implicit no-argument one.
 */
package com.gardario.im.modules;

public class ButtonsModule$ParseException extends RuntimeException {
}
