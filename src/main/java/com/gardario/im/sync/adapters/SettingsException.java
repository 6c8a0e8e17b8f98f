/*
 * Unchecked exception with no members, so it is identified only by type.
 */
package com.gardario.im.sync.adapters;

public class SettingsException extends RuntimeException {
}
