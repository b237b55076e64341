/*
 * Inert SnackbarHandle returned when no bar can be built: show and dismiss do nothing, setAction
 * returns this for chaining, and getMessage and getView return null, so callers must allow for
 * null.
 */
package app.snackbar;

import android.view.View;

import picker.ThunkClickListener;

public final class NoOpSnackbar implements SnackbarHandle {
    @Override // app.snackbar.SnackbarHandle
    public final CharSequence getMessage() {
        return null;
    }

    @Override // app.snackbar.SnackbarHandle
    public final void show() {
    }

    @Override // app.snackbar.SnackbarHandle
    public final View getView() {
        return null;
    }

    @Override // app.snackbar.SnackbarHandle
    public final SnackbarHandle setAction(CharSequence charSequence, ThunkClickListener thunkClickListener) {
        return this;
    }

    @Override // app.snackbar.SnackbarHandle
    public final void dismiss() {
    }
}
