/*
 * Enumerates door locations, each storing its name lowercased with the underscore turned into a
 * space, so BACK_DOOR stores "back door". The Companion class is empty.
 */
package cxo.fulfillment;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DeviceLocation2 {
    BACK_DOOR("back door"),
    FRONT_DOOR("front door"),
    GARAGE_DOOR("garage door"),
    SIDE_DOOR("side door"),
    UNKNOWN("unknown");

    public static final Companion Companion = new Companion();
    private static final EnumEntries<DeviceLocation2> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String location;

    private DeviceLocation2(String location) {
        this.location = location;
    }

    public static final class Companion {
    }
}
