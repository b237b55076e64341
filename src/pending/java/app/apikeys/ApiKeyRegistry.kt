package app.apikeys

import keys.ApiKeyProvider
import keys.DeferredValue
import app.styledtext.StringsHelper

class ApiKeyRegistry : ApiKeyProvider {
    /**
     * Each key is wrapped in a DeferredValue so its string resource is read only when that key is
     * requested, not when the map is built.
     */
    override fun getApiKeys(): Map<String, DeferredValue> = mapOf(
        "TALBEMEX_SDK_KEY" to DeferredValue { StringsHelper.getString(R.string.talbemex_sdk_key) },
        "PX_PROD_API_KEY" to DeferredValue { StringsHelper.getString(R.string.px_prod_api_key) },
        "SELLER_DALNOLIO_API_KEY" to DeferredValue { StringsHelper.getString(R.string.seller_dalnolio_api_key) },
        "QUANTUM_UID" to DeferredValue { StringsHelper.getString(R.string.quantum_token_uid) },
    )
}
