/*
 * Runnable that hands a stored URL to a UrlHandler when it runs, so the call can be posted for
 * later.
 */
package ads.core;

public class DeferredCall implements Runnable {
    public final UrlHandler handler;
    public final String url;

    public DeferredCall(UrlHandler urlHandler, String str) {
        this.handler = urlHandler;
        this.url = str;
    }

    @Override
    public void run() {
        this.handler.handle(this.url);
    }
}
