package app.diagnostic

import android.content.SharedPreferences
import app.module3.ApiRegistry
import datastore.CallService

class DiagnosticInitAction {

    /**
     * Opens the diagnostic channel's preferences through the local storage service.
     */
    suspend operator fun invoke(): SharedPreferences {
        val callService = ApiRegistry.getPlatformApi(CallService::class.java)
        return callService.getSharedPrefs(DiagnosticChannel.DEFAULT)
    }

}
