package app.studio.grouplinkforwhatsapp.helper;

import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ConnectivityTest {

    @Test
    public void wifiAndFastMobileAreFastSlowMobileAndOtherNetworksAreNot() {
        assertTrue(Connectivity.isConnectionFast(ConnectivityManager.TYPE_WIFI, 0));
        assertTrue(Connectivity.isConnectionFast(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE));
        assertFalse(Connectivity.isConnectionFast(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE));
        assertFalse(Connectivity.isConnectionFast(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_UNKNOWN));
        assertFalse(Connectivity.isConnectionFast(ConnectivityManager.TYPE_ETHERNET, 0));
    }
}
