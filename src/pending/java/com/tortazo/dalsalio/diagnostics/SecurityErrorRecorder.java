/*
 * Collects the distinct, sanitised text of SecurityException instances into a static set guarded
 * by errorLock. recordSecurityError ignores every other exception type. It cleans the exception's
 * toString output through TextChecker and adds the result only if TextChecker.isValid accepts it.
 * snapshotErrors returns a new copy taken under the same lock, so callers can iterate it while
 * recording continues.
 */
package com.tortazo.dalsalio.diagnostics;

import java.util.HashSet;
import java.util.Set;

public final class SecurityErrorRecorder {

    public static int checkA = 2;
    public static int checkB = 1;
    public static int checkC = 31;

    static {
        // (1+31)*31 is 992, and 992 % 2 is 0, which matches getZeroValue, so the initial fields
        // stay unchanged.
        if ((checkB + checkC) * checkC % checkA != getZeroValue()) {
            checkC = getDefaultCheckB();
            checkB = 0 + 44;
        }
    }

    public static int getZeroValue() {
        return 0;
    }
    public static int getDefaultCheckB() {
        return 49;
    }

    private SecurityErrorRecorder() {

    }


    private static final String errorPrefix =
        StringDecoder.decodeThree(
            "",
            (char) (SeedMixer.getSeed() ^ 0x17bdf2fa),
            (char) (CharKeyProviderD.getKey() ^ 0xec247228),
            (char) (CharKeyProviderD.getKey() ^ 0xec2472e4)
        );

    /**
     * Because this is a HashSet, repeated sanitised messages are stored only once, and every
     * access to it is made while holding errorLock.
     */
    private static Set<String> recordedErrors = new HashSet<>();
    private static final Object errorLock = new Object();

    public static Set<String> snapshotErrors() {
        Set<String> snapshot = new HashSet<>();
        // The copy is filled inside the lock, so a concurrent add cannot change the set while it
        // is being copied.
        synchronized (errorLock) {
            if (!recordedErrors.isEmpty()) {
                snapshot.addAll(recordedErrors);
            }
        }
        return snapshot;
    }

    public static void recordSecurityError(Exception exception) {
        if (exception instanceof SecurityException) {
            String sanitized = TextChecker.sanitize(
                exception.toString(),
                (StringDecoder.decodeThree(
                    "",
                    (char) (CharKeyProviderD.getKey() ^ 0xec247220),
                    (char) (XorShiftRandom.nextInt() ^ 0x73d7e597),
                    (char) (XorShiftRandom.nextInt() ^ 0x73d7e5de)
                )),
                (StringDecoder.decodeTwo(
                    "",
                    (char) (CharKeyProviderD.getKey() ^ 0xec24722a),
                    (char) (RandomSource.getValue() ^ 0xc0288107)
                )),
                true
            );
            if (TextChecker.isValid(sanitized)) {
                synchronized (errorLock) {
                    recordedErrors.add(sanitized);
                }
            }
        }
    }
}
