/*
 * On any result, turns off the Tracker.Callback it wraps. The target passed in must really be of
 * that type.
 */
package ads.core;

public class DisableCallback implements ResultCallback<Void> {
    public final RequestHolder.Listener target;

    @Override
    public void onResult(Void result) {
        ((Tracker.Callback)target).setEnabled(false);
    }

    public DisableCallback(RequestHolder.Listener target) {
        this.target = target;
    }
}
