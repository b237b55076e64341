package app.config.api

import app.module3.PlatformApi

/**
 * The remote config client: syncs the bootstrap config from the server and tells where the
 * current config values came from.
 */
interface AuthStateEvent : PlatformApi {
    /**
     * Requests the bootstrap config with [previewDirectives] ("_xf"); unless [force] is set, a
     * sync within the configured refresh rate of the last one is skipped. Returns whether the
     * config was applied.
     */
    suspend fun sync(previewDirectives: String?, force: Boolean): Boolean

    /** Syncs the config without preview directives; [force] as in the two-argument form. */
    suspend fun sync(force: Boolean): Boolean = sync(null, force)

    /** Where the current config values came from. */
    enum class ConfigSource {
        NONE,
        CACHED,
        REMOTE
    }
}
