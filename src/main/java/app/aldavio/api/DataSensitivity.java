package app.aldavio.api;

/**
 * How sensitive a view's content is for session replay; set as the view's tag.
 */
public enum DataSensitivity {
    /** Never recorded. */
    SEVERE
}
