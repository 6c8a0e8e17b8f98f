/*
 * Declares an unchecked exception that adds nothing to RuntimeException.
 */
package com.gardario.im.search.adapters;

public class ProgramAdapter$ArrayOutOfBoundsException extends RuntimeException { }
