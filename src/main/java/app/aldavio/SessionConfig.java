package app.aldavio;

import java.util.List;

import kotlin.Pair;

/**
 * App and user identifiers handed to the session recorder.
 */
public interface SessionConfig {
    String getAppId();

    String getUserId();

    /** The session replay's properties that analytics events can carry along. */
    List<Pair<String, Object>> sessionProperties();

    /** Tells the session replay that the create-account screen is shown. */
    void onCreateAccountShown();
}
