/*
 * Unchecked exception type with no members beyond what RuntimeException provides.
 */
package com.gardario.im.adapter;

public class MainEpgGroupLayoutAdapter$ViewHolder$NullPointerException extends RuntimeException {
}
