/*
 * Unchecked exception with no members, so handlers can match it only by type.
 */
package com.gardario.im.sports.adapters;

public class DatesAdapter$Exception extends RuntimeException {
}
