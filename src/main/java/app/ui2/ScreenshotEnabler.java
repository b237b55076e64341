/*
 * Lets the system keep the activity's screenshot for the recent-apps view again.
 */
package app.ui2;

import androidx.fragment.app.FragmentActivity;

public final class ScreenshotEnabler {
    public static void enable(FragmentActivity fragmentActivity) {
        fragmentActivity.setRecentsScreenshotEnabled(true);
    }
}
