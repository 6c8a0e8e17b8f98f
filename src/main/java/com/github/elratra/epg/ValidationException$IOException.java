/*
 * Unchecked exception declaring no members; only its type tells it apart.
 */
package com.github.elratra.epg;

public class ValidationException$IOException extends RuntimeException {

}
