package com.talbemex.dms.internal;

/**
 * Stand-in for the Talbemex scanner SDK's licence parser, which can't be had: the SDK checks a
 * licence key's signature in its own code with key material that is not here. The stand-in accepts
 * no key: an absent or empty key stays {@link a_2#Unknown}, any other key is {@link a_2#Invalid};
 * it never answers {@link a_2#Valid}, so the licence id, feature key and prefix stay null and the
 * app's licence check ({@code license.LicenseChecker.isValid}) keeps failing.
 */
public final class License {

    /** The parsed status of a licence key. */
    public enum a_2 {
        Unknown,
        Invalid,
        Valid
    }

    /** The licence id of a valid key. */
    public String a;

    /** The feature key of a valid key. */
    public String b;

    /** The service prefix of a valid key. */
    public String c;

    /** The status of the last key parsed. */
    public a_2 d;

    /** Parses a licence key, keeps and returns its status. */
    public a_2 a(String key) {
        a = null;
        b = null;
        c = null;
        d = key == null || key.isEmpty() ? a_2.Unknown : a_2.Invalid;
        return d;
    }
}
