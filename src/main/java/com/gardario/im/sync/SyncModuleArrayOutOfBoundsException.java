/*
 * Unchecked RuntimeException subclass with an empty body and only the default constructor.
 */
package com.gardario.im.sync;

public class SyncModuleArrayOutOfBoundsException extends RuntimeException {
}
