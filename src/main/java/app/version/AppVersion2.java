package app.version;

import android.util.Log;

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
            // Every character except digits and dots is dropped, so "v1.2-beta3" becomes "1.23".
            digits = version.replaceAll("[^\\d.]", "");
        } catch (IllegalArgumentException e) {
            // Only a null version reaches this path, and the object then stays blank.
            Log.e("e.a", "Invalid version string: " + version);
            this.version = null;
            return;
        }
        this.version = digits;
    }

    @Override
    public final int compareTo(AppVersion2 other) {
        // Blank versions sort before all others and are equal to each other.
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
        String[] thisParts = version.split("\\.");
        String[] thatParts = other.version.split("\\.");
        // Missing parts count as 0, so "1.2" equals "1.2.0".
        int length = Math.max(thisParts.length, thatParts.length);
        for (int i = 0; i < length; i++) {
            // An empty part, as from "1..2", makes parseInt throw NumberFormatException.
            int thisPart = i < thisParts.length ? Integer.parseInt(thisParts[i]) : 0;
            int thatPart = i < thatParts.length ? Integer.parseInt(thatParts[i]) : 0;
            if (thisPart < thatPart) {
                return -1;
            }
            if (thisPart > thatPart) {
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
        // Equality follows compareTo, so "1.0" equals "1", but hashCode is not overridden to
        // match.
        return compareTo((AppVersion2) o) == 0;
    }
}
