/*
 * Two no-argument hooks, one for when a bar is shown and one for when it is dismissed.
 */
package ui.snackbar;

public interface SnackbarCallback {
    void onDismissed();

    void onShown();
}
