/*
 * The four CRUD operations, each exposing a lowercase string through getValue. DELETE is declared
 * first, so ordinal 0 and the start of values() order are DELETE.
 */
package app.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CrudOperation {
    DELETE("delete"),
    READ("read"),
    CREATE("create"),
    UPDATE("update");

    private static final EnumEntries<CrudOperation> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    private CrudOperation(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
