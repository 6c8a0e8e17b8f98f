/*
 * Unchecked exception type with no fields or extra constructors.
 */
package tv.lanmevia.styles;

public class RException extends RuntimeException {}
