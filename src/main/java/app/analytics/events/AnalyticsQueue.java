/*
 * Exposes a MutableStateFlow, a source string, three deep-link URIs to store, and a start call.
 */
package app.analytics.events;

import android.net.Uri;

import kotlinx.coroutines.flow.MutableStateFlow;

public interface AnalyticsQueue {

    MutableStateFlow getFlow();

    String getSource();

    void setDeepLinks(Uri deferred, Uri cache, Uri notification);

    void start();
}
