/*
 * Strips every character other than digits and dots from the input, then orders versions
 * numerically part by part using BigInteger. Missing or empty parts count as zero, so "1.0" equals
 * "1". Blank versions are equal to each other and sort before any non-blank version. hashCode
 * ignores trailing zero parts so that it stays consistent with equals.
 */
package app.version;

import android.util.Log;

import java.math.BigInteger;

/**
 * Version string reduced to its digits and dots, compared part by part.
 *
 * A null version is logged and kept as null, so [isBlank] returns true.
 */
public final class AppVersion2 implements Comparable<AppVersion2> {
    public final String version;

    public AppVersion2(String version) {
        String digits;
        try {
            if (version == null) {
                throw new IllegalArgumentException("Version can not be null");
            }
            // Letters are removed, not used as separators: "v1.2-beta3" becomes "1.23", which
            // compares as 1.23 rather than 1.2.
            digits = version.replaceAll("[^\\d.]", "");
        } catch (IllegalArgumentException e) {
            Log.e("e.a", "Invalid version string: " + version);
            this.version = null;
            return;
        }
        this.version = digits;
    }

    @Override
    public final int compareTo(AppVersion2 other) {
        boolean aBlank = isBlank();
        boolean bBlank = other.isBlank();
        if (aBlank && bBlank) {
            return 0;
        }
        String version = this.version;
        if (aBlank && !bBlank) {
            return -1;
        }
        if (!aBlank && bBlank) {
            return 1;
        }
        // split drops trailing empty strings, so "1." gives ["1"] and "." gives an empty array,
        // which then compares equal to "0".
        String[] thisParts = version.split("\\.");
        String[] thatParts = other.version.split("\\.");
        // Shorter versions are padded with zeros. For example, "1.2" is less than "1.10" because 2
        // < 10, and "1.0.0" compares equal to "1".
        int length = Math.max(thisParts.length, thatParts.length);
        for (int i = 0; i < length; i++) {
            // An empty part, as from "1..2", counts as 0.
            BigInteger thisPart = part(thisParts, i);
            BigInteger thatPart = part(thatParts, i);
            if (thisPart.compareTo(thatPart) < 0) {
                return -1;
            }
            if (thisPart.compareTo(thatPart) > 0) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * Is this a blank version?
     */
    public final boolean isBlank() {
        String version = this.version;
        return version == null || version.isEmpty();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (AppVersion2.class != o.getClass()) {
            return false;
        }
        // Equality follows compareTo, so "1.0" equals "1", and hashCode matches it.
        return compareTo((AppVersion2) o) == 0;
    }

    @Override
    public final int hashCode() {
        if (isBlank()) {
            return 0;
        }
        String[] parts = version.split("\\.");
        int end = parts.length;
        // Trailing zero parts are dropped so that "1.0.0" and "1" hash only the part 1 and produce
        // the same value, as equals requires.
        while (end > 0 && part(parts, end - 1).signum() == 0) {
            end--;
        }
        int hash = 1;
        for (int i = 0; i < end; i++) {
            hash = 31 * hash + part(parts, i).hashCode();
        }
        return hash;
    }

    private static BigInteger part(String[] parts, int i) {
        // BigInteger keeps parts longer than the int range from overflowing. An index past the end
        // and an empty part both read as zero.
        return i < parts.length && !parts[i].isEmpty() ? new BigInteger(parts[i]) : BigInteger.ZERO;
    }
}
