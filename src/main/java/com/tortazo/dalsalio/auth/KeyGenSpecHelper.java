/*
 * Static helper for Android keystore key generation: withAttestationChallenge sets the attestation
 * challenge on a caller's KeyGenParameterSpec.Builder and returns that builder for chaining. The
 * class cannot be instantiated.
 */
package com.tortazo.dalsalio.auth;

import android.annotation.TargetApi;
import android.security.keystore.KeyGenParameterSpec;

@TargetApi(24)
public class KeyGenSpecHelper {
    public static int keyGenFlagA = 1;
    public static int keyGenFlagB = 1 + keyGenFlagA;
    public static int keyGenFlagC = 65;

    private KeyGenSpecHelper() {
    }

    public static KeyGenParameterSpec.Builder withAttestationChallenge(final KeyGenParameterSpec.Builder builder, final byte[] challenge) {
        return builder.setAttestationChallenge(challenge);
    }

    public static int getFlagThirtyNine() {
        int keyFlag = 39;
        return keyFlag;
    }
}
