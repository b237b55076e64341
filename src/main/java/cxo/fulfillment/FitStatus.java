/*
 * Enumerates fit results, each constant storing a string equal to its own name, such as NOT_FIT
 * storing "NOT_FIT".
 */
package cxo.fulfillment;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FitStatus {
    FIT("FIT"),
    NOT_FIT("NOT_FIT"),
    NEED_MORE_INFO("NEED_MORE_INFO"),
    RESULTS_VIEWABLE("RESULTS_VIEWABLE"),
    UNKNOWN("UNKNOWN");

    private static final EnumEntries<FitStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String type;

    private FitStatus(String type) {
        this.type = type;
    }
}
