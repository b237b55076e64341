package app.tempo.layout;

import events.EventSource;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Holds an EnumEntries list of every EventSource constant, built once from values().
 */
public final class EventSourceEntries {
    public static final EnumEntries<EventSource> entries = EnumEntriesKt.enumEntries(EventSource.values());
}
