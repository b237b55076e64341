package configsource

import app.config5.UpgradeConfig

/** Supplies the upgrade configuration (forced and nudged updates) that the app-update module registers. */
interface UpgradeConfigSource {
    fun getUpgradeConfig(): UpgradeConfig
}
