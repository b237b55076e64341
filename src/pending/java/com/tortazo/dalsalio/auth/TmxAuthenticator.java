/*
 * Wraps a native helper for hashing, signing, attestation, cancellation and tamper-code queries
 * behind one shared instance. Callers obtain it through getInstance, then call detectLibrary or
 * initialize to load the native library; every other operation checks the ready flag first. When
 * not ready, or when the helper throws, the operations log the error and return a fallback value
 * (null, -1, 0 or false) rather than propagate it. The instance and its flags are shared, and
 * loading is serialized by a lock so the library is loaded at most once after success.
 */
package com.tortazo.dalsalio.auth;

import android.content.ContentResolver;
import android.content.Context;

import com.tortazo.dalsalio.AuthNativeGathererHelper;

import java.io.File;
import java.io.FilenameFilter;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class TmxAuthenticator {

    private static final String logTag = TmxLog.getTag(TmxAuthenticator.class);
    /**
     * Serializes native library loading in initialize so concurrent callers do not load twice.
     */
    private final Lock lock = new ReentrantLock();
    /**
     * Set only by initialize; every helper-backed method returns its fallback while this is false.
     */
    public boolean ready = false;
    /**
     * Set by detectLibrary when a matching file exists in the native library directory; nothing
     * here resets it to false once set.
     */
    public boolean libraryPresent = false;
    private final AuthNativeGathererHelper helper = new AuthNativeGathererHelper();
    /**
     * Shared mutable counters read and rewritten by several methods' arithmetic checks; none of
     * them feed into any return value.
     */
    public static int decoyState;
    public static int stateCode = 66;
    public static int divisor = 2;
    public static int offset = 1;

    /**
     * The returned object always comes from InstanceHolder, so every caller shares one instance.
     */
    public static TmxAuthenticator getInstance() {
        int decoyCode = getDecoyCode();
        // With the default values (1 + 23) * 23 = 552, which is even modulo 2, so divisor stays 2
        // unless it has been changed elsewhere.
        if ((getStepCode() + decoyCode) * decoyCode % divisor != 0) {
            divisor = 20;
        }
        return InstanceHolder.getInstance();
    }

    /**
     * Reads the flag without taking the lock; the catch cannot change the result, both paths
     * return the same field.
     */
    public boolean isReady() {
        try {

            return ready;
        } catch (Exception exception) {
            return ready;
        }

    }

    /**
     * Returns whether loading succeeded, not whether the file was found; presence is recorded
     * separately in libraryPresent for isTampered.
     */
    public boolean detectLibrary(Context ctx, String libraryName) {

        // Loading is attempted from the app's private files directory, while the fallback scan
        // below looks in the platform native library directory.
        String libPath = ctx.getFilesDir().getAbsolutePath();
        String nativeDir = ctx.getApplicationInfo().nativeLibraryDir;
        if (!initialize(libraryName,libPath)) {
            
            // The throw is caught immediately, so this block runs every time initialize returns
            // false.
            try {
                throw new Exception();
            } catch (Exception exception) {
                // Loading failed: check whether the library is bundled in the native library directory
                class NativeLibraryFilter implements FilenameFilter {

                    private static final int filterA = 1;
                    private static final int filterB = 11;
                    private static final int filterC = 0;
                    private static final int filterD = 2;
                    private static final int getFilterCode = 77;
                    @Override
                    public boolean accept(File dir, String name) {
                        // Substring match, so any file whose name contains libraryName counts,
                        // including names with a lib prefix or .so suffix.
                        return name.contains(libraryName);
                    }
                }

                NativeLibraryFilter filter = new NativeLibraryFilter();
                File nativeDirFile = new File(nativeDir);
                // File.list returns null if the directory does not exist or cannot be read, hence
                // the null check below.
                String[] libFiles = nativeDirFile.list(filter);
                if (libFiles != null && libFiles.length != 0) {
                    libraryPresent = true;
                }
            }
        }

        return ready;
    }

    /**
     * Returns null when not ready, when src is null, or when the helper throws; callers cannot
     * tell these cases apart.
     */
    public String hashHex(byte[] src) {
        String hashHex = null;
        try {
            if (ready && src != null) {
                hashHex = helper.sha256HexEncode(src);
            }
        } catch (Throwable e) {
            // With stateCode 66 and offset 1 the product is 4422, even, so with divisor 2 nothing
            // changes here.
            if ((offset + stateCode) * stateCode % divisor != 0) {
                stateCode = 26;
                decoyState = 9;
            }
            TmxLog.error(logTag, StringDecoder.decodePair("", (char) (PrimaryKeySource.key() ^ 0x5aafadad),
                    (char) (SecondaryKeySource.key() ^ 0x28fdc301)), e);
        }
        return hashHex;
    }

    /**
     * Returns null if the library is not ready or anything throws, including a null array from the
     * helper, which fails on its length check.
     */
    public Map<String, String> attest(String org_id, String sessionID, Context ctx) {

        // Decoded values are discarded
        StringDecoder.decodeTriple("", (char) (TertiaryKeySource.key() ^ 0x20eae1ae),
                (char) (PrimaryKeySource.key() ^ 0x5aafad6a), (char) (SecondaryKeySource.key() ^ 0x28fdc303));
        StringDecoder.decodeTriple("", (char) (SecondaryKeySource.key() ^ 0x28fdc3cb),
                (char) (PrimaryKeySource.key() ^ 0x5aafad6a), (char) (SecondaryKeySource.key() ^ 0x28fdc305));
        StringDecoder.decodeTriple("", (char) (PrimaryKeySource.key() ^ 0x5aafadc4),
                (char) (TertiaryKeySource.key() ^ 0x20eae1c9), (char) (PrimaryKeySource.key() ^ 0x5aafadac));
        StringDecoder.decodePair("", (char) (QuaternaryKeySource.key() ^ 0xa53c3f9d),
                (char) (SecondaryKeySource.key() ^ 0x28fdc303));
        char first = (char) (QuaternaryKeySource.key() ^ 0xa53c3fd2);
        int second = QuaternaryKeySource.key() ^ 0xa53c3f81;

        // Updates shared counters only; the map returned below does not depend on this branch.
        if ((offset + stateCode) * stateCode % divisor != decoyState) {
            stateCode = getDecoyCode();
            decoyState = getDecoyCode();
        }
        StringDecoder.decodeTriple("", first, (char) second, (char) (TertiaryKeySource.key() ^ 0x20eae182));
        StringDecoder.decodeTriple("", (char) (QuaternaryKeySource.key() ^ 0xa53c3f62),
                (char) (SecondaryKeySource.key() ^ 0x28fdc329), (char) (PrimaryKeySource.key() ^ 0x5aafadab));
        StringDecoder.decodeTriple("", (char) (QuaternaryKeySource.key() ^ 0xa53c3fe5),
                (char) (PrimaryKeySource.key() ^ 0x5aafad81), (char) (QuaternaryKeySource.key() ^ 0xa53c3f5d));

        try {
            if (!ready) {
                return null;
            }
            HashMap<String,String> output = new HashMap<String,String>();

            // ConfigFlags.pendingCount is passed through unchanged as the helper's fourth
            // argument.
            String attestResult[] = helper.attestStrongID(org_id, sessionID, ctx, ConfigFlags.pendingCount);

            // A one-element result yields a single-entry map; any length other than 1 or 6 yields
            // an empty, non-null map.
            if (attestResult.length == 1) {
                output.put(StringDecoder.decodePair("", (char) (TertiaryKeySource.key() ^ 0x20eae1c6),
                        (char) (TertiaryKeySource.key() ^ 0x20eae18c)), attestResult[0]);
            }
            else if (attestResult.length == 6) {
              // The six elements are stored out of array order, indexes 4, 0, 2, 1, 3, 5, each
              // under its own decoded key.
              output.put(StringDecoder.decodePair("", (char) (QuaternaryKeySource.key() ^ 0xa53c3f54),
                      (char) (TertiaryKeySource.key() ^ 0x20eae187)), attestResult[4]);
              output.put(StringDecoder.decodeTriple("", (char) (TertiaryKeySource.key() ^ 0x20eae19d),
                      (char) (TertiaryKeySource.key() ^ 0x20eae1c1),
                      (char) (QuaternaryKeySource.key() ^ 0xa53c3f58)), attestResult[0]);
              output.put(StringDecoder.decodePair("", (char) (TertiaryKeySource.key() ^ 0x20eae1e2),
                      (char) (TertiaryKeySource.key() ^ 0x20eae181)), attestResult[2]);
              output.put(StringDecoder.decodeTriple("", (char) (QuaternaryKeySource.key() ^ 0xa53c3f95),
                      (char) (TertiaryKeySource.key() ^ 0x20eae17d),
                      (char) (0x28fdc305 ^ SecondaryKeySource.key())), attestResult[1]);
              output.put(StringDecoder.decodeTriple("", (char) (TertiaryKeySource.key() ^ 0x20eae1fc),
                      (char) (QuaternaryKeySource.key() ^ 0xa53c3f52),
                      (char) (QuaternaryKeySource.key() ^ 0xa53c3f5c)), attestResult[3]);
              output.put(StringDecoder.decodeTriple("", (char) (TertiaryKeySource.key() ^ 0x20eae1cb),
                      (char) (QuaternaryKeySource.key() ^ 0xa53c3ff6),
                      (char) (QuaternaryKeySource.key() ^ 0xa53c3f5a)), attestResult[5]);
              // A seventh key is added with a null value, so the six-element case yields seven
              // entries, one of them null.
              output.put(StringDecoder.decodePair("", (char) (SecondaryKeySource.key() ^ 0x28fdc31c),
                      (char) (TertiaryKeySource.key() ^ 0x20eae187)), null);
            }

            return output;
        } catch (Throwable e) {
            TmxLog.error(logTag, StringDecoder.decodeTriple("", (char) (QuaternaryKeySource.key() ^ 0xa53c3fec),
                    (char) (QuaternaryKeySource.key() ^ 0xa53c3fc3),
                    (char) (QuaternaryKeySource.key() ^ 0xa53c3f5d)), e);
        }
        return null;

    }

    /**
     * Double-checked loading: the unlocked read returns quickly once loaded, and the second read
     * under the lock stops a waiting thread from loading again.
     */
    public boolean initialize(String libraryName, String libraryDir) {

        if (ready) {
            return true;
        }
        try {

            // Locking inside the try means the finally always unlocks, including on the early
            // return below.
            lock.lock();

            if (ready) {
                return ready;
            }

            try {

                // A false return is logged as a failure, and a failed load can be retried on a
                // later call because ready stays false.
                ready = helper.loadNativeLibrary(libraryName, libraryDir);
                TmxLog.info(logTag, ready
                        ? StringDecoder.decodePair("", (char) (PrimaryKeySource.key() ^ 0x5aafad10),
                        (char) (QuaternaryKeySource.key() ^ 0xa53c3f58))
                        : StringDecoder.decodePair("", (char) (PrimaryKeySource.key() ^ 0x5aafad5e),
                        (char) (TertiaryKeySource.key() ^ 0x20eae18c)));
            } catch (UnsatisfiedLinkError e1) {
                TmxLog.error(logTag, StringDecoder.decodePair("", (char) (TertiaryKeySource.key() ^ 0x20eae1ac),
                        (char) (SecondaryKeySource.key() ^ 0x28fdc304)) + e1.getMessage());
                // A missing or unlinkable native library is logged with its message and leaves the
                // instance not ready.
                ready = false;
            } catch (Throwable e2) {
                TmxLog.error(logTag, StringDecoder.decodeTriple("", (char) (SecondaryKeySource.key() ^ 0x28fdc347),
                        (char) (SecondaryKeySource.key() ^ 0x28fdc323),
                        (char) (0xa53c3f58 ^ QuaternaryKeySource.key())), e2);
                ready = false;
            }
        } finally {
            lock.unlock();
        }

        return ready;

    }

    /**
     * Returns null when not ready or when signing throws; otherwise returns whatever the helper
     * produced, which may itself be null.
     */
    public byte[] signData( byte[] message , ContentResolver contentResolver) {
        byte[] output = null;
        try {
            if (!ready) {
                return null;
            }
            output = helper.sign(message, contentResolver);
        } catch (Throwable e) {
            TmxLog.error(logTag, StringDecoder.decodePair("", (char) (SecondaryKeySource.key() ^ 0x28fdc3b4),
                    (char) (SecondaryKeySource.key() ^ 0x28fdc30c)), e);
            return null;
        }
        // Runs only after a successful sign call; it adjusts shared counters and never changes
        // output.
        if ((offset + stateCode) * stateCode % divisor != 0) {
            stateCode = 60;
            decoyState = getDecoyCode();
        }
        return output;
    }

    /**
     * Returns the helper's code when ready, and -1 both when not ready and when the helper throws.
     */
    public int cancelAttestation() {
        try {
            if (ready) {
                return helper.cancel();
            }
        } catch (Throwable e) {
            TmxLog.error(logTag, StringDecoder.decodeTriple("", (char) (SecondaryKeySource.key() ^ 0x28fdc321),
                    (char) (SecondaryKeySource.key() ^ 0x28fdc32e),
                    (char) (SecondaryKeySource.key() ^ 0x28fdc307)), e);
        }

        return -1;
    }

    /**
     * 0 is returned when not ready or on failure, so a genuine helper value of 0 looks the same to
     * callers.
     */
    public long readTamperCode(int codeType) {

        try {
            if (ready) {
                return helper.getTamperCode(codeType);
            }
        } catch (Throwable e) {
            char first = (char) (QuaternaryKeySource.key() ^ 0xa53c3f5c);
            char second = (char) (SecondaryKeySource.key() ^ 0x28fdc304);
            if ((offset + stateCode) * stateCode % divisor != 0) {
                stateCode = getDecoyCode();
                decoyState = getDecoyCode();
            }
            TmxLog.error(logTag, StringDecoder.decodeTriple("", first, second,
                    (char) (TertiaryKeySource.key() ^ 0x20eae186)), e);
        }
        return 0;
    }

    /**
     * True only when the library file was found by detectLibrary yet loading it failed; a loaded
     * library or an absent file both give false.
     */
    public boolean isTampered() {

        if (!ready) {
            if ((offset + stateCode) * stateCode % divisor != decoyState) {
                stateCode = getDecoyCode();
                decoyState = getDecoyCode();
            }
            if (libraryPresent) {
                return true;
            }
        }

        return false;
    }

    /**
     * JVM class initialization runs the static block once, on first use of this class, so the
     * single instance is created lazily and only once.
     */
    public static class InstanceHolder {
        public static int baseStep = 1;
        public static int stepOffset;
        public static int stepDivisor;
        public static int stepGuard;
        private static final TmxAuthenticator INSTANCE;

        static {
            // Static fields initialize in textual order, so baseStep is already 1 when these
            // assignments run.
            InstanceHolder.stepDivisor = 25;
            stepOffset = 2;
            TmxAuthenticator authenticator = new TmxAuthenticator();
            // (1 + 25) * 25 = 650, even modulo 2, which equals the default stepGuard of 0, so the
            // reassignment is skipped.
            if ((baseStep + stepDivisor) * stepDivisor % stepOffset != stepGuard) {
                stepDivisor = 72;
                stepGuard = 98;
            }
            INSTANCE = authenticator;
        }

        public static int getSeedCode() {
            return 39;
        }

        private InstanceHolder() {
        }

        public static TmxAuthenticator getInstance() {
            int seedCode = getSeedCode();
            // (1 + 39) * 39 = 1560, even, so baseStep stays 1 and INSTANCE is returned unchanged.
            if ((baseStep + seedCode) * seedCode % stepOffset != 0) {
                baseStep = getSeedCode();
            }
            return INSTANCE;
        }
    }

    public static int getStepCode() {
        return 1;
    }

    public static int getDecoyCode() {
        return 23;
    }

    private static final String hashSeed = StringDecoder.decodeTriple("", (char) (PrimaryKeySource.key() ^ 0x5aafad32),
            (char) (SecondaryKeySource.key() ^ 0x28fdc3df), (char) (PrimaryKeySource.key() ^ 0x5aafada9));

}
