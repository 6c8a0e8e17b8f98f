/*
 * Unchecked exception that adds no fields, constructors or methods to RuntimeException.
 */
package com.gardario.im.data;

public class LeanbackChannelDataNullPointerException extends RuntimeException {
}
