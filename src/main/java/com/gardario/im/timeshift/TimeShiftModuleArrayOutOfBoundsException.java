/*
 * Unchecked RuntimeException subclass with an empty body and only the default constructor.
 */
package com.gardario.im.timeshift;

public class TimeShiftModuleArrayOutOfBoundsException extends RuntimeException {
}
