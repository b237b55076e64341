/*
 * Eight navigation sections, each mapped to a string key. Several keys differ from the constant
 * names: CATALOG is "items", RETURNS "return", INBOX "messages" and PROFILE "myProfile".
 */
package app.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NavigationSection {
    ORDERS("orders"),
    CATALOG("items"),
    RETURNS("return"),
    INBOX("messages"),
    NOTIFICATION("notification"),
    PROFILE("myProfile"),
    WFS("wfs"),
    PAYMENTS("payments");

    private static final EnumEntries<NavigationSection> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String key;

    private NavigationSection(String str) {
        this.key = str;
    }

    public final String getKey() {
        return this.key;
    }
}
