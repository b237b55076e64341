package fraudapi

/**
 * The fraud engine: profiles the device for the current fraud session, starting a new session when
 * the stored one has expired or a refresh is forced.
 */
interface FraudApi {
    suspend fun refreshProfile(forceRefreshProfile: Boolean)
}
