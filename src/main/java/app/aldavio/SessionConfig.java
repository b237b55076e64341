package app.aldavio;

/**
 * App and user identifiers handed to the session recorder.
 */
public interface SessionConfig {
    String getAppId();

    String getUserId();
}
