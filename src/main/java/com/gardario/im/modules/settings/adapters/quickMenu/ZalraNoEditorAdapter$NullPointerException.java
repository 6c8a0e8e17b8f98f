/*
 * Declares an unchecked exception whose only constructor is the implicit no-argument one.
 */
package com.gardario.im.modules.settings.adapters.quickMenu;

public class ZalraNoEditorAdapter$NullPointerException extends RuntimeException {
}
