/*
 * Declares an unchecked exception that adds nothing to RuntimeException.
 */
package com.gardario.im.search.adapters;

public class MoviesAdapter$NullPointerException extends RuntimeException { }
