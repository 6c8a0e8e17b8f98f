/*
 * Empty unchecked exception whose only constructor is the implicit no-argument one.
 */
package com.github.elratra.epg;

public class NullDeviceLimiter$ArrayOutOfBoundsException extends RuntimeException {

}
