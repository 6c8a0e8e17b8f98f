/*
 * Unchecked exception that adds no fields, constructors or methods to RuntimeException.
 */
package com.gardario.im.dialogs;

public class ChannelDialogsIOException extends RuntimeException {
}
