/*
 * Empty RuntimeException subclass, created only through the implicit no-argument constructor.
 */
package com.github.elratra.epg;

public class LibraryChecker$ResultListener$IOException extends RuntimeException {
}
