package app.aldavio.api;

import android.view.ViewGroup;

import living.design.widget.textfield.TextField;

/**
 * The session replay recorder: names the pages it records, gives the link to the current replay
 * and keeps sensitive views out of the recording. Registered under the replay SDK's API too.
 */
public interface AnalyticsTracker extends tracking.AnalyticsTracker {
    void sendPageName(String title);

    String getReplayUrl();

    void maskView(ViewGroup view);

    void maskTextField(TextField view);
}
