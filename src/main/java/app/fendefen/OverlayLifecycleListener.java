/*
 * Callback contract for activity start and stop, and for overlays being shown, hidden or
 * dismissed, with the overlay passed as an untyped Object.
 */
package app.fendefen;

import android.app.Activity;
import android.content.Context;

public interface OverlayLifecycleListener {
    void onActivityStarted(Activity activity);

    void onActivityStopped(Activity activity);

    void onOverlayDismissed(Context context, Object obj);

    void onOverlayHidden(Context context, Object obj);

    void onOverlayShown(Context context, Object obj);
}
