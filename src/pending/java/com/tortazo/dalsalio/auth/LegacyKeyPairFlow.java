/*
 * Generates signing key pairs in the Android Keystore and reports whether a private key sits in
 * secure hardware; both methods first check ConfigFlags.legacyKeyPairFlowEnabled and
 * ConfigFlags.sdkInt. generateKeyPair builds a KeyGenParameterSpec from its arguments and
 * generates through the provider named by keystoreTypeLabel. When hardwareRequired is set, it
 * passes the new private key to isHardwareBacked and drops the pair if that returns false.
 * Failures are logged through TmxLog and turned into false or null rather than thrown. The guard
 * fields are shared static state, set in the class initializer and read and rewritten in
 * generateKeyPair.
 */
package com.tortazo.dalsalio.auth;

import android.annotation.TargetApi;
import android.security.KeyChain;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.spec.InvalidKeySpecException;
import java.util.Calendar;

import javax.security.auth.x500.X500Principal;

/**
 * Creates Android Keystore key pairs and checks whether private keys are hardware backed.
 */
public class LegacyKeyPairFlow {

    // Guard state touched by the integrity checks; it never changes any result.
    public static int guardOffset;
    public static int guardModulus;
    public static int guardValue;
    public static int guardExpected;

    static {
        guardValue = 6;
        guardOffset = 1;
        guardModulus = 2;
        int seed = guardSeed();
        // The seed is 43, so (1 + 43) * 43 = 1892, which is even. The branch is skipped, leaving
        // guardValue at 6 and guardExpected at 0.
        if ((guardOffset + seed) * seed % guardModulus != 0) {
            guardValue = guardSeed();
            guardExpected = 79;
        }
    }

    private static final String TAG = TmxLog.getTag(LegacyKeyPairFlow.class);

    /**
     * Private constructor, so the class cannot be instantiated; every member is static.
     */
    private LegacyKeyPairFlow() {
    }

    public static int guardSeed() {
        return 43;
    }

    @TargetApi(23)
    public static boolean isHardwareBacked(PrivateKey privateKey, String keystoreTypeLabel) {
        // When the flow is disabled, the method logs and then returns false from the nested
        // handlers below, without ever looking at the key.
        if (!ConfigFlags.legacyKeyPairFlowEnabled) {
            TmxLog.Internal.d(TAG, StringDecoder.decodeTriple("",
                    (char) (CharMask28FD.value() ^ 0x28fdc36a),
                    (char) (CharMask20EA.value() ^ 0x20eae1ac),
                    (char) (CharMask28FD.value() ^ 0x28fdc307)));
            // Always ends by returning false
            try {
                // throw null raises a NullPointerException, which the Exception handler catches.
                // Each new int[-1] raises NegativeArraySizeException, so neither loop runs a
                // second time, and the innermost handler returns false.
                throw null;
            } catch (Exception e) {
                try {
                    while (true) {
                        int[] probe = new int[-1];
                    }
                } catch (Exception e1) {
                    try {
                        while (true) {
                            int[] probe = new int[-1];
                        }
                    } catch (Exception e2) {
                        return false;
                    }
                }
            }
        }

        // A null key yields false before any provider lookup.
        if (privateKey == null) {
            return false;
        }

        // KeyInfo exists only from API 23, so older levels always report false.
        if (ConfigFlags.sdkInt < 23) {
            return false;
        }

        try {
            // getKeySpec with KeyInfo.class asks the named provider for the key's metadata,
            // including whether the key is inside secure hardware. A provider that cannot describe
            // the key throws, which is handled below.
            KeyFactory factory = KeyFactory.getInstance(privateKey.getAlgorithm(), keystoreTypeLabel);
            android.security.keystore.KeyInfo keyInfo = factory.getKeySpec(privateKey, android.security.keystore.KeyInfo.class);
            TmxLog.Internal.d(TAG, StringDecoder.decodePair("",
                    (char) (CharMaskA53C.value() ^ 0xa53c3f36),
                    (char) (CharMaskA53C.value() ^ 0xa53c3f5e)) + keyInfo.isInsideSecureHardware());
            return keyInfo.isInsideSecureHardware();
        } catch (NoSuchAlgorithmException e) {
            TmxLog.Internal.warn(TAG, StringDecoder.decodePair("",
                    (char) (CharMask5AAF.value() ^ 0x5aafad62),
                    (char) (CharMask28FD.value() ^ 0x28fdc306)), new String[]{e.toString()});
        } catch (NoSuchProviderException | InvalidKeySpecException e) {
            TmxLog.i(TAG, StringDecoder.decodeTriple("",
                    (char) (CharMask5AAF.value() ^ 0x5aafadf7),
                    (char) (CharMaskA53C.value() ^ 0xa53c3ffb),
                    (char) (CharMask28FD.value() ^ 0x28fdc305)), e.toString());
        } catch (Throwable e) {
            // Any other failure, including a runtime error from the provider or a null
            // keystoreTypeLabel, is logged and also ends in false.
            TmxLog.e(TAG, StringDecoder.decodeTriple("",
                    (char) (CharMaskA53C.value() ^ 0xa53c3f23),
                    (char) (CharMask5AAF.value() ^ 0x5aafad87),
                    (char) (CharMaskA53C.value() ^ 0xa53c3f5c)), new String[]{e.toString()});
        }

        // Reached only after one of the handlers above has run.
        return false;
    }

