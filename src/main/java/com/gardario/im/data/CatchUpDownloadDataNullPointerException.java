/*
 * Unchecked exception that adds no fields, constructors or methods to RuntimeException.
 */
package com.gardario.im.data;

public class CatchUpDownloadDataNullPointerException extends RuntimeException {
}
