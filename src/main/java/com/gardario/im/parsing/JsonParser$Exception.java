/*
 * Declares an unchecked exception whose only constructor is the implicit no-argument one.
 */
package com.gardario.im.parsing;

public class JsonParser$Exception extends RuntimeException {
}
