/*
 * Checked exception type that carries no fields or message of its own.
 */
package ads.core;

public class ConsentParseException extends Exception {
}
