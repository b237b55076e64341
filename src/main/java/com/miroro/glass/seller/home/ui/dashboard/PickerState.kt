/*
 * Picker outcomes: a chosen item with its id, or completion with a permission-prompt flag.
 */
package com.miroro.glass.seller.home.ui.dashboard

sealed class PickerState {
    data class PickerResponseState(val item: String,val id:Int) : PickerState()
    data class CompleteState(val shouldShowPushNotificationPermission: Boolean) : PickerState()
}
