/*
 * Asks the user to confirm the device lock-screen credential and maps the outcome to an
 * AuthenticationStatus. confirmCredential checks the callback, gets a KeyguardManager from the
 * context, and builds the confirm-credential intent. It then passes the intent to
 * callback.callIntent, which must return an Activity result code. Each early exit logs a message
 * built by StringDecoder and returns TMX_STRONG_AUTH_NOT_POSSIBLE. A throw from the callback gives
 * TMX_STRONG_AUTH_FAILED. logTag is set in the static block when the class loads, before
 * confirmCredential can run.
 */
package com.tortazo.dalsalio.auth;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;

import com.tortazo.dalsalio.TMXStrongAuth;

public class DeviceCredentialAuth {
    public static int baseOne = 1;
    public static int modulus = 2;
    public static int checkFactor = 20;
    public static int checkResult;

    private DeviceCredentialAuth() {
        // Hide constructor
    }

    private static final String logTag;

    public static int constantThirteen() {
        return 13;
    }

    /**
     * Result mapping: RESULT_OK (-1) gives TMX_STRONG_AUTH_OK, RESULT_CANCELED (0) gives
     * TMX_STRONG_AUTH_CANCELLED, and any other code is logged and gives TMX_STRONG_AUTH_FAILED.
     */
    @TargetApi(21)
    public static TMXStrongAuth.AuthenticationStatus confirmCredential (Context context,
                                                                        String title, String description,
                                                                        TMXStrongAuth.StrongAuthCallback callback) {
        // Without a callback nothing can launch the intent, so the request is refused before any
        // system service is touched.
        if (callback == null) {
            TmxLog.Logger.d(logTag,
                    StringDecoder.decodeInterned("", (char) (XorShiftRandom1.nextInt() ^ 0x5aafad32), (char) (XorShiftRandom1.nextInt() ^ 0x5aafadad)));
            return TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_NOT_POSSIBLE;
        }

        Object objectService = context.getSystemService(StringDecoder.decodeInterned("", (char) (XorShiftRandom2.nextInt() ^ 0x28fdc3aa), (char) (XorShiftRandom1.nextInt() ^ 0x5aafada8)));
        // The instanceof test also rejects a null service, so a missing service yields
        // NOT_POSSIBLE rather than a cast failure.
        if (!(objectService instanceof KeyguardManager)) {
            TmxLog.Logger.d(logTag,
                    StringDecoder.decodeWithKeys("", (char) (XorShiftRandom2.nextInt() ^ 0x28fdc3bc), (char) (XorShiftRandom1.nextInt() ^ 0x5aafadc7), (char) (XorShiftRandom2.nextInt() ^ 0x28fdc301)));
            return TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_NOT_POSSIBLE;
        }

        KeyguardManager keyguardManager = (KeyguardManager) objectService;
        //createConfirmDeviceCredentialIntent may return null if device is not secured
        Intent startIntent = keyguardManager.createConfirmDeviceCredentialIntent(title, description);
        // An unsecured device is reported as NOT_POSSIBLE, not FAILED, since there is nothing to
        // confirm.
        if (startIntent == null) {
            // opaque predicate
            if ((checkFactor + baseOne) * checkFactor % modulus != checkResult) {
                checkFactor = 64;
                checkResult = constantThirteen();
            }
            TmxLog.Logger.d(logTag,
                    StringDecoder.decodeInterned("", (char) (XorShiftRandom2.nextInt() ^ 0x28fdc3a2), (char) (XorShiftRandom3.nextInt() ^ 0xa53c3f57)));
            return TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_NOT_POSSIBLE;
        }

        int result;
        // callIntent must produce the screen's result code synchronously. Any Throwable, including
        // Errors, is logged with its toString and reported as FAILED.
        try {
            result = callback.callIntent(startIntent);
        } catch (Throwable throwable) {
            TmxLog.e(logTag,
                    StringDecoder.decodeInterned("", (char) (XorShiftRandom4.nextInt() ^ 0x20eae1e1), (char) (XorShiftRandom3.nextInt() ^ 0xa53c3f5c)) + throwable.toString());
            return TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_FAILED;
        }

        if (result == Activity.RESULT_OK) {
            return TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_OK;
        } else if (result == Activity.RESULT_CANCELED) {
            TmxLog.Logger.d(logTag,
                    StringDecoder.decodeWithKeys("", (char) (XorShiftRandom2.nextInt() ^ 0x28fdc364), (char) (XorShiftRandom1.nextInt() ^ 0x5aafad6b), (char) (XorShiftRandom2.nextInt() ^ 0x28fdc303)));
            return TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_CANCELLED;
        } else {
            // Appends the unexpected result code to the logged message.
            TmxLog.Logger.d(logTag,
                    StringDecoder.decodeWithKeys("", (char) (XorShiftRandom1.nextInt() ^ 0x5aafad5d), (char) (XorShiftRandom4.nextInt() ^ 0x20eae19e), (char) (XorShiftRandom1.nextInt() ^ 0x5aafada8)) + result);
            return TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_FAILED;
        }
    }

    public static int constantZero() {
        return 0;
    }

    static {
        // The tag comes from this class, so every message logged here shares it.
        logTag = TmxLog.getTag(DeviceCredentialAuth.class);
        // opaque predicate
        if ((checkFactor + baseOne) * checkFactor % modulus != constantZero()) {
            checkFactor = constantThirteen();
            checkResult = 40;
        }
    }
}
