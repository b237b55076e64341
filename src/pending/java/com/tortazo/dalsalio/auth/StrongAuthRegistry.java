/*
 * Keeps key pairs in a keystore, one per key source, and turns them into signed authentication
 * results. For registration, lookup and removal, a key source is lowercased and hashed to hex by
 * HashUtil, and a decoded prefix is put in front of the hash to form the keystore alias.
 * registerKey creates the pair only after checkAuthStatus reports that the user confirmed;
 * isRegistered tests whether the alias exists and deregisterKey deletes it. dispatchAuthMethod
 * sends a step-up request either to authenticateExisting, which wraps a stored private key in a
 * KeyMaterial, or to authenticateByMethod, which signs with a caller-supplied key or with the
 * device authenticator through DeviceSigningIdentity. Both paths confirm the user first and end in
 * buildSignedAuthResult, which digests the key source, DER-encodes signed attributes, signs them
 * through a SigningIdentity and returns the hex of one nested DER structure inside a
 * TMXStrongAuth.AuthParamResult.
 */
package com.tortazo.dalsalio.auth;

import android.content.Context;
import android.security.KeyChain;
import android.security.KeyPairGeneratorSpec;

import com.tortazo.dalsalio.TMXStrongAuth;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

/**
 * Registers, checks and removes key pairs in the Android keystore for strong authentication,
 * and builds signed authentication results.
 */
public class StrongAuthRegistry
{
    public static int calcAddendOne = 1;
    public static int calcModulus;
    public static int calcFactorA;
    public static int calcTargetB;
    private static final String firstStoredText;
    private static final String secondStoredText;
    /**
     * Tag passed to TmxLog by the log calls in this class; it is set once in the static
     * initializer from the class object.
     */
    private static final String logTag;

    static {
        calcFactorA = 2;
        calcModulus = 2;
        final String text = TextDecoder.decodeWithKeyPair("", (char) (CharKeyTable.tableKey() ^ 0xa53c3ff0), (char) (CharKeyTable.tableKey() ^ 0xa53c3f5a));
        if ((calcAddendOne + calcFactorA) * calcFactorA % calcModulus != 0) {
            calcFactorA = 1;
            calcTargetB = 56;
        }
        firstStoredText = text;
        secondStoredText = TextDecoder.decodeWithKeyPair("", (char) (CharKeyTable.tableKey() ^ 0xa53c3f37), (char) (CharKeyStore.storedKey() ^ 0x28fdc30d));
        logTag = TmxLog.getTag(StrongAuthRegistry.class);
    }

    /**
     * Creates a key pair in the keystore under an alias derived from the key source, after the user
     * has confirmed the request through the strong auth callback.
     *
     * @param context activity context
     * @param userName title passed to the confirmation prompt
     * @param userMessage message passed to the confirmation prompt
     * @param keySource string the key alias is derived from
     * @param mac data passed on to key generation
     * @param strongAuthCallback callback used for the confirmation prompt
     * @return REGISTERED with the hex-encoded certificate data on success, or an error/status code.
     */
    public static TMXStrongAuth.AuthParamResult registerKey(final Context context, final String userName, final String userMessage,
                                                            final String keySource, final byte[] mac, final TMXStrongAuth.StrongAuthCallback strongAuthCallback) {
        // A null or empty source is rejected before any hashing, prompt or keystore access.
        if (HashUtil.isNullOrEmpty(keySource)) {
            return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.MISSING_PARAMETER, null);
        }

