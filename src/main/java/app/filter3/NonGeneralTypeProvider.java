/*
 * Notification store with no counts and no channels, whose entries are every
 * NotificationChannelType except GENERAL. getEntries filters the cached enum entries and keeps
 * declaration order, so with constants A, GENERAL and B it returns [A, B].
 */
package app.filter3;

import notifications.NotificationChannelUiModel;
import notifications.NotificationStore;

import notificationchannels.NotificationChannelGroupType;
import notificationchannels.NotificationChannelType;

import java.util.ArrayList;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class NonGeneralTypeProvider implements NotificationStore {

    @Override
    public final Map<NotificationChannelGroupType, Integer> getCounts() {
        return MapsKt.emptyMap();
    }

    @Override
    public final ArrayList getEntries() {
        Iterable typeEntries = TypeEntries.entries;
        // Each call builds a new list, so a caller that changes the result does not affect later
        // calls.
        ArrayList destination = new ArrayList<>();
        for (Object element : typeEntries) {
            NotificationChannelType notificationChannelType = (NotificationChannelType) element;
            // Only GENERAL is dropped; every other constant is kept, including any added to the
            // enum later.
            if (notificationChannelType != NotificationChannelType.GENERAL) {
                destination.add(element);
            }
        }
        return destination;
    }

    @Override
    public final Map<String, NotificationChannelUiModel> getChannels() {
        return MapsKt.emptyMap();
    }


    /**
     * Holder class, so the enum entries are built once, on first access to this class.
     */
    public static final class TypeEntries {
        public static final EnumEntries<NotificationChannelType> entries = EnumEntriesKt.enumEntries(NotificationChannelType.values());
    }
}
