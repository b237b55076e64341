/*
 * Click listener that dismisses its snackbar; SnackbarUtils attaches it to the close icon when
 * that icon stays visible.
 */
package app.snackbar;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final CustomSnackbar snackbar;

    public DismissClickListener(CustomSnackbar customSnackbar) {
        this.snackbar = customSnackbar;
    }

    @Override
    public final void onClick(View view) {
        this.snackbar.dismiss();
    }
}
