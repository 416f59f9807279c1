/*
 * Marker interface with no members for configuration types; LoaderHost implements it.
 */
package ads.core;

public interface AdConfig {
}
