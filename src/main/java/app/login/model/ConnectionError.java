package app.login.model;

/**
 * Two plain constants with no fields, methods or behavior.
 */
public enum ConnectionError {
    NO_CONNECTION, UNKNOWN_ERROR
}
