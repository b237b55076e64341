package app.tracking2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Three source kinds, each holding a string value equal to its constant name.
 */
public enum SourceType {
    ITEM("ITEM"),
    SEARCH("SEARCH"),
    CART("CART");

    private final String value;

    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    SourceType(String str) {
        this.value = str;
    }

}
