/*
 * Callback that receives a response as an untyped Object.
 */
package ads.core;

public interface ResponseListener {
    void onResponse(Object response);
}
