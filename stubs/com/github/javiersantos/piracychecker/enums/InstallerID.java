// Stand-in for the licence library's InstallerID: a store by the installer package names it installs with.
package com.github.javiersantos.piracychecker.enums;

import java.util.Arrays;
import java.util.List;

public enum InstallerID {
    /**
     * Only Google Play here; the library's enum lists more stores.
     */
    GOOGLE_PLAY("com.android.vending", "com.google.android.feedback");

    public final List<String> packages;

    InstallerID(String... packages) {
        this.packages = Arrays.asList(packages);
    }
}
