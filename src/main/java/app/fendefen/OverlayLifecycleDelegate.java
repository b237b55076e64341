/*
 * Maps each theme callback to an OverlayLifecycleListener event: attach to shown, change to
 * dismissed, and detach to hidden. The listener is looked up from ApiRegistry on every call, so no
 * reference to it is kept here.
 */
package app.fendefen;

import android.content.Context;
import app.module3.ApiRegistry;
import app.state.pair.ComponentPair;
import app.state.pair.ThemeCallbacks;

public final class OverlayLifecycleDelegate implements ThemeCallbacks {

    @Override
    public final void onAttach(Context context, ComponentPair componentPair) {
        ApiRegistry.requireApi(OverlayLifecycleListener.class).onOverlayShown(context, componentPair);
    }

    @Override
    public final void onChange(Context context, ComponentPair componentPair) {
        ApiRegistry.requireApi(OverlayLifecycleListener.class).onOverlayDismissed(context, componentPair);
    }

    @Override
    public final void onDetach(Context context, ComponentPair componentPair) {
        ApiRegistry.requireApi(OverlayLifecycleListener.class).onOverlayHidden(context, componentPair);
    }
}
