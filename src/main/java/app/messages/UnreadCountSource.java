/*
 * Publishes an unread count as a state flow, with a refresh call and a static enabled flag.
 */
package app.messages;

import kotlinx.coroutines.flow.StateFlow;

public interface UnreadCountSource {

    final class UnreadCountFlags {

        public static boolean enabled;
    }

    StateFlow<Integer> observeCount();

    void refreshCount();
}
