/*
 * Tracks whether the screen is off or the user is present by listening for SCREEN_OFF and
 * USER_PRESENT broadcasts. The receiver is registered on the application context as soon as a
 * monitor is built. The listener hears only changes of state, and unregister() detaches the
 * receiver. ScreenMonitorFactory is a lazily created singleton that builds a new, separately
 * registered monitor on each create call.
 */
package ads.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class ScreenStateMonitor {


    public final BroadcastReceiver receiver;
    public boolean registered = false;
    public int lastState = -1;
    public ScreenStateListener listener;
    public final Context context;

    public ScreenStateMonitor(Context context) {
        this.context = context.getApplicationContext();

        this.receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) {
                    return;
                }

                final String action = intent.getAction();
                // 1 = user present, 0 = screen off
                int state;
                if ("android.intent.action.USER_PRESENT".equals(action)) {
                    state = 1;
                } else if ("android.intent.action.SCREEN_OFF".equals(action)) {
                    state = 0;
                } else {
                    return;
                }

                // Repeated broadcasts of the same kind are ignored. Two SCREEN_OFF broadcasts in a
                // row notify once with false, and a following USER_PRESENT notifies with true.
                if (state != ScreenStateMonitor.this.lastState) {
                    ScreenStateMonitor.this.lastState = state;
                    ScreenStateMonitor.ScreenStateListener l = ScreenStateMonitor.this.listener;
                    if (l != null) {
                        l.onScreenStateChanged(ScreenStateMonitor.this.isScreenOn());
                    }
                }

            }
        };

        IntentFilter filter = new IntentFilter("android.intent.action.SCREEN_OFF");
        filter.addAction("android.intent.action.USER_PRESENT");
        this.context.registerReceiver(this.receiver, filter);
        this.registered = true;
    }

    /**
     * Unregisters the receiver, so a discarded monitor is no longer held by the application context.
     */
    public void unregister() {
        // The registered flag turns repeat calls into no-ops, since unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered.
        if (registered) {
            context.unregisterReceiver(receiver);
            registered = false;
        }
    }

    public void setListener(ScreenStateListener listener) {
        this.listener = listener;
    }

    public boolean isScreenOn() {
        // Any value but 0 counts as on, including the initial -1 before any broadcast has arrived.
        return lastState != 0;
    }

    public interface ScreenStateListener {
        void onScreenStateChanged(boolean screenOn);
    }

    public static class ScreenMonitorFactory {
        public static volatile ScreenMonitorFactory instance;

        public static ScreenMonitorFactory getInstance() {
            // Double-checked locking on a volatile field creates one factory even when threads
            // race on the first call.
            ScreenMonitorFactory tmp = ScreenMonitorFactory.instance;
            if (tmp == null) {
                synchronized (ScreenMonitorFactory.class) {
                    tmp = ScreenMonitorFactory.instance;
                    if (tmp == null) {
                        tmp = new ScreenMonitorFactory();
                        ScreenMonitorFactory.instance = tmp;
                    }
                }
            }
            return tmp;
        }

        public ScreenStateMonitor create(Context context) {
            // Each call registers its own receiver, which stays registered until that monitor's
            // unregister() runs.
            return new ScreenStateMonitor(context);
        }
    }
}
