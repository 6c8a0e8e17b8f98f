/*
 * Unchecked exception that adds no fields, constructors or methods to RuntimeException.
 */
package com.gardario.im.data.androidtv;

public class LeanbackProgramDataNullPointerException extends RuntimeException {
}
