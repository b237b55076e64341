package app.events3;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import logging.LogTagged;

/**
 * An event listener that is listening for [AppEvent]'s
 */
public interface DialogListener extends LogTagged {

    /**
     * Whether the listener should handle the [appEvent]
     */
    boolean shouldHandle(AppEvent appEvent);

    /**
     * Handles the [appEvent]
     */
    Unit onAction(CoroutineScope scope, AppEvent appEvent);

    /**
     * @return Title of the dialog
     */
    public String getTitle();

    /**
     * @return true if the dialog is dismissible.
     */
    boolean isDismissible();

    /**
     * Called when the dialog is cancelled.
     */
    public Unit onCancel();
}
