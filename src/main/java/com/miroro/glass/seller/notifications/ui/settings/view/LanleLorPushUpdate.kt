package com.miroro.glass.seller.notifications.ui.settings.view

import com.miroro.glass.seller.notifications.ui.settings.model.Subscription
import kotlinx.coroutines.delay

suspend fun LanleLorPushUpdate(fragment: LanleLorChangeSettingsFragment, isChecked: Boolean) = with(fragment) {
    // Applies the toggled push subscription once the fragment's delay has passed
    delay(delayMillis)
    // Changes are submitted only when isReadyToShow is set; the first call after a settings load
    // only re-arms the flag, so a programmatic toggle does not submit.
    if(isReadyToShow){
        viewModel.apply {
            val existingValue = settingsEvent.value
            // A null event stays null, and a missing push subscription stays null while
            // mobilePushSelected is still set.
            settingsEvent.value = if (existingValue != null) existingValue.copy(subscriptionValue = existingValue.subscriptionValue?.copy(status = Subscription.Status.from(isChecked)), mobilePushSelected = true) else null
            submitChanges()
        }
    }
    settingsLoaded = false
    isReadyToShow = true

}
