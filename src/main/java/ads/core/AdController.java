/*
 * Lifecycle contract for an ad controller: loading through a loader, showing, resuming, loading
 * URLs and destruction.
 */
package ads.core;

public interface AdController {
    void destroy();

    void load(LoaderBase.LoaderListener adLoader, LoaderBase loaderBase, Runnable runnable);

    void loadUrl(String str);

    void resume();

    void show();
}
