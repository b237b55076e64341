package com.miroro.glass.seller.notifications.ui.settings.view

import com.miroro.glass.seller.notifications.ui.settings.model.Subscription
import kotlinx.coroutines.delay

suspend fun LanleLorEmailUpdate(fragment: LanleLorChangeSettingsFragment, isChecked: Boolean) = with(fragment) {
    // Applies the toggled email subscription once the fragment's delay has passed
    delay(delayMillis)
    if (isReadyToShow) {
        viewModel.apply {
            val existingValue = settingsEvent.value
            // A null event stays null, and a missing email subscription stays null while
            // pullSelected is still set.
            settingsEvent.value = if (existingValue != null) existingValue.copy(subscriptionAlert = existingValue.subscriptionAlert?.copy(status = Subscription.Status.from(isChecked)), pullSelected = true) else null
            submitChanges()
        }
    }
    // Both flags are reset whether or not a change was submitted, so the next toggle always
    // submits.
    isReadyToShow = true
    settingsLoaded = false
}
