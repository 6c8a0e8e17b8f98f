/*
 * Unchecked exception type with no members beyond what RuntimeException provides.
 */
package com.gardario.im;

public class ImBaseScreen$ParseException extends RuntimeException {
}
