/*
 * Declares an unchecked exception type that adds no fields or constructors.
 */
package tv.lanmevia.styles;

public class BuildConfigException extends RuntimeException {
}
