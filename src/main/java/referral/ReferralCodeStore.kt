package referral

import app.module3.ApiRegistry
import datastore.AppScope
import datastore.CallService

/** Keeps the referral code that the sign-in sheet was opened with, in the app's referral preferences. */
object ReferralCodeStore {
    private val scope = AppScope("referral")
    private const val KEY_REFERRAL_CODE = "referralCode"

    /** Stores [code] in place of the one kept before; a null code removes it. */
    suspend fun save(code: String?) {
        ApiRegistry.getPlatformApi(CallService::class.java).getDatabaseHolder(scope, false).edit { editor ->
            editor.putString(KEY_REFERRAL_CODE, code)
        }
    }
}
