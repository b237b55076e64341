/*
 * Stops the system from keeping the activity's screenshot for the recent-apps view.
 */
package app.ui2;

import androidx.fragment.app.FragmentActivity;

public final class ScreenshotDisabler {
    public static void disable(FragmentActivity fragmentActivity) {
        fragmentActivity.setRecentsScreenshotEnabled(false);
    }
}
