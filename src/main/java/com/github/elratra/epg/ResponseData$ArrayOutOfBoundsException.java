/*
 * Unchecked exception type declaring nothing beyond what RuntimeException already offers.
 */
package com.github.elratra.epg;

public class ResponseData$ArrayOutOfBoundsException extends RuntimeException {
}
