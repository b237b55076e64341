package com.miroro.glass.auth.ui.signup

import app.createuser.AboutAppStateFlow
import app.createuser.VerifiedStatusViewModel

/**
 * Fetches what the verified-status screen shows: AboutAppStateFlow collects the auth component's
 * step-up store into [VerifiedStatusViewModel.statusState], suspending while the store emits.
 */
internal suspend fun VerifiedStatusViewModel.fetchAccountDetails() = AboutAppStateFlow(this).invoke()