        // Because the source is lowercased first, sources that differ only in case map to the same
        // key; isRegistered and deregisterKey derive the hash the same way, so all three agree on
        // which key a source means.
        final String keyAlias = HashUtil.hashToHex(keySource.toLowerCase().getBytes());
        // A null hash means no alias can be formed, and this counts as a failed registration
        // rather than a missing parameter.
        if (keyAlias == null) {
            return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.REGISTRATION_FAILED, null);
        }

        // If the key already exists, we are done
        if (getKeyStoreEntry(keyAlias) instanceof KeyStore.PrivateKeyEntry) {
            // An existing private key entry is left untouched and no confirmation prompt is shown,
            // so calling registerKey twice for the same source gives REGISTERED and then
            // ALREADY_REGISTERED.
            TmxLog.i(logTag, TextDecoder.decodeWithKeyPair("", (char) (CharKeyProvider.nextCharKey() ^ 0x20eae186), (char) (CharKeyStore.storedKey() ^ 0x28fdc303)));
            return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.ALREADY_REGISTERED, null);
        }

        // The user has to confirm before a key is created.
        final TMXStrongAuth.AuthenticationStatus authStatus = checkAuthStatus(context, userName, userMessage, strongAuthCallback);

        // Strong authentication is unavailable: nothing is registered.
        if (authStatus == TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_NOT_POSSIBLE) {
            TmxLog.i(logTag, TextDecoder.decodeWithKeyPair("", (char) (CharKeyStore.storedKey() ^ 0x28fdc361), (char) (CharKeyHolder.heldKey() ^ 0x5aafada3)));
            return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.NOT_SUPPORTED, null);
        }

        // Cancellation gets its own code, REGISTRATION_CANCELLED, which is distinct from the
        // failure code below.
        if (authStatus == TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_CANCELLED) {
            TmxLog.i(logTag, TextDecoder.decodeWithKeyPair("", (char) (CharKeyHolder.heldKey() ^ 0x5aafad23), (char) (CharKeyStore.storedKey() ^ 0x28fdc307)));
            return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.REGISTRATION_CANCELLED, null);
        }

        // Any status other than OK that was not matched above ends as REGISTRATION_FAILED, and no
        // key is generated.
        if (authStatus != TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_OK) {
            TmxLog.i(logTag, TextDecoder.decodeWithKeys("", (char) (CharKeyProvider.nextCharKey() ^ 0x20eae1b9), (char) (CharKeyProvider.nextCharKey() ^ 0x20eae195), (char) (CharKeyTable.tableKey() ^ 0xa53c3f5d)));
            return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.REGISTRATION_FAILED, null);
        }


        /*--------------------------------------------------------------------------------------------*/
        final KeyStore keystore;
        try {
            // The keystore is opened before generation and used again afterwards to read the new
            // certificate chain; load(null) initialises it with no input stream.
            keystore = KeyStore.getInstance(TextDecoder.decodeWithKeys("", (char) (CharKeyProvider.nextCharKey() ^ 0x20eae148), (char) (CharKeyProvider.nextCharKey() ^ 0x20eae1b3), (char) (CharKeyTable.tableKey() ^ 0xa53c3f5c)));
            keystore.load(null);
        } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException exc) {
            TmxLog.Logger.d(logTag, TextDecoder.decodeWithKeys("", (char) (CharKeyProvider.nextCharKey() ^ 0x20eae1df), (char) (CharKeyTable.tableKey() ^ 0xa53c3f30), (char) (CharKeyStore.storedKey() ^ 0x28fdc304)));
            return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.REGISTRATION_FAILED, null);
        }

        // Serial number and validity period of the generated key pair's certificate.
        final BigInteger serialNumber = new BigInteger(32, new SecureRandom());
        // The random serial above is non-negative and below 2^32. validTo is the current time
        // moved five calendar years ahead: a key made at 10:00 on the 1st of a month stays valid
        // until 10:00 on the 1st of that month five years later.
        final Calendar validFrom = Calendar.getInstance();
        final Calendar validTo = Calendar.getInstance();
        final int validityPeriod = 5;   // 5yrs
        validTo.add(Calendar.YEAR, validityPeriod);
        // The keystore alias is a decoded prefix followed by the hashed source; the hashed source
        // alone goes to generateKeyPair as the principal for the certificate subject.
        final String alias = TextDecoder.decodeWithKeys("", (char) (CharKeyHolder.heldKey() ^ 0x5aafadcc), (char) (CharKeyProvider.nextCharKey() ^ 0x20eae1cf), (char) (CharKeyProvider.nextCharKey() ^ 0x20eae182)).concat(keyAlias);
        // First attempt. All three attempts pass the same alias, principal, serial, dates and mac,
        // and ask for encryption to be required. Here sign is true, so KeyChain must report the
        // algorithm as bound. A null return from generateKeyPair triggers the next attempt.
        KeyPair kp = generateKeyPair(TextDecoder.decodeWithKeys("", (char) (CharKeyProvider.nextCharKey() ^ 0x20eae1b6), (char) (CharKeyStore.storedKey() ^ 0x28fdc3bc), (char) (CharKeyHolder.heldKey() ^ 0x5aafadaf)), context, TextDecoder.decodeWithKeys("", (char) (CharKeyHolder.heldKey() ^ 0x5aafad38), (char) (CharKeyStore.storedKey() ^ 0x28fdc373), (char) (CharKeyHolder.heldKey() ^ 0x5aafada9)), alias, keyAlias, serialNumber, validFrom, validTo, true, true, mac);
        if (kp == null) {
            // fall back to another key type
            kp = generateKeyPair(TextDecoder.decodeWithKeyPair("", (char) (CharKeyTable.tableKey() ^ 0xa53c3fa4), (char) (CharKeyHolder.heldKey() ^ 0x5aafada2)), context, TextDecoder.decodeWithKeys("", (char) (CharKeyHolder.heldKey() ^ 0x5aafadb4), (char) (CharKeyStore.storedKey() ^ 0x28fdc301), (char) (CharKeyStore.storedKey() ^ 0x28fdc302)), alias, keyAlias, serialNumber, validFrom, validTo, true, true, mac);
        }
        // Passing false for sign skips only the bound-algorithm check in generateKeyPair; its
        // other null returns still apply.
        if (kp == null) {
            // last attempt without requiring a bound key
            kp = generateKeyPair(TextDecoder.decodeWithKeyPair("", (char) (CharKeyTable.tableKey() ^ 0xa53c3f72), (char) (CharKeyTable.tableKey() ^ 0xa53c3f5c)), context, TextDecoder.decodeWithKeyPair("", (char) (CharKeyTable.tableKey() ^ 0xa53c3f4e), (char) (CharKeyTable.tableKey() ^ 0xa53c3f5f)), alias, keyAlias, serialNumber, validFrom, validTo, true, false, mac);
        }
        // A pair that lacks either half is treated the same as no pair at all.
        if (kp == null
                || kp.getPrivate() == null
                || kp.getPublic() == null) {
            return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.REGISTRATION_FAILED, null);
        }
        /*--------------------------------------------------------------------------------------*/
        try {
            // The chain is read back from the keystore under the alias the generator used, because
            // a KeyPair carries no certificate.
            final Certificate[] certChain = keystore.getCertificateChain(alias);
            // An empty chain leaves nothing to return.
            if (certChain.length == 0) {
                return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.REGISTRATION_FAILED, null);
            }
            // Only a lone X.509 certificate is checked for a missing signature; a chain of two or
            // more certificates always goes to the hex-joining path below unchanged.
            if (certChain.length == 1
                    && certChain[0] instanceof X509Certificate) {
                // A single certificate without a usable signature is signed here with the new key.
                final X509Certificate cert = (X509Certificate) certChain[0];
                final byte[] sig = cert.getSignature();
                // A signature of two bytes or fewer counts as unusable; a longer one sends the
                // lone certificate on to the chain path below.
                if (sig == null
                        || sig.length <= 2) {
                    final byte[] tbsCert = cert.getTBSCertificate();
                    // signWithKey picks the signature algorithm from the key's own algorithm. It
                    // returns null when ConfigFlags turns signing off or when signing throws.
                    final byte[] signature = signWithKey(kp.getPrivate(), tbsCert);
                    if (signature == null) {
                        TmxLog.Logger.e(logTag, TextDecoder.decodeWithKeys("", (char) (CharKeyStore.storedKey() ^ 0x28fdc33a), (char) (CharKeyTable.tableKey() ^ 0xa53c3f6d), (char) (CharKeyStore.storedKey() ^ 0x28fdc302)));
                        return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.REGISTRATION_FAILED, null);
                    }
                    if ((getOne() + calcFactorA) * calcFactorA % getDivisorTwo() != calcTargetB) {
                        calcFactorA = getFourteen();
                        calcTargetB = 68;
                    }
                    // The three elements follow the X.509 certificate layout: the unchanged
                    // to-be-signed bytes, an algorithm identifier holding the OID chosen for the
                    // key's algorithm, and the new signature as a DER bit string.
                    final List<?> result2 = Arrays.asList(
                            tbsCert,
                            Collections.singletonList(getAlgorithmOid(kp.getPrivate())),
                            DerEncoder.encodeBitString(signature)
                    );
                    if ((calcAddendOne + calcFactorA) * calcFactorA % calcModulus != 0) {
                        calcFactorA = getFourteen();
                        calcTargetB = getFourteen();
                    }
                    // The rebuilt certificate, not the stored one, is what the caller receives as
                    // hex.
                    final byte[] result = DerEncoder.encode(result2);
                    return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.REGISTERED, HashUtil.bytesToHex(result));
                }
            }
            // Otherwise return the whole certificate chain, hex-encoded and separated.
            final byte[] encoded = certChain[0].getEncoded();
            // The capacity is a size hint based on the first certificate only: two hex characters
            // per byte plus one character, times the chain length. A 600-byte leaf in a
            // two-certificate chain gives (1200 + 1) * 2 = 2402; longer later certificates just
            // make the builder grow.
            final StringBuilder builder = new StringBuilder((encoded.length * 2 + 1) * certChain.length);
            builder.append(HashUtil.bytesToHex(encoded));
            for (int i = 1; i < certChain.length; ++i)  {
                builder.append(TextDecoder.decodeWithKeyPair("", (char) (CharKeyProvider.nextCharKey() ^ 0x20eae11a), (char) (CharKeyTable.tableKey() ^ 0xa53c3f5b)));
                builder.append(HashUtil.bytesToHex(certChain[i].getEncoded()));
            }
            return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.REGISTERED, builder.toString());
        } catch (KeyStoreException | CertificateException exc) {
            // reported as a failed registration below
        }
        // Keystore or encoding errors while reading the chain end here as REGISTRATION_FAILED,
        // even though the key pair has already been created by then.
        return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.REGISTRATION_FAILED, null);
    }

    /**
     * Determines whether the input context is registered in the keystore.
     * @param keySource the context string registered at user enrollment time.
     * @return CONTEXT_NOT_FOUND if the key was not found.
     * ALREADY_REGISTERED on success.
     * or one of MISSING_PARAMETER etc.
     */
    public static TMXStrongAuth.AuthParamResult isRegistered(String keySource) {
        // A null or empty source returns MISSING_PARAMETER without opening the keystore.
        if (HashUtil.isNullOrEmpty(keySource)) {
            return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.MISSING_PARAMETER, null);
        }

        // Lowercasing matches registerKey, so the same source in any letter case finds the same
        // alias.
        final String lowerCaseSource = keySource.toLowerCase();
        if ((calcAddendOne + calcFactorA) * calcFactorA % calcModulus != calcTargetB) {
            calcFactorA = 70;
            calcTargetB = getFourteen();
        }
        final String keyAlias = HashUtil.hashToHex(lowerCaseSource.getBytes());
        // Unlike registerKey, a null or empty hash here is reported as MISSING_PARAMETER.
        if (HashUtil.isNullOrEmpty(keyAlias)) {
            return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.MISSING_PARAMETER, null);
        }

        // Only the presence of the alias is checked, not the type of its entry, so any entry under
        // the alias counts as registered.
        final String alias = TextDecoder.decodeWithKeyPair("", (char) (CharKeyStore.storedKey() ^ 0x28fdc354), (char) (CharKeyTable.tableKey() ^ 0xa53c3f5e)).concat(keyAlias);
        try {
            final KeyStore keyStore = KeyStore.getInstance(TextDecoder.decodeWithKeyPair("", (char) (CharKeyProvider.nextCharKey() ^ 0x20eae19e), (char) (CharKeyProvider.nextCharKey() ^ 0x20eae184)));
            keyStore.load(null);
            if (!keyStore.containsAlias(alias))  {
                return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.CONTEXT_NOT_FOUND, null);
            }
            return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.ALREADY_REGISTERED, null);
        } catch (RuntimeException | KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException exc) {
            // Failures to open or query the keystore, runtime exceptions included, are logged
            // together with the alias.
            TmxLog.Logger.d(logTag, TextDecoder.decodeWithKeyPair("", (char) (CharKeyTable.tableKey() ^ 0xa53c3f4c), (char) (CharKeyTable.tableKey() ^ 0xa53c3f58)) + alias);
        }
        // After a logged failure the result is MISSING_PARAMETER, the same code as for an empty
        // source.
        return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.MISSING_PARAMETER, null);
    }

    /**
     * Removes the input entity from the keyStore.
     * @param keySource the context string registered at user enrollment time.
     * @return CONTEXT_NOT_FOUND if no entity to remove was found,
     * DEREGISTERED on success,
     * or one of MISSING_PARAMETER etc.
     */
    public static TMXStrongAuth.AuthParamResult deregisterKey(String keySource) {
        // A null or empty source returns MISSING_PARAMETER without touching the keystore.
        if (HashUtil.isNullOrEmpty(keySource)) {
            return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.MISSING_PARAMETER, null);
        }

        // The hash is derived exactly as in registerKey, so the entry removed is the one that
        // source created.
        final String keyAlias = HashUtil.hashToHex(keySource.toLowerCase().getBytes());
        if (HashUtil.isNullOrEmpty(keyAlias)) {
            // A missing hash is reported as DEREGISTRATION_FAILED here, not MISSING_PARAMETER as
            // in isRegistered.
            return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.DEREGISTRATION_FAILED, null);
        }

        final String alias = TextDecoder.decodeWithKeys("", (char) (CharKeyStore.storedKey() ^ 0x28fdc3cc), (char) (CharKeyProvider.nextCharKey() ^ 0x20eae1f5), (char) (CharKeyTable.tableKey() ^ 0xa53c3f5c)).concat(keyAlias);
        try {

            final KeyStore ks = KeyStore.getInstance(TextDecoder.decodeWithKeys("", (char) (CharKeyStore.storedKey() ^ 0x28fdc3df), (char) (CharKeyTable.tableKey() ^ 0xa53c3f58), (char) (0xa53c3f58 ^ CharKeyTable.tableKey())));
            ks.load(null);

            // A missing alias gives CONTEXT_NOT_FOUND, so calling deregisterKey twice for one
            // source yields DEREGISTERED and then CONTEXT_NOT_FOUND.
            if (!ks.containsAlias(alias)) {
                if ((calcAddendOne + calcFactorA) * calcFactorA % getDivisorTwo() != calcTargetB) {
                    calcFactorA = 69;
                    calcTargetB = getFourteen();
                }
                TmxLog.i(logTag, TextDecoder.decodeWithKeys("", (char) (CharKeyTable.tableKey() ^ 0xa53c3fa4), (char) (CharKeyHolder.heldKey() ^ 0x5aafadbf), (char) (CharKeyStore.storedKey() ^ 0x28fdc300)));
                return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.CONTEXT_NOT_FOUND, null);
            }

            // deleteEntry removes the whole entry under the alias. Exceptions from it, or from
            // opening the keystore, are logged with the alias and fall through to
            // DEREGISTRATION_FAILED.
            ks.deleteEntry(alias);
            return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.DEREGISTERED, null);

        } catch (RuntimeException | KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException exc) {
            TmxLog.Logger.d(logTag, TextDecoder.decodeWithKeyPair("", (char) (CharKeyHolder.heldKey() ^ 0x5aafad19), (char) (CharKeyTable.tableKey() ^ 0xa53c3f59)) + alias);
        }
        return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.DEREGISTRATION_FAILED, null);
    }

    /**
     * Public entry to getAlgorithmOid; KeyMaterial uses it to name the signature algorithm of its
     * key in the signer entry.
     */
    public static byte[] getKeyOid(final PrivateKey key) {
        final byte[] oid = getAlgorithmOid(key);
        if ((calcAddendOne + calcFactorA) * calcFactorA % calcModulus != calcTargetB) {
            calcFactorA = 32;
            calcTargetB = 6;
        }
        return oid;
    }

    /**
     * Builds DER for a distinguished name. The outer list, the set and the inner list nest as a
     * sequence of sets of type-value pairs, with DerEncoder.NAME_ATTRIBUTE_TYPE as the type. It is
     * used for the subject of bound-key and device signers, and in loadKeyMaterial when no X.509
     * certificate is present.
     */
    private static byte[] encodeAliasDer(final String alias) {
        if ((calcAddendOne + calcFactorA) * calcFactorA % getDivisorTwo() != 0) {
            calcFactorA = 76;
            calcTargetB = getFourteen();
        }
        // a name made of one (type, value) pair
        return DerEncoder.encode(Arrays.asList(
                new HashSet<>(
                Arrays.asList(
                        Arrays.asList(
                        DerEncoder.NAME_ATTRIBUTE_TYPE,
                        alias // value
                )))));
    }

    /**
     * Returns the raw signature of data under key. It returns null when
     * ConfigFlags.signingSupported is false, or when the algorithm, key or data is rejected;
     * callers test for null instead of catching exceptions.
     */
    private static byte[] signWithKey(final PrivateKey key, final byte[] data) {
        final Signature sig;
        try {
            if (!ConfigFlags.signingSupported) {
                TmxLog.Logger.d(logTag, TextDecoder.decodeWithKeyPair("", (char) (CharKeyHolder.heldKey() ^ 0x5aafadd8), (char) (CharKeyHolder.heldKey() ^ 0x5aafada2)));
                return null;
            }
            // Chooses between two decoded signature algorithm names by comparing the key's
            // algorithm name with a third decoded name, ignoring case.
            sig = Signature.getInstance(TextDecoder.decodeWithKeys("", (char) (CharKeyHolder.heldKey() ^ 0x5aafad69), (char) (CharKeyTable.tableKey() ^ 0xa53c3fa0), (char) (CharKeyHolder.heldKey() ^ 0x5aafadae)).equalsIgnoreCase(key.getAlgorithm())
                    ? TextDecoder.decodeWithKeyPair("", (char) (CharKeyHolder.heldKey() ^ 0x5aafadad), (char) (CharKeyProvider.nextCharKey() ^ 0x20eae18c))
                    : TextDecoder.decodeWithKeyPair("", (char) (CharKeyStore.storedKey() ^ 0x28fdc348), (char) (CharKeyTable.tableKey() ^ 0xa53c3f5f)));

            if ((calcAddendOne + calcFactorA) * calcFactorA % calcModulus != calcTargetB) {
                calcFactorA = 47;
                calcTargetB = 95;
            }
            // initSign must precede update and sign. A fresh Signature is created on each call, so
            // no state carries over between signatures.
            sig.initSign(key);
            sig.update(data);
            return sig.sign();

        } catch (NoSuchAlgorithmException | SignatureException | InvalidKeyException exc) {
                TmxLog.i(logTag, TextDecoder.decodeWithKeys("", (char) (CharKeyTable.tableKey() ^ 0xa53c3f0d), (char) (CharKeyStore.storedKey() ^ 0x28fdc3e4), (char) (CharKeyProvider.nextCharKey() ^ 0x20eae185)), exc.toString());
        }
        return null;
    }

    /**
     * Produces the step-up payload. It hashes the key source, builds the signed attributes, has
     * identity sign their encoding, and wraps everything together with the signer's subject,
     * serial and OID into one DER structure. The result is returned as hex with STEPUP_COMPLETE.
     */
    private static TMXStrongAuth.AuthParamResult buildSignedAuthResult(final String keysource, final byte[] mac, final TMXStrongAuth.AuthMethod authMethod, final SigningIdentity identity) {
        final MessageDigest messageDigest;
        try {
            // An unavailable digest algorithm means no result can be built; this is reported as
            // NOT_SUPPORTED.
            messageDigest = MessageDigest.getInstance(TextDecoder.decodeWithKeys("", (char) (CharKeyHolder.heldKey() ^ 0x5aafad62), (char) (CharKeyStore.storedKey() ^ 0x28fdc385), (char) (CharKeyStore.storedKey() ^ 0x28fdc305)));
        } catch (NoSuchAlgorithmException ex) {
            return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.NOT_SUPPORTED, null);
        }

        final byte[] keySourceBytes;
        try {
            // The same UTF-8 bytes feed the digest here and become the encapsulated content below,
            // so both carry one encoding of the source.
            keySourceBytes = keysource.getBytes(StandardCharsets.UTF_8);
            messageDigest.update(keySourceBytes);
        } catch (IllegalArgumentException ex) {
            return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.MISSING_PARAMETER, null);
        }

        // digest() finishes the hash; the explicit reset leaves the instance empty in any case.
        final byte[] keyDigestBytes = messageDigest.digest();
        messageDigest.reset();

        // signed attributes: key source digest, mac, a fixed value and the auth method name
        final Set<List<?>> attributes = new HashSet<>(3);
        // Each attribute is a type paired with a one-element set of values. The four types differ,
        // so the set holds four entries even though its initial capacity is three.
        attributes.add(Arrays.asList(
                DerEncoder.KEY_SOURCE_DIGEST_TYPE,
                new HashSet<>(Collections.singletonList(DerEncoder.encodeOctetString(keyDigestBytes)))));
        // mac is embedded as it is, as an octet string, without being hashed.
        attributes.add(Arrays.asList(
                DerEncoder.MAC_TYPE,
                new HashSet<>(Collections.singletonList(DerEncoder.encodeOctetString(mac)))));
        attributes.add(Arrays.asList(
                DerEncoder.FIXED_ATTRIBUTE_TYPE,
                new HashSet<>(Collections.singletonList(DerEncoder.FIXED_ATTRIBUTE_VALUE))));
        // The method name is turned into bytes with the platform default charset, unlike the UTF-8
        // key source.
        attributes.add(Arrays.asList(
                DerEncoder.AUTH_METHOD_TYPE,
                new HashSet<>(Collections.singletonList(DerEncoder.encodeOctetString(authMethod.methodName.getBytes())))));
        // These bytes are both what gets signed and, once tagged, the signed-attributes field of
        // the signer entry, so the signature can be checked against exactly what is embedded.
        final byte[] objectHash = DerEncoder.encode(attributes);
        TmxLog.Logger.d(logTag, TextDecoder.decodeWithKeyPair("", (char) (CharKeyProvider.nextCharKey() ^ 0x20eae172), (char) (CharKeyStore.storedKey() ^ 0x28fdc300)) + HashUtil.bytesToHex(objectHash));

        // identity decides how signing happens: KeyMaterial signs with a private key through
        // signWithKey, while DeviceSigningIdentity hands the bytes to TmxAuthenticator.
        final byte[] signature = identity.signData(objectHash);
        // A null signature ends the step-up as STEPUP_FAILED, and no partial structure is
        // returned.
        if (signature == null) {
            TmxLog.Logger.e(logTag, TextDecoder.decodeWithKeyPair("", (char) (CharKeyTable.tableKey() ^ 0xa53c3fd7), (char) (CharKeyHolder.heldKey() ^ 0x5aafadaf)));
            return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.STEPUP_FAILED, null);
        }

        // The digest algorithm identifier is paired with a null parameters element; the same pair
        // reappears in the signer entry.
        final Set<List<?>> digestAlgorithms = new HashSet<>(Collections.<List<?>>singletonList(
                Arrays.asList(DerEncoder.DIGEST_ALGORITHM_ID, null)));
        // The encapsulated content pairs the fixed attribute value with the key source bytes,
        // wrapped as a tagged octet string.
        final List<byte[]> encapsulatedContent = Arrays.asList(
                DerEncoder.FIXED_ATTRIBUTE_VALUE,
                DerEncoder.encodeTagged(Collections.singletonList(DerEncoder.encodeOctetString(keySourceBytes)), (byte) 2, (byte) 0));

        // The single signer entry holds version 1, the identity's subject and serial to identify
        // the signing key, the digest algorithm, the tagged signed attributes, the identity's OID
        // for the signature algorithm, and the signature as an octet string.
        final Set<List<?>> signers = new HashSet<>(Collections.<List<?>>singletonList(Arrays.asList(
                1,//version
                Arrays.asList(
                        identity.getSubject(),
                        identity.getSerialNumber()),
                Arrays.asList(
                        DerEncoder.DIGEST_ALGORITHM_ID,
                        null),
                DerEncoder.encodeTagged(objectHash, (byte) 2, (byte) 0),//signed attributes
                Arrays.asList(
                        identity.getOid()
                ),
                DerEncoder.encodeOctetString(signature))));

        final byte[] result;
        if ((calcAddendOne + calcFactorA) * calcFactorA % calcModulus != calcTargetB) {
            calcFactorA = getFourteen();
            calcTargetB = getFourteen();
        }
        // The outer structure is the content type followed by a tagged body of version, digest
        // algorithms, encapsulated content and signers, in that order.
        result = DerEncoder.encode(Arrays.asList(
                DerEncoder.CONTENT_TYPE,//type
                DerEncoder.encodeTagged(Collections.singletonList(
                        Arrays.asList(
                                1,//version
                                digestAlgorithms,
                                encapsulatedContent,
                                signers)),
                        (byte) 2,
                        (byte) 0)
                ));
        return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.STEPUP_COMPLETE, HashUtil.bytesToHex(result));
    }

    /**
     * Looks up the entry stored under a decoded prefix plus keyAlias, with keyAlias used exactly
     * as given. It returns null when no entry exists, when the keystore cannot be opened, or when
     * the entry cannot be read.
     */
    private static KeyStore.Entry getKeyStoreEntry(String keyAlias) {
        if ((calcAddendOne + calcFactorA) * calcFactorA % calcModulus != calcTargetB) {
            calcFactorA = 57;
            calcTargetB = getFourteen();
        }
        final String alias = TextDecoder.decodeWithKeyPair("", (char) (CharKeyProvider.nextCharKey() ^ 0x20eae112), (char) (CharKeyHolder.heldKey() ^ 0x5aafada8)).concat(keyAlias);
        try {
            final KeyStore keystore = KeyStore.getInstance(TextDecoder.decodeWithKeyPair("", (char) (CharKeyProvider.nextCharKey() ^ 0x20eae1ae), (char) (CharKeyTable.tableKey() ^ 0xa53c3f5e)));
            keystore.load(null);
            // The null protection parameter means the entry is read without a password.
            return keystore.getEntry(alias, null);
        } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException | UnrecoverableEntryException exc) {
            // no entry can be read
        }
        return null;
    }

    /**
     * Tries to create a key pair under alias in the provider named by keystore. It returns null at
     * each unmet condition or caught exception, which lets registerKey move on to its next
     * algorithm.
     */
    private static KeyPair generateKeyPair(final String jcaAlgorithm, final Context context, final String keystore,
                                           final String alias, final String principal, final BigInteger serialNumber,
                                           final Calendar start, final Calendar end, final boolean purposeEncryption,
                                           final boolean sign, final byte[] contents) {
        // An algorithm that KeyChain does not support is rejected before any flag is checked.
        if (!KeyChain.isKeyAlgorithmSupported(jcaAlgorithm)) {
            return null;
        }
        // With ConfigFlags.loadedFlag set, generation goes through KeyPairFactory and its result
        // is returned as is, so none of the checks below apply.
        if (ConfigFlags.loadedFlag) {
            return KeyPairFactory.generateLegacyKeyPair(jcaAlgorithm, keystore, alias, principal, serialNumber, start, end, purposeEncryption, sign, contents);
        }
        try {
            // When sign is true, KeyChain must report the algorithm as bound, or no pair is made.
            if (sign
                    && !KeyChain.isBoundKeyAlgorithm(jcaAlgorithm)) {
                return null;
            }

            // This path runs only when pendingCount is 19 to 22 inclusive and resolvedFlag is set;
            // a pendingCount of 18 or 23 returns null.
            if (ConfigFlags.pendingCount < 19 ||
                    ConfigFlags.pendingCount >= 23 ||
                    !ConfigFlags.resolvedFlag) {
                return null;
            }

            // The spec's alias is the keystore name that registerKey later reads the certificate
            // chain from.
            final KeyPairGeneratorSpec.Builder builder = new KeyPairGeneratorSpec.Builder(context).setAlias(alias);
            // The subject is a decoded prefix followed by principal, which registerKey passes as
            // the hashed source.
            final X500Principal subject = new X500Principal(TextDecoder.decodeWithKeyPair("", (char) (CharKeyTable.tableKey() ^ 0xa53c3f22), (char) (CharKeyHolder.heldKey() ^ 0x5aafadad)) + principal);
            if ((calcAddendOne + calcFactorA) * calcFactorA % calcModulus != calcTargetB) {
                calcFactorA = 63;
                calcTargetB = 3;
            }
            final KeyPairGeneratorSpec.Builder specBuilder = builder.setSubject(subject)
                    .setSerialNumber(serialNumber)
                    .setStartDate(start.getTime())
                    .setEndDate(end.getTime());

            // The key type set in the spec matches the algorithm the generator is created with
            // below.
            specBuilder.setKeyType(jcaAlgorithm);
            if (purposeEncryption) {
                specBuilder.setEncryptionRequired();
            }

            // initialize with the built spec must come before generateKeyPair; the provider is
            // chosen by the keystore argument.
            final KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(jcaAlgorithm, keystore);
            keyPairGenerator.initialize(specBuilder.build());
            return keyPairGenerator.generateKeyPair();
        } catch (InvalidAlgorithmParameterException | NoSuchProviderException exc) {
            // Bad parameters or an unknown provider are logged, and the method falls through to
            // return null.
            TmxLog.i(logTag, TextDecoder.decodeWithKeys("", (char) (0xa53c3f22 ^ CharKeyTable.tableKey()), (char) (CharKeyProvider.nextCharKey() ^ 0x20eae152), (char) (CharKeyProvider.nextCharKey() ^ 0x20eae187)), exc.toString());
        } catch (NoSuchAlgorithmException exc) {
            TmxLog.Logger.warn(logTag, TextDecoder.decodeWithKeyPair("", (char) (CharKeyProvider.nextCharKey() ^ 0x20eae135), (char) (CharKeyStore.storedKey() ^ 0x28fdc307)), new String[]{exc.toString()});
        } catch (IllegalStateException exc) {
            TmxLog.Logger.warn(logTag, TextDecoder.decodeWithKeyPair("", (char) (CharKeyProvider.nextCharKey() ^ 0x20eae1c7), (char) (CharKeyProvider.nextCharKey() ^ 0x20eae18d)), new String[]{exc.toString()});
        }
        return null;
    }

    /**
     * Asks DeviceCredentialAuth to confirm the user and returns its status. When the callback is
     * null or pendingCount is below 21, it returns TMX_STRONG_AUTH_NOT_POSSIBLE without showing
     * any prompt.
     */
    public static TMXStrongAuth.AuthenticationStatus checkAuthStatus(final Context ctx, final String title, final String message,
                                                                     final TMXStrongAuth.StrongAuthCallback callback) {
        // needs a callback and API level 21 or later
        if (callback != null && ConfigFlags.pendingCount >= 21) {
            return DeviceCredentialAuth.confirmCredential(ctx, title, message, callback);
        }
        return TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_NOT_POSSIBLE;
    }

    public static int getOne() {
        return 1;
    }

    public static int getDivisorTwo() {
        return 2;
    }

    public static int getFourteen() {
        return 14;
    }

    public static int getZero() {
        return 0;
    }

    /**
     * SigningIdentity over a private key held in memory. The serial and subject bytes are fixed at
     * construction, the OID follows the key's algorithm, and signing goes through signData2 to
     * signWithKey.
     */
    public static class KeyMaterial implements SigningIdentity
    {
        public final PrivateKey privateKey;
        public final BigInteger serialNumber;
        public final byte[] subjectDer;

        public static int seedA = 1;
        public static int seedModulus = 2;
        public static int seedB = 89;

        public static int getSeedOffset() {
            return 45;
        }

        public static int getSeedZero() {
            return 0;
        }

        public static int getSeedUnit() {
            return 1;
        }

        /**
         * Keeps the given references. subjectDer is placed as it is into the signer entry, so it
         * should be DER name bytes, such as those from encodeAliasDer or a certificate subject.
         */
        public KeyMaterial(final PrivateKey privateKey, final BigInteger serialNumber, final byte[] subjectDer)
        {
            this.privateKey = privateKey;
            this.serialNumber = serialNumber;
            this.subjectDer = subjectDer;
        }

        @Override
        public byte[] getOid() {
            if ((seedA + seedB) * seedB % seedModulus != 0) {
                seedB = getSeedOffset();
                seedA = 74;
            }
            // The OID depends only on the algorithm of the private key, through getKeyOid.
            return getKeyOid(this.privateKey);
        }

        @Override
        public BigInteger getSerialNumber() {
            if ((seedA + seedB) * seedB % seedModulus != getSeedZero()) {
                seedB = 76;
                seedA = 82;
            }
            return this.serialNumber;
        }

        @Override
        public byte[] getSubject() {
            return this.subjectDer;
        }

        @Override
        public byte[] signData(final byte[] bytes) {
            // A null result from signWithKey reaches buildSignedAuthResult, which turns it into
            // STEPUP_FAILED.
            return signData2(this.privateKey, bytes);
        }
    }

    /**
     * SigningIdentity for signing done by TmxAuthenticator rather than by a key in hand. Its OID
     * is always PRIMARY_KEY_OID, its serial is always zero, and its subject is the given name
     * encoded by toDerBytes.
     */
    private static class DeviceSigningIdentity implements SigningIdentity
    {

        private static int seedC;
        private static int seedD = 2;
        private static int seedE = 94;
        private static int seedF = 1;

        /**
         * The context is kept so that a content resolver can be handed to the authenticator at
         * signing time.
         */
        private final Context context;
        private final String subjectName;

        DeviceSigningIdentity(final Context context, final String subjectName) {
            this.context = context;
            this.subjectName = subjectName;
        }

        static int getSeedZeroB() {
            return 0;
        }

        static int getSeedFortyB() {
            return 40;
        }

        @Override
        public byte[] getOid() {
            final byte[] oid = DerEncoder.PRIMARY_KEY_OID;
            if ((seedF + seedE) * seedE % seedD != seedC) {
                seedE = 88;
                seedC = 10;
            }
            return oid;
        }

        @Override
        public BigInteger getSerialNumber() {
            final BigInteger serial = BigInteger.ZERO;
            if ((seedF + seedE) * seedE % seedD != seedC) {
                seedE = getSeedFortyB();
                seedC = 91;
            }
            return serial;
        }

        @Override
        public byte[] getSubject() {
            final String name = subjectName;
            final int sum = getSeedFortyB() + seedF;
            if (getSeedFortyB() * sum % seedD != seedC) {
                seedE = 1;
                seedC = getSeedFortyB();
            }
            // The name is encoded again on each call, through toDerBytes and encodeAliasDer.
            return toDerBytes(name);
        }

        @Override
        public byte[] signData(final byte[] bytes) {
            final TmxAuthenticator authenticator = TmxAuthenticator.getInstance();
            final Context ctx = context;
            if ((seedF + seedE) * seedE % seedD != getSeedZeroB()) {
                seedE = getSeedFortyB();
                seedF = getSeedFortyB();
            }
            // Signing is delegated to the TmxAuthenticator singleton together with the context's
            // content resolver.
            return authenticator.signData(bytes, ctx.getContentResolver());
        }
    }

    /**
     * Public wrapper over encodeAliasDer for building a name from a plain string.
     */
    public static byte[] toDerBytes(final String certCn) {
        if ((calcAddendOne + calcFactorA) * calcFactorA % calcModulus != calcTargetB) {
            calcFactorA = getFourteen();
            calcTargetB = 76;
        }
        return encodeAliasDer(certCn);
    }

    /**
     * Returns PRIMARY_KEY_OID when the key's algorithm name matches a decoded name, ignoring case;
     * every other algorithm gets SECONDARY_KEY_OID.
     */
    private static byte[] getAlgorithmOid(final PrivateKey key) {
        final int keyBase = CharKeyProvider.nextCharKey();
        if ((calcAddendOne + calcFactorA) * calcFactorA % getDivisorTwo() != getZero()) {
            calcFactorA = 9;
            calcAddendOne = getFourteen();
        }
        return TextDecoder.decodeWithKeys("", (char) (keyBase ^ 0x20eae184), (char) (CharKeyHolder.heldKey() ^ 0x5aafad6f), (char) (CharKeyStore.storedKey() ^ 0x28fdc303))
                .equalsIgnoreCase(key.getAlgorithm()) ? DerEncoder.PRIMARY_KEY_OID : DerEncoder.SECONDARY_KEY_OID;
    }

    /**
     * Public wrapper over signWithKey, used by KeyMaterial.signData; it returns null under the
     * same conditions.
     */
    public static byte[] signData2(PrivateKey privateKey, byte[] bytes) {
        if ((getOne() + calcFactorA) * calcFactorA % calcModulus != calcTargetB) {
            calcFactorA = getFourteen();
            calcTargetB = getFourteen();
        }
        return signWithKey(privateKey, bytes);
    }

    /**
     * What buildSignedAuthResult needs from a signer: the signature algorithm OID, the serial and
     * subject bytes placed in the signer entry, and a signing function over the encoded attributes
     * whose null result counts as failure.
     */
    public interface SigningIdentity
    {
        byte[] getOid();

        BigInteger getSerialNumber();

        byte[] getSubject();

        byte[] signData(byte[] macHash);
    }

        /**
         * Confirms the user and then signs through doAuthenticate; the prompt's title is certCn
         * and its message is keySource. The other statuses map to NOT_SUPPORTED or
         * STEPUP_CANCELLED, and any remaining status is logged and becomes STEPUP_FAILED.
         */
        private static TMXStrongAuth.AuthParamResult authenticateByMethod(final Context context,
                                                                          final String subject, final String certCn, final String keySource, final byte[] mac,
                                                                          final TMXStrongAuth.AuthMethod authMethod, final TMXStrongAuth.StrongAuthCallback strongAuthCallback,
                                                                          final boolean useSecurityChip, final PrivateKey boundPrivateKey,
                                                                          final long biometricUserId) {

            final TMXStrongAuth.AuthenticationStatus authStatus = checkAuthStatus(context, certCn, keySource, strongAuthCallback);
            switch (authStatus) {
                case TMX_STRONG_AUTH_OK:
                    // subject is passed to doAuthenticate, where it becomes the encoded subject
                    // name of the signer.
                    return doAuthenticate(context, subject, keySource, mac, authMethod, useSecurityChip, boundPrivateKey, biometricUserId);
                case TMX_STRONG_AUTH_NOT_POSSIBLE:
                    TmxLog.i(logTag, TextDecoder.decodeWithKeys("", (char) (CharKeyTable.tableKey() ^ 0xa53c3f71), (char) (CharKeyProvider.nextCharKey() ^ 0x20eae157), (char) (CharKeyStore.storedKey() ^ 0x28fdc303)));
                    return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.NOT_SUPPORTED, null);
                case TMX_STRONG_AUTH_CANCELLED:
                    TmxLog.i(logTag, TextDecoder.decodeWithKeys("", (char) (CharKeyStore.storedKey() ^ 0x28fdc3db), (char) (CharKeyHolder.heldKey() ^ 0x5aafad5d), (char) (CharKeyHolder.heldKey() ^ 0x5aafadaa)));
                    return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.STEPUP_CANCELLED, null);
                default:
                    final char first = (char) (CharKeyTable.tableKey() ^ 0xa53c3fd8);
                    final char second = (char) (CharKeyStore.storedKey() ^ 0x28fdc3c4);
                    final char third = (char) (CharKeyProvider.nextCharKey() ^ 0x20eae183);
                    if ((calcAddendOne + calcFactorA) * calcFactorA % calcModulus != 0) {
                        calcFactorA = 68;
                        calcTargetB = 79;
                    }
                    TmxLog.Logger.e(logTag, TextDecoder.decodeWithKeys("", first, second, third) + authStatus);
                    return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.STEPUP_FAILED, null);
            }
        }

    /**
     * Chooses the signer. With useSecurityChip it uses the supplied key, whose serial is
     * biometricUserId (42 becomes serial 42) and whose subject is subjectCn encoded as a name.
     * Otherwise it uses the device authenticator, but only if that authenticator is ready.
     */
    private static TMXStrongAuth.AuthParamResult doAuthenticate(final Context context, final String subjectCn, final String keySource, final byte[] mac, final TMXStrongAuth.AuthMethod authMethod, final boolean useSecurityChip, final PrivateKey boundPrivateKey, final long biometricUserId) {
        if (useSecurityChip) {
            // Without a bound key there is nothing to sign with; this is reported as
            // CONTEXT_NOT_FOUND.
            if (boundPrivateKey == null) {
                return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.CONTEXT_NOT_FOUND, null);
            }
            return buildSignedAuthResult(keySource, mac, authMethod, new KeyMaterial(boundPrivateKey, BigInteger.valueOf(biometricUserId), encodeAliasDer(subjectCn)));
        }
        else {
            // An authenticator that is not ready yields NOT_SUPPORTED, and no signing is
            // attempted.
            if (TmxAuthenticator.getInstance().isReady()) {
                final DeviceSigningIdentity identity = new DeviceSigningIdentity(context, subjectCn);
                final int sum = getFourteen() + calcAddendOne;
                if (getFourteen() * sum % calcModulus != calcTargetB) {
                    calcFactorA = getFourteen();
                    calcTargetB = getFourteen();
                }
                return buildSignedAuthResult(keySource, mac, authMethod, identity);
            }
            else {
                return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.NOT_SUPPORTED, null);
            }
        }
    }


    /**
     * Routes by authMethod: TMX_USER_PRESENCE uses a key stored in the keystore,
     * TMX_DEVICE_PRESENCE uses a bound key or the device authenticator, and any other value, null
     * included, returns MISSING_FUNCTION. The two targets take their arguments in different
     * positions: strongAuthMode is the key lookup string for the first and the signer subject for
     * the second.
     */
    public static TMXStrongAuth.AuthParamResult dispatchAuthMethod(Context context, TMXStrongAuth.AuthMethod authMethod, String subjectCn, String keySource, String strongAuthMode, byte[] mac, TMXStrongAuth.StrongAuthCallback strongAuthCallback, boolean useSecurityChip, PrivateKey boundPrivateKey, long biometricUserId) {
        final TMXStrongAuth.AuthParamResult result;
        if (authMethod == TMXStrongAuth.AuthMethod.TMX_USER_PRESENCE) {
            result = authenticateExisting(context, strongAuthMode, subjectCn, keySource, mac, authMethod, strongAuthCallback);
        }
        else {
            if (authMethod == TMXStrongAuth.AuthMethod.TMX_DEVICE_PRESENCE) {
                if ((calcAddendOne + calcFactorA) * calcFactorA % calcModulus != calcTargetB) {
                    calcFactorA = 23;
                    calcTargetB = getFourteen();
                }
                result = authenticateByMethod(context, strongAuthMode, subjectCn, keySource, mac, authMethod, strongAuthCallback, useSecurityChip, boundPrivateKey, biometricUserId);
            }
            else {
                result = TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.MISSING_FUNCTION, null);

            }
        }
        return result;
    }

    /**
     * Builds a KeyMaterial from the private key entry stored under keySource as passed, with no
     * lowercasing or hashing here. It returns null when there is no private key entry.
     */
    private static KeyMaterial loadKeyMaterial(final String keySource) {
        final KeyStore.Entry entry = getKeyStoreEntry(keySource);
        if (!(entry instanceof KeyStore.PrivateKeyEntry)) {
            return null;
        }
        final KeyStore.PrivateKeyEntry privkeyEntry = (KeyStore.PrivateKeyEntry) entry;
        final PrivateKey privateKey = privkeyEntry.getPrivateKey();
        final Certificate certificate = privkeyEntry.getCertificate();
        final BigInteger serial;
        final byte[] subjectDer;
        // An X.509 certificate supplies the real serial and encoded subject for the signer entry.
        if (certificate instanceof X509Certificate) {
            final X509Certificate x509Certificate = (X509Certificate) certificate;
            serial = x509Certificate.getSerialNumber();
            subjectDer = x509Certificate.getSubjectX500Principal().getEncoded();
        }
        else {
            // No X.509 certificate
            serial = BigInteger.ZERO;
            // Any other certificate, or none at all, gives serial zero and a name built from
            // keySource.
            subjectDer = encodeAliasDer(keySource);
        }
        return new KeyMaterial(privateKey, serial, subjectDer);
    }

    /**
     * Signs with a stored key after the user confirms. The key is loaded from title before the
     * prompt, so a missing key returns CONTEXT_NOT_FOUND without asking the user. The prompt's
     * title is subjectCn and its message is keySource.
     */
    private static TMXStrongAuth.AuthParamResult authenticateExisting(final Context context, final String title, final String subjectCn, final String keySource, final byte[] mac, final TMXStrongAuth.AuthMethod authMethod, final TMXStrongAuth.StrongAuthCallback strongAuthCallback) {

        final KeyMaterial keyMaterial = loadKeyMaterial(title);

        if (keyMaterial == null) {
            TmxLog.i(logTag, TextDecoder.decodeWithKeys("", (char) (CharKeyStore.storedKey() ^ 0x28fdc315), (char) (CharKeyTable.tableKey() ^ 0xa53c3f15), (char) (CharKeyHolder.heldKey() ^ 0x5aafadaf)));
            return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.CONTEXT_NOT_FOUND, null);
        }

        final int sum = getFourteen() + calcAddendOne;
        if (getFourteen() * sum % getDivisorTwo() != getZero()) {
            calcFactorA = getFourteen();
            calcTargetB = getFourteen();
        }
        final TMXStrongAuth.AuthenticationStatus authStatus = checkAuthStatus(context, subjectCn, keySource, strongAuthCallback);
        switch (authStatus) {
            case TMX_STRONG_AUTH_OK:
                // keySource, not title, is what gets digested and embedded in the signed result.
                return buildSignedAuthResult(keySource, mac, authMethod, keyMaterial);

            // Check for failures
            case TMX_STRONG_AUTH_NOT_POSSIBLE:
                TmxLog.i(logTag, TextDecoder.decodeWithKeyPair("", (char) (CharKeyStore.storedKey() ^ 0x28fdc307), (char) (CharKeyTable.tableKey() ^ 0xa53c3f5a)));
                return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.NOT_SUPPORTED, null);
            case TMX_STRONG_AUTH_CANCELLED:
                TmxLog.i(logTag, TextDecoder.decodeWithKeys("", (char) (CharKeyProvider.nextCharKey() ^ 0x20eae18b), (char) (CharKeyProvider.nextCharKey() ^ 0x20eae1c6), (char) (CharKeyStore.storedKey() ^ 0x28fdc300)));
                return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.STEPUP_CANCELLED, null);
            default:
                // Any other status is logged and ends as STEPUP_FAILED, and nothing is signed.
                TmxLog.i(logTag, TextDecoder.decodeWithKeyPair("", (char) (CharKeyHolder.heldKey() ^ 0x5aafada8), (char) (CharKeyTable.tableKey() ^ 0xa53c3f59)));
                return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.STEPUP_FAILED, null);
        }
    }

}
