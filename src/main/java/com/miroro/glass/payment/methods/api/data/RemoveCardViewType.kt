package com.miroro.glass.payment.methods.api.data

/** How the remove-card screen presents itself; only the default form is named in the app. */
enum class RemoveCardViewType {
    DEFAULT
}
