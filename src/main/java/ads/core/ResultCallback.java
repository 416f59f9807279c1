/*
 * Generic single-method callback that receives one result value.
 */
package ads.core;

public interface ResultCallback<T> {
    void onResult(T result);
}
