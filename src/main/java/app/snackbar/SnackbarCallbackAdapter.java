/*
 * Relays a CustomSnackbar's show and dismiss to the global ThemeCallbacks: onAttach when the bar
 * is shown and onDetach on any dismissal, each with the same ComponentPair of bundle and bar.
 */
package app.snackbar;

import android.content.Context;
import android.os.Bundle;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import app.state.pair.ComponentPair;
import app.state.pair.ThemeCallbacks;
import app.state.pair.ThemeCallbacksHolder;

public final class SnackbarCallbackAdapter extends BaseTransientBottomBar.BaseCallback {
    public final ComponentPair callbackHelper;

    public SnackbarCallbackAdapter(CustomSnackbar customSnackbar, Bundle bundle) {
        this.callbackHelper = new ComponentPair(bundle, customSnackbar);
    }

    @Override
    public final void onShown(Object obj) {
        Context context = ((CustomSnackbar) obj).getContext();
        // The holder is read at each event, so callbacks set after construction still apply, and
        // nothing happens while it is null.
        ThemeCallbacks callbacks = ThemeCallbacksHolder.defaultCallbacks;
        if (callbacks != null) {
            callbacks.onAttach(context, this.callbackHelper);
        }
    }

    @Override
    public final void onDismissed(Object obj, int event) {
        Context context = ((CustomSnackbar) obj).getContext();
        ThemeCallbacks callbacks = ThemeCallbacksHolder.defaultCallbacks;
        if (callbacks != null) {
            callbacks.onDetach(context, this.callbackHelper);
        }
    }
}
