/*
 * Unchecked exception type with no members beyond what RuntimeException provides.
 */
package com.gardario.im.adapter;

public class CatchupProgramAdapter$NullPointerException extends RuntimeException {
}
