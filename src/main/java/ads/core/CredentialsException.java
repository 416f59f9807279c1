package ads.core;

import android.content.Intent;

/**
 * Request error that may carry an intent for re-entering credentials.
 */
public class CredentialsException extends RequestError {

    public Intent credentialsIntent;

    public CredentialsException(ResponseData cause) {
        super(cause);
    }

    /**
     * The fixed message applies only once credentialsIntent is set. Otherwise the superclass
     * message is used.
     */
    @Override
    public String getMessage() {
        if (credentialsIntent == null) {
            return super.getMessage();
        }
        return "User needs to (re)enter credentials.";
    }

}
