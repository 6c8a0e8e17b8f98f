/*
 * Unchecked RuntimeException subclass with an empty body and only the default constructor.
 */
package com.gardario.im.sports.adapters;

public class LeagueAdapterNullPointerException extends RuntimeException {
}
