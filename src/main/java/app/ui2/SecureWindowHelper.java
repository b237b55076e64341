/*
 * Adds or clears FLAG_SECURE on the activity's window, which blocks screenshots and screen
 * recording of it. On low-RAM devices both methods return without changing anything. Where
 * isTiramuOrLater holds, they also switch the recent-apps screenshot through ScreenshotDisabler or
 * ScreenshotEnabler.
 */
package app.ui2;

import androidx.fragment.app.FragmentActivity;

import app.flags.PlatformChecks;
import app.flags.PlatformInfo;
import app.module3.ApiRegistry;

public final class SecureWindowHelper {
    // 8192 is WindowManager.LayoutParams.FLAG_SECURE
    public static final void addSecureFlag(FragmentActivity fragmentActivity) {
        if (ApiRegistry.getPlatformApi(PlatformInfo.class).isLowRam()) {
            return;
        }
        if (PlatformChecks.isTiramuOrLater(ApiRegistry.getPlatformApi(PlatformInfo.class))) {
            ScreenshotDisabler.disable(fragmentActivity);
        }
        fragmentActivity.getWindow().addFlags(8192);
    }

    public static final void clearSecureFlag(FragmentActivity fragmentActivity) {
        if (ApiRegistry.getPlatformApi(PlatformInfo.class).isLowRam()) {
            return;
        }
        if (PlatformChecks.isTiramuOrLater(ApiRegistry.getPlatformApi(PlatformInfo.class))) {
            ScreenshotEnabler.enable(fragmentActivity);
        }
        fragmentActivity.getWindow().clearFlags(8192);
    }
}
