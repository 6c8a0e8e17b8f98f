/*
 * Unchecked exception with no members beyond those RuntimeException provides.
 */
package com.github.elratra.epg;

public class LibraryChecker$IOException extends RuntimeException {
}
