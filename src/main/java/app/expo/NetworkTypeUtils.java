/*
 * Maps the phone's current network type to a generation label, "2G", "3G", "4G" or "5G", or to
 * null for values it does not list. The READ_PHONE_STATE permission is checked first. Without it
 * the method throws an IllegalStateException instead of returning.
 */
package app.expo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

import app.module3.ApiRegistry;
import glass.platform.permissions.api.PermissionsFlowController;
import logging.Logger3;

public final class NetworkTypeUtils {

    @SuppressLint("MissingPermission")
    public static String getNetworkGeneration(Context context) {
        String str;
        if (ApiRegistry.getApi(PermissionsFlowController.class).hasPermission("android.permission.READ_PHONE_STATE")) {
            int networkType = context.getSystemService(TelephonyManager.class).getNetworkType();
            // The value 20 is tested before the switch and gives "5G"; every other value goes
            // through the switch.
            if (networkType != 20) {
                switch (networkType) {
                    case 1:
                    case 2:
                    case 4:
                    case 7:
                    case 11:
                        str = "2G";
                        break;
                    case 3:
                    case 5:
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                    case 14:
                    case 15:
                    case 16:
                    case 17:
                        str = "3G";
                        break;
                    // 13 is the only value that yields "4G".
                    case 13:
                        str = "4G";
                        break;
                    // A value not listed, for example 0, is logged under the "NetworkType" tag and
                    // returns null, so callers must handle a null label.
                    default:
                        Logger3.log("NetworkType", "Unknown network type:" + networkType, null);
                        str = null;
                        break;
                }
            } else {
                str = "5G";
            }
            return str;
        }
        throw new IllegalStateException("Permissions for READ_PHONE_STATE have not been requested by the app");
    }
}
