/*
 * Turns an ad display completion into a ResultCallback call, always passing null and ignoring the
 * exception.
 */
package ads.core;

public class ShowCallback implements AdDisplay.Callback {

    public final ResultCallback callback;

    public ShowCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDone(AdException adException) {
        callback.onResult(null);
    }

}
