/*
 * Mutable bag of public fields gathered for launching one ad, with no logic of its own.
 */
package ads.core;

import android.content.Context;

public class AdLaunchState {
    public AdEvents.Listener listener;
    public Context context;
    public String content;
    public AdRequestData requestData;
    public int id;
    public AdLoader loader;
}
