/*
 * showLabel always returns true; Callback adds setEnabled to RequestHolder.Listener.
 */
package ads.core;

public class Tracker {
    public boolean showLabel() {
        return true;
    }

    public interface Callback extends RequestHolder.Listener {
        void setEnabled(boolean enabled);
    }
}
