/*
 * Enumerates delivery spots, each storing the lowercase form of its name, such as DOORSTEP storing
 * "doorstep". The Companion class declares no members.
 */
package cxo.fulfillment;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DeliveryLocation {
    UNKNOWN("unknown"),
    DOORSTEP("doorstep"),
    KITCHEN("kitchen"),
    GARAGE("garage");

    public static final Companion Companion = new Companion();
    private static final EnumEntries<DeliveryLocation> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String location;

    private DeliveryLocation(String location) {
        this.location = location;
    }

    public static final class Companion {
    }
}
