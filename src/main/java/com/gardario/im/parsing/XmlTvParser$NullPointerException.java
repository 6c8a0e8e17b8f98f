/*
 * Declares an empty unchecked exception, adding nothing to RuntimeException's own behavior.
 */
package com.gardario.im.parsing;

public class XmlTvParser$NullPointerException extends RuntimeException {
}
