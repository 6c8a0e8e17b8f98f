/*
 * Unchecked exception type named in ImSelector's catch clauses.
 */
package tv.lanmevia.styles;

public class ImSelectorException extends RuntimeException {}
