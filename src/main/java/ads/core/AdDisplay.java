/*
 * Holds a one-method callback that receives an AdException when a display finishes.
 */
package ads.core;

public interface AdDisplay {
    interface Callback {
        void onDone(AdException adException);
    }
}
