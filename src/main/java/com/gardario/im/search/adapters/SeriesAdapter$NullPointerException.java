/*
 * Declares an unchecked exception that adds nothing to RuntimeException.
 */
package com.gardario.im.search.adapters;

public class SeriesAdapter$NullPointerException extends RuntimeException { }
