/*
 * Unchecked exception with no message or cause, so it is caught only by type.
 */
package com.gardario.im.sports.adapters;

public class FixturesAdapter$ParseException extends RuntimeException {
}
