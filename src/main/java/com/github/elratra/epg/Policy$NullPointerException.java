/*
 * Unchecked exception with no members; instances carry no message or cause.
 */
package com.github.elratra.epg;

public class Policy$NullPointerException extends RuntimeException {
}
