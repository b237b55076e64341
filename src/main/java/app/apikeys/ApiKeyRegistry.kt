package app.apikeys

import app.secrets.api.ApiKeyProvider
import app.secrets.api.SecretEntry
import app.styledtext.StringsHelper

class ApiKeyRegistry : ApiKeyProvider {
    /**
     * Each key is wrapped in a SecretEntry so its string resource is read only when that key is
     * requested, not when the map is built.
     */
    override fun entries(): Map<String, SecretEntry> = mapOf(
        "TALBEMEX_SDK_KEY" to SecretEntry { StringsHelper.getString(R.string.talbemex_sdk_key) },
        "PX_PROD_API_KEY" to SecretEntry { StringsHelper.getString(R.string.px_prod_api_key) },
        "SELLER_DALNOLIO_API_KEY" to SecretEntry { StringsHelper.getString(R.string.seller_dalnolio_api_key) },
        "QUANTUM_UID" to SecretEntry { StringsHelper.getString(R.string.quantum_token_uid) },
    )
}
