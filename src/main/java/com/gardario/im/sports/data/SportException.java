/*
 * Unchecked exception without fields; callers can only catch it by type.
 */
package com.gardario.im.sports.data;

public class SportException extends RuntimeException {
}
