package app.ui.mvp;

/**
 * Shows the messages (alerts, snackbars) of a view that follows a {@link ViewContract}.
 */
public interface MessageManager {
}
