/*
 * Reports whether the device has an active network connection, and of what kind, using the
 * connectivity service from a Context. Every public check fetches the current active network info
 * and treats null, meaning no active network, as "not connected". isConnectedFast adds a speed
 * judgment by handing the network type and subtype to isConnectionFast. That method calls Wi-Fi
 * fast, calls only certain mobile radio subtypes fast, and calls everything else slow.
 */
package app.studio.grouplinkforwhatsapp.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import app.studio.grouplinkforwhatsapp.utils.LogUtils;

public class Connectivity {

    /**
     * Get the network info
     *
     * @param context context
     * @return network info
     */
    public static NetworkInfo getNetworkInfo(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns null when no network is active, so callers must null-check the result, as the
        // methods below do.
        return cm.getActiveNetworkInfo();
    }

    /**
     * Check if there is any connectivity
     *
     * @param context context
     * @return is connected
     */
    public static boolean isConnected(Context context) {
        NetworkInfo info = Connectivity.getNetworkInfo(context);
        // The null check comes first so that isConnected() is never called on a missing network;
        // no active network gives false.
        return (info != null && info.isConnected());
    }

    /**
     * Check if there is any connectivity to a Wifi network
     *
     * @param context context
     * @return is connected to Wifi
     */
    public static boolean isConnectedWifi(Context context) {
        NetworkInfo info = Connectivity.getNetworkInfo(context);
        // Both conditions must hold: the network must be up and must be Wi-Fi, so a connecting or
        // suspended Wi-Fi network still gives false.
        return (info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI);
    }

    /**
     * Check if there is any connectivity to a mobile network
     *
     * @param context context
     * @return is connected to mobile network
     */
    public static boolean isConnectedMobile(Context context) {
        NetworkInfo info = Connectivity.getNetworkInfo(context);
        return (info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE);
    }

    /**
     * Check if there is fast connectivity
     *
     * @param context context
     * @return is connected on high speed
     */
    public static boolean isConnectedFast(Context context) {
        NetworkInfo info = Connectivity.getNetworkInfo(context);
        // Short-circuiting means isConnectionFast only runs, and only logs, when a connected
        // network exists.
        return (info != null && info.isConnected() && Connectivity.isConnectionFast(info.getType(), info.getSubtype()));
    }

    /**
     * Check if the connection is fast
     *
     * @param type type
     * @param subType sub type
     * @return is fast
     */
    public static boolean isConnectionFast(int type, int subType){
        // Starts as false so that any path not setting it explicitly reports a slow connection.
        boolean status = false;
        // Any Wi-Fi connection counts as fast whatever its subtype, which is ignored here.
        if(type== ConnectivityManager.TYPE_WIFI){
            LogUtils.logDebug("Internet Speed ", "Network speed is  on WIFI");
            status = true;
        }else if(type== ConnectivityManager.TYPE_MOBILE){
            LogUtils.logDebug("Internet Speed ", "Network speed is MOBILE ");
            // For mobile, the radio technology decides the result: for example, subtype
            // NETWORK_TYPE_LTE gives true, while NETWORK_TYPE_EDGE gives false.
            switch(subType){
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                    LogUtils.logDebug("Internet Speed ", "Network speed is  50-100 kbps");
                    status = false; // ~ 50-100 kbps
                    break;
                case TelephonyManager.NETWORK_TYPE_CDMA:
                    LogUtils.logDebug("Internet Speed ", "Network speed is  14-64 kbps");
                    status = false; // ~ 14-64 kbps
                    break;
                case TelephonyManager.NETWORK_TYPE_EDGE:
                    LogUtils.logDebug("Internet Speed ", "Network speed is  50-100 kbps");
                    status = false; // ~ 50-100 kbps
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    LogUtils.logDebug("Internet Speed ", "Network speed is  400-1000 kbps");
                    status = true; // ~ 400-1000 kbps
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    LogUtils.logDebug("Internet Speed ", "Network speed is  600-1400 kbps");
                    status = true; // ~ 600-1400 kbps
                    break;
                case TelephonyManager.NETWORK_TYPE_GPRS:
                    LogUtils.logDebug("Internet Speed ", "Network speed is  100 kbps");
                    status = false; // ~ 100 kbps
                    break;
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                    LogUtils.logDebug("Internet Speed ", "Network speed is  2-14 Mbps");
                    status = true; // ~ 2-14 Mbps
                    break;
                case TelephonyManager.NETWORK_TYPE_HSPA:
                    LogUtils.logDebug("Internet Speed ", "Network speed is  700-1700 kbps");
                    status = true; // ~ 700-1700 kbps
                    break;
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                    LogUtils.logDebug("Internet Speed ", "Network speed is  1-23 Mbps");
                    status = true; // ~ 1-23 Mbps
                    break;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    LogUtils.logDebug("Internet Speed ", "Network speed is  400-7000 kbps");
                    status = true; // ~ 400-7000 kbps
                    break;
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                    LogUtils.logDebug("Internet Speed ", "Network speed is  1-2 Mbps");
                    status = true; // ~ 1-2 Mbps
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    LogUtils.logDebug("Internet Speed ", "Network speed is  5 Mbps");
                    status = true; // ~ 5 Mbps
                    break;
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    LogUtils.logDebug("Internet Speed ", "Network speed is  10-20 Mbps");
                    status = true; // ~ 10-20 Mbps
                    break;
                // This subtype is classed as slow.
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    LogUtils.logDebug("Internet Speed ", "Network speed is  25 Mbps");
                    status = false; // ~25 kbps
                    break;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    LogUtils.logDebug("Internet Speed ", "Network speed is  10+ Mbps");
                    status = true; // ~ 10+ Mbps
                    break;
                // Unknown
                case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                // Unknown subtypes, and any subtype not listed above (including newer radio
                // technologies), fall through to slow.
                default:
                    status = false;
                    break;
            }
        }else{
            // Other network types, such as Ethernet or Bluetooth, are never reported as fast.
            status = false;
        }
        return status;
    }
}
