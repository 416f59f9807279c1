/*
 * Result holds three nested variants: Successful carries a value, Error carries a value of any
 * type, and Loading carries none. A Result is told apart by its runtime type. Successful and Error
 * compare and hash by their single field using the null-safe Intrinsics.areEqual, so equal
 * contents mean equal objects within one variant.
 */
package app.login.model;

import kotlin.jvm.internal.Intrinsics;

public class Result {

    public static final class Successful<T> extends Result {
        public T success;

        public Successful(T success) {
            this.success = success;
        }

        public final T getSuccess() {
            return success;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // The raw instanceof ignores the type argument, so two Successful holding equal values
            // are equal whatever their declared T, while an Error with the same value is not.
            if (!(o instanceof Successful)) {
                return false;
            }
            Successful<?> other = (Successful<?>) o;
            return Intrinsics.areEqual(success, other.success);
        }

        @Override
        public int hashCode() {
            T success = this.success;
            return success != null ? success.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Successful(success=" + success + ")";
        }
    }

    public static final class Error<T> extends Result {
        public T type;

        public Error(T type) {
            this.type = type;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Error)) {
                return false;
            }
            Error<?> other = (Error<?>) o;
            return Intrinsics.areEqual(type, other.type);
        }

        @Override
        public int hashCode() {
            T type = this.type;
            return type != null ? type.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Error(type=" + type + ")";
        }
    }

    /**
     * Loading keeps Object's identity equality, so two separate Loading instances are never equal.
     */
    public static final class Loading extends Result {
    }
}
