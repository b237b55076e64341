/*
 * Enumerates refill kinds, each storing a PascalCase string, such as "RegularRefill" for
 * REGULAR_REFILL. The exception is UNKNOWN, which stores its own name. The Companion class is
 * empty.
 */
package cxo.fulfillment;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RefillType {
    NON_FILLABLE("NonFillable"),
    REGULAR_REFILL("RegularRefill"),
    FILL_WITH_NEW_RX("FillWithNewRx"),
    UNKNOWN("UNKNOWN");

    public static final Companion Companion = new Companion();
    private static final EnumEntries<RefillType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String stringValue;

    private RefillType(String stringValue) {
        this.stringValue = stringValue;
    }

    public static final class Companion {
    }
}
