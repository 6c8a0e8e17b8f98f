/*
 * Unchecked exception with no members, unrelated to the checked ParseException type.
 */
package com.preemptive.instrumentation.impl;

public class a$ParseException extends RuntimeException {
}
