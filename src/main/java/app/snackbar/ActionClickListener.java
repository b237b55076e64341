/*
 * Installed by CustomSnackbar.setAction on the action button, pairing the caller's listener with
 * the bar it has to close.
 */
package app.snackbar;

import android.view.View;

import picker.ThunkClickListener;

public final class ActionClickListener implements View.OnClickListener {
    public final View.OnClickListener delegate;
    public final CustomSnackbar snackbar;

    /**
     * The ThunkClickListener is stored as a plain OnClickListener and may be null.
     */
    public ActionClickListener(ThunkClickListener thunkClickListener, CustomSnackbar customSnackbar) {
        this.delegate = thunkClickListener;
        this.snackbar = customSnackbar;
    }

    @Override
    public final void onClick(View view) {
        View.OnClickListener onClickListener = this.delegate;
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
        // Dismisses (event code 3, manual) after the delegate runs, even when the delegate is null.
        this.snackbar.dismiss();
    }
}
