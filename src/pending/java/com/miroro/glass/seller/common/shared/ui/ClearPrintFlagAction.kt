package com.miroro.glass.seller.common.shared.ui

import app.seller.util.FeatureFlags

/**
 * Passed to the seller action so the print flag is reset once the action runs.
 */
object ClearPrintFlagAction: () -> Unit {
    override fun invoke() {
        FeatureFlags.isEnabled = false
    }
}
