/*
 * Callback interface that takes one URL string through its single method.
 */
package ads.core;

public interface UrlHandler {
    void handle(String url);
}
