/*
 * Applies a frequency radio change after a short delay: it resets the ready flags and hides the
 * alert. Only for a checked radio does it write the option into the view model's event and submit.
 */
package com.miroro.glass.seller.notifications.ui.settings.view

import android.view.View
import kotlinx.coroutines.delay

suspend fun LanleLorChangeSettingsFragment.subscriptionUpdateCoroutine(
    isChecked: Boolean,
    subscriptionName: String
) {
    // delay is cancellable, so a newer change that cancels this job drops this one.
    delay(delayMillis)
    settingsLoaded = true
    isReadyToShow = true
    binding.alert.visibility = View.GONE

    if (isChecked) {
        // Update the local settings.
        with(viewModel) {
            settingsEvent.value = settingsEvent.value
                ?.copy(
                    subscriptionValue = settingsEvent.value
                        ?.subscriptionValue
                        ?.copy(
                            frequency = subscriptionName
                        ),
                    mobilePushSelected = true
                )
            submitChanges()
        }
    }
}
