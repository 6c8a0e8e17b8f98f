/*
 * Unchecked exception with no message or cause, so handlers can match it only by type.
 */
package com.gardario.im.modules.settings.adapters;

public class MenuException extends RuntimeException {
}
