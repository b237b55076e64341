/*
 * Sends a view event for the progress button through the registry's page tracker. The event is
 * tagged with the given value, the fragment's custom pairs, the opt-in state and the referral
 * flag.
 */
package app.auth.ui2

import analytics.pageview.EventParamsBuilder
import analytics.pageview.PageTracker
import app.module3.ApiRegistry
import com.miroro.glass.auth.ui.signup.CreateAccountFragment
import home.ScreenViewModel

// Tracks the account submission with the marketing opt-in and referral flags.
suspend fun submitAccountCoroutine(fragment: CreateAccountFragment, value: String) {
    val screenViewModel = (ApiRegistry.getPlatformApi(ScreenViewModel::class.java));
    val pendingValue = (value);
    val companion = (CreateAccountFragment.Companion);
    // The referral flag is whether the fragment has an account id.
    val isReferred = (fragment.hasAccountId());
    val pageTracker = (ApiRegistry.getPlatformApi(PageTracker::class.java));
    val binding = (fragment.binding);
    pageTracker.trackViewEvent(binding.progressButton, pendingValue) {
            c: EventParamsBuilder ->
        c.addPairs(*fragment.customParams.toTypedArray());
        // Opt-in is sent as "1" when the box is checked, else "0".
        c.addPair(if (fragment.binding.marketingOptIn.isChecked) "1" else "0", "marketingOptIn");
        c.addPair(isReferred, "isReferredUser");
    };
}
