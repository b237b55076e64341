package app.aldavio.api;

import android.view.View;
import android.view.ViewGroup;

import living.design.widget.textfield.TextField;

/**
 * The session replay recorder: names the pages it records, gives the link to the current replay
 * and keeps sensitive views out of the recording.
 */
public interface AnalyticsTracker {
    void sendPageName(String title);

    String getReplayUrl();

    void maskView(ViewGroup view);

    /** Tells the replay recorder that this view is on screen. */
    void trackView(View view);

    void maskTextField(TextField view);
}
