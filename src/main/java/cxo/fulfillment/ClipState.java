/*
 * Enumerates clip states, each constant storing a string identical to its own name, for example
 * CLIPPED stores "CLIPPED". The Companion class declares no members.
 */
package cxo.fulfillment;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ClipState {
    CLIPPED("CLIPPED"),
    UNLOCK("UNLOCK"),
    UNLOCK_WITH_W_PLUS("UNLOCK_WITH_W_PLUS"),
    UNCLIPPED("UNCLIPPED"),
    APPLIED("APPLIED"),
    AVAILABLE("AVAILABLE"),
    LOADING("LOADING"),
    UNKNOWN("UNKNOWN");

    public static final Companion Companion = new Companion();
    private static final EnumEntries<ClipState> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String state;

    private ClipState(String state) {
        this.state = state;
    }

    public static final class Companion {
    }
}
