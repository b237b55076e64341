/*
 * The four supported country codes, each holding its lowercase two-letter string; this enum gives
 * the value no getter.
 */
package app.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CountryCode {
    US("us"),
    MX("mx"),
    CA("ca"),
    CL("cl");

    private static final EnumEntries<CountryCode> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    private CountryCode(String str) {
        this.value = str;
    }
}
