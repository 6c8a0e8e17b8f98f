package com.preemptive.instrumentation.impl;

/**
 * Unchecked exception with no members, unrelated to the checked ParseException type.
 */
public class c$ParseException extends RuntimeException {
}
