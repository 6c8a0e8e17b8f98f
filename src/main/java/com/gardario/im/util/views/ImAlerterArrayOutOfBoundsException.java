/*
 * Unchecked RuntimeException subclass with an empty body and only the default constructor.
 */
package com.gardario.im.util.views;

public class ImAlerterArrayOutOfBoundsException extends RuntimeException {
}
