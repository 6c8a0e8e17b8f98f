/*
 * Unchecked RuntimeException subclass with an empty body and only the default constructor.
 */
package com.gardario.im.sports.adapters.settings;

public class LeaguesHideAdapterException extends RuntimeException {
}
