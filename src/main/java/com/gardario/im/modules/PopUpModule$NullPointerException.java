/*
 * Declares an empty unchecked exception, adding nothing to RuntimeException's own behavior.
 */
package com.gardario.im.modules;

public class PopUpModule$NullPointerException extends RuntimeException {
}
