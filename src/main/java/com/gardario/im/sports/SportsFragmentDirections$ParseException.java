/*
 * Unchecked exception that both SportsNavigation factories catch, returning null in its place.
 */
package com.gardario.im.sports;

public class SportsFragmentDirections$ParseException extends RuntimeException {
}
