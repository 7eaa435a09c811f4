// Stand-in for the network stack's telephony bridge (library piece), written from its callers.
package org.chromium.net;

import android.telephony.TelephonyManager;

public class AndroidTelephonyManagerBridge {
    public final TelephonyManager telephony;
    public String networkCountryIso;
    public String networkOperator;
    public String simOperator;

    public AndroidTelephonyManagerBridge(TelephonyManager telephony) {
        this.telephony = telephony;
    }

    public static void update(AndroidTelephonyManagerBridge bridge) {
        bridge.networkCountryIso = bridge.telephony.getNetworkCountryIso();
        bridge.networkOperator = bridge.telephony.getNetworkOperator();
        bridge.simOperator = bridge.telephony.getSimOperator();
    }
}
