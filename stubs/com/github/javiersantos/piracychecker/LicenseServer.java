// Stand-in for the Google Play licensing server (LVL): no key is made here, so it always refuses.
package com.github.javiersantos.piracychecker;

final class LicenseServer {
    /**
     * Refuses every package and key; real Play licensing asks the store.
     */
    static boolean allows(String packageName, String publicKey) {
        return false;
    }
}
