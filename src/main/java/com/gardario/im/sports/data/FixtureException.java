/*
 * Unchecked exception with no message or cause, caught only by its type.
 */
package com.gardario.im.sports.data;

public class FixtureException extends RuntimeException {
}
