package app.secrets.api

/**
 * Source of the app's named secret entries (SDK and API keys), which [OrgIdProvider]
 * implementations look up by name and decrypt.
 */
interface ApiKeyProvider {
    fun entries(): Map<String, SecretEntry>
}
