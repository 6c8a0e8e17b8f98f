/*
 * Unchecked exception that adds no fields, constructors or methods to RuntimeException.
 */
package com.gardario.im.groups.adapter;

public class GroupPlaylistAdapterArrayOutOfBoundsException extends RuntimeException {
}
