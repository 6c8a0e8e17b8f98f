/*
 * RuntimeException subclass with no body; built only without message or cause.
 */
package com.github.elratra.epg.util;

public class Base64$NullPointerException extends RuntimeException {
}
