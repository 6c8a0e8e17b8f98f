/*
 * Plain RuntimeException subclass; callers cannot pass it a message or cause.
 */
package com.github.elratra.epg;

public class LibraryValidator$NullPointerException extends RuntimeException {
}
