/*
 * Empty marker interface for ad event listeners, with no methods.
 */
package ads.core;

public interface AdEventListener {
}
