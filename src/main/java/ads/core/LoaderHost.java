/*
 * Member-less class that serves as both an AdConfig and an AdSdk.
 */
package ads.core;

public class LoaderHost implements AdConfig, AdSdk {
}
