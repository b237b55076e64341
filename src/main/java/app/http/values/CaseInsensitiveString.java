/*
 * Wraps a string so that equality and hashing ignore letter case while toString keeps the original
 * spelling.
 */
package app.http.values;

import java.util.Locale;

import kotlin.text.StringsKt;

public final class CaseInsensitiveString {
    public final int lowercaseHash;
    public final String value;

    public CaseInsensitiveString(String str) {
        this.value = str;
        // The hash is computed once from the Locale.ROOT lowercase form, so "Content-Type" and
        // "content-type" hash alike no matter what the default locale is.
        this.lowercaseHash = str.toLowerCase(Locale.ROOT).hashCode();
    }

    public final boolean equals(Object obj) {
        boolean equal = false;
        CaseInsensitiveString caseInsensitiveString = obj instanceof CaseInsensitiveString ? (CaseInsensitiveString) obj : null;
        if (caseInsensitiveString == null) {
            return false;
        }
        String str = caseInsensitiveString.value;
        // Uses Kotlin's ignore-case comparison, so the two values match when they differ only in
        // case.
        if (str != null && StringsKt.equals(str, this.value, true)) {
            equal = true;
        }
        return equal;
    }

    public final int hashCode() {
        return this.lowercaseHash;
    }

    public final String toString() {
        return this.value;
    }
}
