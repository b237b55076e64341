/*
 * Installs a click listener on a view that ignores repeat taps within one second.
 */
package app.listeners;

import android.view.View;

public final class DebouncedClickUtils {

    public static void setDebouncedClickListener(View view, View.OnClickListener onClickListener) {
        view.setOnClickListener(new DebouncedClickListener(1000L, onClickListener));
    }
}
