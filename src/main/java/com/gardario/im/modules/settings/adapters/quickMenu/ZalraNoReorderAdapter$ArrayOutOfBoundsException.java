/*
 * Extends RuntimeException, so methods may throw it without declaring it.
 */
package com.gardario.im.modules.settings.adapters.quickMenu;

public class ZalraNoReorderAdapter$ArrayOutOfBoundsException extends RuntimeException {
}
