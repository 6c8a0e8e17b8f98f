/*
 * Unchecked exception type named in ImSwitch's catch clauses.
 */
package tv.lanmevia.styles;

public class ImSwitchException  extends RuntimeException {}
