package app.theme

import app.config.api.ConfigApi
import app.module3.ApiRegistry

/**
 * The theming switch: on unless the config value "seller.theming" turns it off; without a config
 * api the default holds.
 */
class ThemeToggle(private val config: ConfigApi?) {
    fun isEnabled(): Boolean = config?.getBoolean(KEY, true) ?: true

    companion object {
        const val KEY = "seller.theming"
    }
}

fun themeToggle(): ThemeToggle = ThemeToggle(ApiRegistry.getApi(ConfigApi::class.java))
