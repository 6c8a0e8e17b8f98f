/*
 * Unchecked exception that each SearchNavigation factory catches, returning null in its place.
 */
package com.gardario.im.search;

public class SearchFragmentDirections$ParseException extends RuntimeException { }
