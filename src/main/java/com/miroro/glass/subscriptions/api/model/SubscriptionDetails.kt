package com.miroro.glass.subscriptions.api.model

/**
 * An argument of the subscribe button's setup (com.miroro.glass.subscriptions.api.view.SubscribeUnderlinedButtonView).
 * No file of the app makes one or reads a member of it, so it has none.
 */
class SubscriptionDetails
