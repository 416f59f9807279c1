/*
 * Value holder for two nullable strings with equality, hashing and text form defined by both
 * fields. Equality uses Kotlin's null-safe Intrinsics.areEqual, so two instances with null in the
 * same field compare equal.
 */
package app.login.model;

import kotlin.jvm.internal.Intrinsics;

public final class LoginError {
    public String userError;
    public String userNameError;

    public LoginError(String userError, String userNameError) {
        this.userError = userError;
        this.userNameError = userNameError;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoginError)) {
            return false;
        }
        LoginError other = (LoginError) o;
        return Intrinsics.areEqual(userError, other.userError)
                && Intrinsics.areEqual(userNameError, other.userNameError);
    }

    @Override
    public int hashCode() {
        String userError = this.userError;
        // Null counts as 0, and the first field is weighted by 31: with userError null and
        // userNameError "x" the result is 0 + 120 = 120.
        int result = (userError != null ? userError.hashCode() : 0) * 31;
        String userNameError = this.userNameError;
        return result + (userNameError != null ? userNameError.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "LoginError(userError=" + userError + ", userNameError=" + userNameError + ")";
    }
}
