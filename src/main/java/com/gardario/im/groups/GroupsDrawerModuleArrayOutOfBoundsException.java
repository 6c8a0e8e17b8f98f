/*
 * Unchecked exception that adds no fields, constructors or methods to RuntimeException.
 */
package com.gardario.im.groups;

public class GroupsDrawerModuleArrayOutOfBoundsException extends RuntimeException {
}
