/*
 * Carries a string payload through an Intent. Short payloads go as a string extra. Long ones stay
 * in a static map, and only an int key goes in the Intent. getPayload reads whichever form is
 * present and releases a large entry after one read.
 */
package ads.core;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

public class IpcExtras {
    public static SparseArray<String> largeExtras = new SparseArray<>();
    public static int counter = Integer.MIN_VALUE;

    public static void putPayload(Intent intent, String payload) {
        // Large payloads stay in memory and only their key travels in the Intent
        if (payload.length() > 262144) {
            int key = nextKey();
            largeExtras.put(key, payload);
            intent.putExtra("aavc_5orHkZouKDEIkayJNWLC", key);
        } else {
            intent.putExtra("ipc_aavc_bkN4RpcYmIsYuf4eZQOt", payload);
        }
    }

    /**
     * Keys count up from Integer.MIN_VALUE and skip 0, because Bundle.getInt returns 0 for a
     * missing key, which must not match a stored payload. Past MAX_VALUE, the counter wraps to
     * MIN_VALUE.
     */
    public synchronized static int nextKey() {
        do {
            counter++;
        } while (counter == 0);
        return counter;
    }

    public static String getPayload(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras.containsKey("ipc_aavc_bkN4RpcYmIsYuf4eZQOt")) {
            return extras.getString("ipc_aavc_bkN4RpcYmIsYuf4eZQOt");
        } else {
            // The key means something only in the process whose static map holds the payload, and
            // a second read finds null.
            int key = extras.getInt("aavc_5orHkZouKDEIkayJNWLC");
            // A large payload is read once and released.
            String payload = largeExtras.get(key);
            largeExtras.remove(key);
            return payload;
        }
    }
}
