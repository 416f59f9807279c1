// Stand-in for the PiracyChecker licence library: installer check through PackageManager, Google Play licensing refused;
// a failure shown as Display.ACTIVITY starts the licence screen and finishes the caller.
package com.github.javiersantos.piracychecker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.github.javiersantos.piracychecker.enums.Display;
import com.github.javiersantos.piracychecker.enums.InstallerID;

import java.util.Arrays;
import java.util.List;

public class PiracyChecker {
    /**
     * Only three package names are probed, whereas the library's unauthorized-apps check looks for
     * a longer list of patching tools.
     */
    private static final String[] UNAUTHORIZED_APPS = {"com.chelpus.lackypatch", "com.dimonvideo.luckypatcher", "cc.madkite.freedom"};
    private final Context context;
    private List<InstallerID> installerIds;
    private boolean unauthorizedAppsCheck;
    private Display display;
    private int colorPrimary;
    private int colorPrimaryDark;
    private boolean lightStatusBar;
    private String licenseKey;

    public PiracyChecker(Context context) {
        this.context = context;
    }

    public PiracyChecker enableInstallerId(InstallerID... installerIds) {
        this.installerIds = Arrays.asList(installerIds);
        return this;
    }

    public PiracyChecker enableUnauthorizedAppsCheck() {
        unauthorizedAppsCheck = true;
        return this;
    }

    public PiracyChecker display(Display display) {
        this.display = display;
        return this;
    }

    public PiracyChecker withActivityColors(int colorPrimary, int colorPrimaryDark, boolean lightStatusBar) {
        this.colorPrimary = colorPrimary;
        this.colorPrimaryDark = colorPrimaryDark;
        this.lightStatusBar = lightStatusBar;
        return this;
    }

    public PiracyChecker enableGooglePlayLicensing(String licenseKeyBase64) {
        licenseKey = licenseKeyBase64;
        return this;
    }

    public void start() {
        if (installerAllowed() && !unauthorizedAppInstalled()
                && (licenseKey == null || LicenseServer.allows(context.getPackageName(), licenseKey))) {
            return;
        }
        // With display left unset, a failure here does nothing, and there is no callback. The
        // library reports failures through its callback and shows a dialog by default.
        if (display == Display.ACTIVITY) {
            context.startActivity(new Intent(context, LicenseActivity.class)
                    .putExtra("colors", new int[]{colorPrimary, colorPrimaryDark}).putExtra("light", lightStatusBar));
            ((Activity) context).finish();
        }
    }

    private boolean installerAllowed() {
        if (installerIds == null) {
            return true;
        }
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        for (InstallerID id : installerIds) {
            if (id.packages.contains(installer)) {
                return true;
            }
        }
        return false;
    }

    private boolean unauthorizedAppInstalled() {
        if (unauthorizedAppsCheck) {
            for (String app : UNAUTHORIZED_APPS) {
                try {
                    context.getPackageManager().getPackageInfo(app, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    // not installed
                }
            }
        }
        return false;
    }
}
