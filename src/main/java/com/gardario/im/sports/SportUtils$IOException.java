/*
 * Declares an unchecked exception that adds nothing to RuntimeException.
 */
package com.gardario.im.sports;

public class SportUtils$IOException extends RuntimeException {
}
