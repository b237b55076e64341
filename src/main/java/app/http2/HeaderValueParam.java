/*
 * A header parameter name/value pair that compares and hashes without regard to letter case in
 * either part.
 */
package app.http2;

import java.util.Locale;

import kotlin.text.StringsKt;

public final class HeaderValueParam {
    public final boolean escapeValue;
    public final String name;
    public final String value;

    public HeaderValueParam(String name, String value) {

        this.name = name;
        this.value = value;
        // This constructor always leaves escapeValue false.
        this.escapeValue = false;
    }

    public final boolean equals(Object obj) {

        boolean z = true;

        if (obj instanceof HeaderValueParam) {
            HeaderValueParam headerValueParam = (HeaderValueParam) obj;
            String otherName = headerValueParam.name;
            String ownName = this.name;

            // Both name and value are compared ignoring case, so ("Charset","UTF-8") equals
            // ("charset","utf-8").
            if (StringsKt.equals(otherName, ownName, true) && StringsKt.equals(headerValueParam.value, this.value, true)) {

                return z;
            }
        }
        z = false;
        return z;
    }

    public final int hashCode() {
        Locale locale = Locale.ROOT;
        String str = this.name;

        // Both parts are lowercased with Locale.ROOT, so the result doesn't depend on the device
        // locale.
        int lower = str.toLowerCase(locale).hashCode();
        // lower * 31 + lower equals lower * 32, added to the lowercased value's hash.
        return this.value.toLowerCase(locale).hashCode() + (lower * 31) + lower;
    }

    public final String toString() {
        return "HeaderValueParam(name=" + this.name + ", value=" + this.value + ", escapeValue=" + this.escapeValue + ")";
    }
}