    @TargetApi(23)
    public static KeyPair generateKeyPair(String algorithm,
                                          String keystoreTypeLabel,
                                          String requestedKeyname,
                                          String x500principal,
                                          BigInteger serialNbr,
                                          Calendar startDate,
                                          Calendar endDate,
                                          boolean withUserAuthentication,
                                          boolean hardwareRequired,
                                          byte[] attestationChallenge) {

        // A disabled flow logs and returns null without generating anything.
        if (!ConfigFlags.legacyKeyPairFlowEnabled) {
            TmxLog.Internal.d(TAG, StringDecoder.decodePair("",
                    (char) (CharMask20EA.value() ^ 0x20eae1fc),
                    (char) (0x5aafada9 ^ CharMask5AAF.value())));
            return null;
        }

        KeyPair keyPair = null;

        boolean algorithmSupported = KeyChain.isKeyAlgorithmSupported(algorithm);
        int value = guardValue;
        // With the initial guardValue 6, (1 + 6) * 6 = 42 is even and equals guardExpected 0, so
        // the guard fields keep their values.
        if ((guardOffset + value) * value % guardModulus != guardExpected) {
            guardValue = 59;
            guardExpected = guardSeed();
        }
        // An algorithm KeyChain does not support returns null before any provider lookup.
        if (!algorithmSupported) {
            return null;
        }

        try {
            final KeyPairGenerator kpg =
                    KeyPairGenerator.getInstance(algorithm, keystoreTypeLabel);

            KeyGenParameterSpec.Builder builder;
            // The key is limited to signing. The certificate subject is a fixed prefix joined with
            // x500principal, and its validity runs from startDate to endDate. A null date raises
            // NullPointerException, which the Throwable handler turns into a null result.
            builder = new KeyGenParameterSpec
                    .Builder(requestedKeyname, KeyProperties.PURPOSE_SIGN)
                    .setDigests(StringDecoder.decodeTriple("",
                            (char) (CharMask20EA.value() ^ 0x20eae104),
                            (char) (CharMask28FD.value() ^ 0x28fdc378),
                            (char) (CharMask20EA.value() ^ 0x20eae183)))
                    .setCertificateSerialNumber(serialNbr)
                    .setCertificateSubject(new X500Principal(StringDecoder.decodeTriple("",
                            (char) (CharMask5AAF.value() ^ 0x5aafad70),
                            (char) (CharMask5AAF.value() ^ 0x5aafad50),
                            (char) (CharMaskA53C.value() ^ 0xa53c3f5d)) + x500principal))
                    .setCertificateNotBefore(startDate.getTime())
                    .setCertificateNotAfter(endDate.getTime());
            // The attestation challenge is applied only from API 24, the level the helper targets.
            if (ConfigFlags.sdkInt >= 24) {
                KeyGenSpecHelper.withAttestationChallenge(builder, attestationChallenge);
            }

            // Signature padding is set only when algorithm equals one specific constant name;
            // other algorithms keep the builder's default.
            if (StringDecoder.decodePair("",
                    (char) (CharMask20EA.value() ^ 0x20eae166),
                    (char) (CharMask28FD.value() ^ 0x28fdc301)).equals(algorithm)) {
                builder.setSignaturePaddings(StringDecoder.decodePair("",
                        (char) (CharMaskA53C.value() ^ 0xa53c3f64),
                        (char) (0x5aafada9 ^ CharMask5AAF.value())));
            }

            if (withUserAuthentication) {
                // Key usable for 60 seconds after the user authenticates
                builder.setUserAuthenticationRequired(true);
                builder.setUserAuthenticationValidityDurationSeconds(60);
            }

            // initialize rejects an unusable spec with InvalidAlgorithmParameterException, which
            // the first handler below logs, so the method returns null.
            kpg.initialize(builder.build());
            keyPair = kpg.generateKeyPair();

            // Hardware binding check
            if (keyPair != null && hardwareRequired && !isHardwareBacked(keyPair.getPrivate(), keystoreTypeLabel)) {
                // Hardware backing was required but not obtained
                keyPair = null;
            }
        } catch (InvalidAlgorithmParameterException | NoSuchProviderException e) {
            // keyPair is still null in every handler here, because isHardwareBacked, the only call
            // made after keyPair is assigned, catches its own errors.
            TmxLog.i(TAG, StringDecoder.decodePair("",
                    (char) (CharMask5AAF.value() ^ 0x5aafad8a),
                    (char) (0x20eae187 ^ CharMask20EA.value())), e.toString());
        } catch (NoSuchAlgorithmException e) {
            TmxLog.Internal.e(TAG, StringDecoder.decodeTriple("",
                    (char) (CharMask28FD.value() ^ 0x28fdc344),
                    (char) (CharMaskA53C.value() ^ 0xa53c3fc0),
                    (char) (CharMask20EA.value() ^ 0x20eae180)), e.toString());
        } catch (Throwable e) {
            TmxLog.e(TAG, StringDecoder.decodeTriple("",
                    (char) (CharMask28FD.value() ^ 0x28fdc369),
                    (char) (CharMask5AAF.value() ^ 0x5aafad72),
                    (char) (0x20eae187 ^ CharMask20EA.value())), new String[]{e.toString()});
        }

        // Returns the generated pair, or null when the flag, the algorithm check, a thrown
        // exception or the hardware requirement stopped it.
        return keyPair;
    }
}
