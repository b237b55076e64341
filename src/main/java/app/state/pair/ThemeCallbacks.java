/*
 * Declares three hooks, onAttach, onChange and onDetach, each receiving a Context and a
 * ComponentPair.
 */
package app.state.pair;

import android.content.Context;

public interface ThemeCallbacks {
    void onAttach(Context context, ComponentPair componentPair);

    void onChange(Context context, ComponentPair componentPair);

    void onDetach(Context context, ComponentPair componentPair);
}
