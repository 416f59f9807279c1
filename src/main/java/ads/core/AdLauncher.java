/*
 * Turns an ad response into a launch of the interstitial activity and keeps the state that links
 * the two. initialize must run first: it builds an AdLaunchState, copies the response into an
 * AdRequestData, registers the event relay in AdRegistry under a new id and asks the loader to
 * load. launchActivity then sends the content, request data and that id to InterstitialActivity.
 * destroy removes the registered listener and destroys the loader's controller. Before initialize,
 * launchState is null, so launchActivity and destroy do nothing.
 */
package ads.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import ads.interstitial.InterstitialActivity;

import common.util.Utils;

/**
 * AdLauncher launches the activity responsible
 * for showing ads and keeps a reference to the current
 * launch state, if any.
 */
public class AdLauncher {

    public final Context context;
    public LoaderBase.LoaderListener showListener;
    public LoaderBase loader;
    public AdLaunchState launchState;
    public AdEvents.Listener eventListener = new AdEvents.Listener() {};

    public AdLauncher(Context context) {
        this.context = context;
    }

    public void initialize(AdResponse response, LoaderBase.LoaderListener listener, LoaderBase session) {
        showListener = listener;
        this.loader = session;

        launchState = new AdLaunchState();
        // The session passed in must be an AdLoader, or this cast throws ClassCastException.
        launchState.loader = (AdLoader) session;
        // Replaces the no-op default listener, so eventListener and the registered listener are
        // the same relay from here on.
        launchState.listener = eventListener = new AdLoader.EventRelay(launchState.loader);
        AdAnimation animation = Utils.parseAnimation(response.animation);
        AdRequestData requestData = new AdRequestData();
        requestData.widthDp = response.priority;
        requestData.clicked = response.clicked;
        requestData.translucent = response.completed;
        requestData.timeoutSeconds = response.timeoutSeconds;
        requestData.heightDp = response.retryCount;
        // Orientation 1 maps to portrait and 2 to landscape. Any other value, such as 0 or 3,
        // falls back to ANY.
        switch (response.orientation) {
            case 1:
                requestData.orientation = AdOrientation.PORTRAIT;
                break;
            case 2:
                requestData.orientation = AdOrientation.LANDSCAPE;
                break;
            default:
                requestData.orientation = AdOrientation.ANY;
                break;
        }
        // When parseAnimation returns null, NONE is used, so requestData.animation is never null.
        if (animation == null) {
            requestData.animation = AdAnimation.NONE;
        } else {
            requestData.animation = animation;
        }
        requestData.skippable = response.skippable;

        launchState.context = context;
        launchState.content = response.content;
        launchState.requestData = requestData;

        // the listener is registered under a fresh id that the launched activity receives
        int id = AdRegistry.nextId();
        // The activity receives this same id in its intent, which ties it back to the listener.
        // destroy removes the entry under launchState.id.
        AdRegistry.listeners.append(id, launchState.listener);
        launchState.id = id;
        launchState.loader.load(launchState.id, launchState, context, response.content,
                launchState.listener, requestData);
    }

    public void launchActivity() {
        if (launchState != null) {
            Context context = launchState.context;
            String url = launchState.content;
            AdRequestData requestData = launchState.requestData;
            int id = launchState.id;

            Class clazz = InterstitialActivity.class;

            Intent intent = new Intent(context, clazz);
            IpcExtras.putPayload(intent, url);
            intent.putExtra("aavc_fagZVUC6pOQOxawVwpVy", requestData);
            intent.putExtra("aavc_otZMuRlffpTHI9DsaLyI", id);
            // The stored context may not be an Activity, and Android requires this flag to start
            // an activity from a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                String className = clazz.getName();
                String simpleName = clazz.getSimpleName();
                AdLog.error(AesCipher.decrypt("dfKcWOaG8KPoMfm5zts08Qlu05+R8BIzO3YcOMbimy7M7b66oYD1J20myZSpOoOWRYcUsjDmTjtwSPWh2TgTXA"),
                        className, simpleName);
            }
        }
    }

    public void destroy() {
        if (launchState != null) {
            AdRegistry.listeners.remove(launchState.id);
            AdLoader loader = launchState.loader;
            // A controllerId of 0 skips the registry lookup. A missing entry also leaves nothing
            // to destroy.
            if (loader.controllerId != 0) {
                ControllerRegistry.Entry entry = loader.registry.get(loader.controllerId);
                if (entry != null) {
                    entry.getController().destroy();
                }
            }
        }
    }

}
