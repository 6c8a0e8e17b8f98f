/*
 * An unchecked exception type that adds nothing to RuntimeException.
 */
package dasho;

public class b$ParseException extends RuntimeException {
}
