/*
 * An unchecked exception type that adds nothing to RuntimeException.
 */
package com.preemptive.instrumentation.impl;

public class g$ParseException extends RuntimeException {
}
