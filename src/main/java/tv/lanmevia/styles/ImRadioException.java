/*
 * Declares an unchecked exception type with no members of its own.
 */
package tv.lanmevia.styles;

public class ImRadioException extends RuntimeException {
}
