/*
 * Unchecked RuntimeException subclass with an empty body and only the default constructor.
 */
package com.gardario.im.sports.data;

public class LeagueException extends RuntimeException {
}
