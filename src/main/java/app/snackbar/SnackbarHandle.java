/*
 * Common surface of CustomSnackbar and the inert NoOpSnackbar; setAction returns a handle for
 * chaining.
 */
package app.snackbar;

import android.view.View;

import picker.ThunkClickListener;

public interface SnackbarHandle {
    void dismiss();

    CharSequence getMessage();

    View getView();

    void show();

    SnackbarHandle setAction(CharSequence charSequence, ThunkClickListener thunkClickListener);
}
