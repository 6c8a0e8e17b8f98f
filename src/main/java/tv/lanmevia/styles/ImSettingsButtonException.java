/*
 * Unchecked exception type named in ImSettingsButton's catch clauses.
 */
package tv.lanmevia.styles;

public class ImSettingsButtonException extends RuntimeException {}
