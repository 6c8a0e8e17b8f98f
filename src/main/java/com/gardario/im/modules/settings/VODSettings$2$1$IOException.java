/*
 * Declares an unchecked exception whose only constructor is the implicit no-argument one.
 */
package com.gardario.im.modules.settings;

public class VODSettings$2$1$IOException extends RuntimeException {
}
