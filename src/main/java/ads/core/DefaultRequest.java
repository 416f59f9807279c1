/*
 * Subclass of NetworkError that adds nothing of its own.
 */
package ads.core;

public class DefaultRequest extends NetworkError {
}
