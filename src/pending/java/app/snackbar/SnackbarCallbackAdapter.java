package app.snackbar;

import android.content.Context;
import android.os.Bundle;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import app.state.pair.ComponentPair;
import app.state.pair.ThemeCallbacks;
import app.state.pair.ThemeCallbacksHolder;

/**
 * Relays shown and dismissed events to the global theme callbacks along with the bundle.
 */
public final class SnackbarCallbackAdapter extends BaseTransientBottomBar.BaseCallback {
    public final ComponentPair callbackHelper;

    public SnackbarCallbackAdapter(CustomSnackbar customSnackbar, Bundle bundle) {
        this.callbackHelper = new ComponentPair(bundle, customSnackbar);
    }

    @Override
    public final void a(Object obj) {
        Context context = ((CustomSnackbar) obj).b;
        ThemeCallbacks callbacks = ThemeCallbacksHolder.callbacks;
        if (callbacks != null) {
            callbacks.onShown(context, this.callbackHelper);
        }
    }

    @Override
    public final void b(Object obj) {
        Context context = ((CustomSnackbar) obj).b;
        ThemeCallbacks callbacks = ThemeCallbacksHolder.callbacks;
        if (callbacks != null) {
            callbacks.onDismissed(context, this.callbackHelper);
        }
    }
}
