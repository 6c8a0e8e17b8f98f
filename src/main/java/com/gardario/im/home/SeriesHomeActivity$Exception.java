/*
 * Declares an empty unchecked exception, adding nothing to RuntimeException's own behavior.
 */
package com.gardario.im.home;

public class SeriesHomeActivity$Exception extends RuntimeException {
}
