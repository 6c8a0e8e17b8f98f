/*
 * Unchecked exception with no members; only the implicit constructor exists.
 */
package com.gardario.im.adapter;

public class EpgAssignAdapter$NullPointerException extends RuntimeException {
}
