/*
 * Snapshot of the device's SIM, cellular network and active data connection details.
 * TelephonyInfoProvider is a process-wide singleton that reads TelephonyManager on each collect()
 * call, and ConnectivityManager as well when permitted. It turns blank strings into null and
 * passes all eight values to the TelephonyInfo constructor.
 */
package ads.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public final class TelephonyInfo {


    public final String simCountryIso;
    public final String networkOperator;
    public final String networkOperatorName;
    public final String networkCountryIso;

    public static class TelephonyInfoProvider {

        public static volatile TelephonyInfoProvider instance;
        public final Context context;

        public TelephonyInfoProvider(Context context) {
            this.context = context;
        }

        /**
         * Only the first caller's context is used, and its application context is stored rather
         * than the caller's context itself. Later calls return the same provider whatever context
         * they pass.
         */
        public static final TelephonyInfoProvider getInstance(Context context) {
            if (instance == null) {
                synchronized (TelephonyInfoProvider.class) {
                    if (instance == null) {
                        instance = new TelephonyInfoProvider(context.getApplicationContext());
                    }
                }
            }
            return instance;
        }

        public TelephonyInfo collect() {
            TelephonyManager tm = (TelephonyManager) this.context.getSystemService("phone");
            String networkType = null;
            String networkSubtype = null;
            // Network type and subtype need ACCESS_NETWORK_STATE. Without that permission, or with
            // no active network, both stay null.
            if (androidx.core.content.ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_NETWORK_STATE") == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                NetworkInfo ni = ((ConnectivityManager) this.context.getSystemService("connectivity")).getActiveNetworkInfo();
                if (ni != null) {
                    networkType = ni.getTypeName();
                    networkSubtype = ni.getSubtypeName();
                }
            }

            String simOperator = this.nullIfBlank(tm.getSimOperator());
            String simOperatorName = this.nullIfBlank(tm.getSimOperatorName());
            String simCountryIso = this.nullIfBlank(tm.getSimCountryIso());
            String networkOperator = this.nullIfBlank(tm.getNetworkOperator());
            String networkOperatorName = this.nullIfBlank(tm.getNetworkOperatorName());
            String networkCountryIso = this.nullIfBlank(tm.getNetworkCountryIso());

            return new TelephonyInfo(networkType, networkSubtype, simOperator, simOperatorName, simCountryIso, networkOperator, networkOperatorName, networkCountryIso);
        }

         public final String nullIfBlank(String str) {
            // An empty or whitespace-only value becomes null and null stays null. Any other string
            // is returned untrimmed, so padding around a real value is kept.
            return str != null && str.trim().isEmpty() ? null : str;
        }
    }

     /**
      * The argument order matches the collect() call: connection type and subtype, then SIM
      * operator, name and country, then network operator, name and country.
      */
     public TelephonyInfo(String networkType, String networkSubtype, String simOperator, String simOperatorName, String simCountryIso, String networkOperator, String networkOperatorName, String networkCountryIso) {
            this.networkType = networkType;
            this.networkSubtype = networkSubtype;
            this.simOperator = simOperator;
            this.simOperatorName = simOperatorName;
            this.simCountryIso = simCountryIso;
            this.networkOperator = networkOperator;
            this.networkOperatorName = networkOperatorName;
            this.networkCountryIso = networkCountryIso;
        }

    public final String networkType;

    public final String networkSubtype;

    public final String simOperator;

    public final String simOperatorName;

}
