package com.miroro.glass.seller.notifications.ui.settings.view

import com.miroro.glass.seller.notifications.ui.settings.model.Subscription
import kotlinx.coroutines.delay

suspend fun LanleLorPushUpdate(fragment: LanleLorChangeSettingsFragment, isChecked: Boolean) = with(fragment) {
    // Applies the toggled push subscription once the fragment's delay has passed
    delay(delayMillis)
    // Changes are submitted only when isReadyToShow is set; the first call after a settings load
    // only re-arms the flag, so a programmatic toggle does not submit.
    if(isReadyToShow){
        sellerViewModel().apply {
            val existingValue = settingsEvent.value
            // A null event stays null, and a missing push subscription stays null while
            // isPushUpdated is still set.
            settingsEvent.value = if (existingValue != null) existingValue.copy(pushSubscription = existingValue.pushSubscription?.copy(status = Subscription.Status.from(isChecked)), isPushUpdated = true) else null
            submitChanges()
        }
    }
    settingsLoaded = false
    isReadyToShow = true

}
