/*
 * Forwards each of the three callbacks unchanged to one static ThemeCallbacks shared by every
 * instance.
 */
package app.state.pair;

import android.content.Context;

public final class ThemeCallbacksHolder implements ThemeCallbacks {

    /**
     * Must be assigned before any callback runs; while it is null, every forwarding call throws
     * NullPointerException.
     */
    public static ThemeCallbacks defaultCallbacks;

    @Override
    public void onAttach(Context context, ComponentPair componentPair) {
        defaultCallbacks.onAttach(context, componentPair);
    }

    @Override
    public void onDetach(Context context, ComponentPair componentPair) {
        defaultCallbacks.onDetach(context, componentPair);
    }

    @Override
    public void onChange(Context context, ComponentPair componentPair) {
        defaultCallbacks.onChange(context, componentPair);
    }
}
