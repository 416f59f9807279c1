/*
 * Throwable that carries a ConnectionError, compared and hashed by that error alone, so two
 * exceptions with equal errors are equal.
 */
package app.state;

import app.login.model.ConnectionError;

import kotlin.jvm.internal.Intrinsics;

public final class TaskException extends Throwable {
    /**
     * No constructor sets this field, so it may be null; then hashCode returns 0 and equals
     * matches only another exception whose error is also null.
     */
    public ConnectionError error;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TaskException) {
                TaskException exception = (TaskException) other;
                if (Intrinsics.areEqual(this.error, exception.error)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ConnectionError error = this.error;
        if (error != null) {
            return error.hashCode();
        }
        return 0;
    }


    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("TaskException(error=");
        builder.append(this.error);
        builder.append(")");
        return builder.toString();
    }

}
