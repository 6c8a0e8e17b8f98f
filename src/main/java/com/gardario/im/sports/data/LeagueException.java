package com.gardario.im.sports.data;

/**
 * Unchecked exception without fields or message, so it needs no throws clause.
 */
public class LeagueException extends RuntimeException {
}
