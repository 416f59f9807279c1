/*
 * On any result, turns on the wrapped Tracker.Callback. The target must be of that type.
 */
package ads.core;

public class EnableCallback implements ResultCallback<Void> {
    public final RequestHolder.Listener target;

    @Override
    public void onResult(Void result) {
        ((Tracker.Callback)target).setEnabled(true);
    }

    public EnableCallback(RequestHolder.Listener target) {
        this.target = target;
    }
}
