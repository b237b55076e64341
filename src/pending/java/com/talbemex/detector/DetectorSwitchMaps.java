/*
 * Holds two lookup tables that turn enum ordinals into small case numbers for switch statements,
 * filled once by the static initializer when the class loads. DetectorListener.onResolverFailure
 * indexes detectorErrorMap by a DetectorError ordinal and chooses its result code from cases 1 to
 * 3, with everything else going to Network_Error.
 */
package com.talbemex.detector;

import scanning.ScanSession;

import app.detector.core.DetectorStatus;

public final class DetectorSwitchMaps {
    /**
     * Maps enum ordinals to dense case numbers used by switch statements; unset entries stay 0 and
     * fall to the default branch.
     */
    public static final int[] scanStatusMap = new int[ScanSession.Status.values().length];
    /**
     * Assigned in the static block only after scanStatusMap is filled, sized to the DetectorError
     * value count.
     */
    public static final int[] detectorErrorMap;

    static {
        // Every index from 0 to 12 is set except 7, so ordinal 7 stays 0 and takes the default
        // branch; writing index 12 requires ScanSession.Status to have at least 13 values.
        try {
            scanStatusMap[0] = 1;
        } catch (NoSuchFieldError ignored) { }
        try {
            scanStatusMap[1] = 2;
        } catch (NoSuchFieldError ignored) { }
        try {
            scanStatusMap[4] = 3;
        } catch (NoSuchFieldError ignored) { }
        try {
            scanStatusMap[5] = 4;
        } catch (NoSuchFieldError ignored) { }
        try {
            scanStatusMap[6] = 5;
        } catch (NoSuchFieldError ignored) { }
        try {
            scanStatusMap[2] = 6;
        } catch (NoSuchFieldError ignored) { }
        try {
            scanStatusMap[3] = 7;
        } catch (NoSuchFieldError ignored) { }
        try {
            scanStatusMap[10] = 8;
        } catch (NoSuchFieldError ignored) { }
        try {
            scanStatusMap[8] = 9;
        } catch (NoSuchFieldError ignored) { }
        try {
            scanStatusMap[9] = 10;
        } catch (NoSuchFieldError ignored) { }
        try {
            scanStatusMap[11] = 11;
        } catch (NoSuchFieldError ignored) { }
        try {
            scanStatusMap[12] = 12;
        } catch (NoSuchFieldError ignored) { }
        detectorErrorMap = new int[DetectorStatus.DetectorError.values().length];
        try {
            // Ordinal 6 maps to case 1, which DetectorListener treats as success.
            detectorErrorMap[6] = 1;
        } catch (NoSuchFieldError ignored) { }
        try {
            // Ordinals 1 and 2 get cases 4 and 5, which DetectorListener has no case for, so they
            // report Network_Error, as do the unset ordinals 4, 5 and any beyond 6.
            detectorErrorMap[0] = 2;
        } catch (NoSuchFieldError ignored) { }
        try {
            detectorErrorMap[3] = 3;
        } catch (NoSuchFieldError ignored) { }
        try {
            detectorErrorMap[1] = 4;
        } catch (NoSuchFieldError ignored) { }
        try {
            detectorErrorMap[2] = 5;
        } catch (NoSuchFieldError ignored) { }
    }
}
