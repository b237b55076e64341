/*
 * Interface exposing notification channel data: the list of channel types, a count per channel
 * group, and UI models keyed by string.
 */
package notifications;

import notificationchannels.NotificationChannelGroupType;
import notificationchannels.NotificationChannelType;

import java.util.ArrayList;
import java.util.Map;

public interface NotificationStore {
    ArrayList<NotificationChannelType> getEntries();

    Map<NotificationChannelGroupType, Integer> getCounts();

    Map<String, NotificationChannelUiModel> getChannels();
}
