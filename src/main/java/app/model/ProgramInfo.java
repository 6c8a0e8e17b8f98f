/*
 * Marks program information as a ModelItem, adding no members of its own.
 */
package app.model;

public interface ProgramInfo extends ModelItem {
}
