/*
 * Empty unchecked exception; only the implicit no-argument constructor can create it.
 */
package com.github.elratra.epg.util;

public class Base64DecoderException$ArrayOutOfBoundsException extends RuntimeException {
}
