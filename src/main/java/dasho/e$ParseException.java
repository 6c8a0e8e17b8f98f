/*
 * An unchecked exception type that adds nothing to RuntimeException.
 */
package dasho;

public class e$ParseException extends RuntimeException {
}
