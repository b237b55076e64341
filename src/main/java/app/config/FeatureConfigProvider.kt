package app.config

import app.di.service.FeatureConfig
import app.module3.ApiRegistry

/** The sign-in flows' [FeatureConfig] as registered with the app, for callers outside a fragment's provide(). */
object FeatureConfigProvider {
    @JvmStatic
    fun get(): FeatureConfig = ApiRegistry.requireApi(FeatureConfig::class.java)
}
