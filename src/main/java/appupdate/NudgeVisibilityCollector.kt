package appupdate

import app.config5.UpgradeConfigProvider
import kotlinx.coroutines.flow.combine

internal suspend fun AppUpdateApiImpl.collectNudgeVisibility() {
    val upgradeConfig = UpgradeConfigProvider.getUpgradeConfig()
    combine(
        upgradeConfig.observeForceUpgradeEnabled(), upgradeConfig.observeForceWebRedirectionEnabled(),
        upgradeConfig.observeNudgeUpgradeEnabled(), upgradeConfig.observeNudgeWebRedirectionEnabled(),
        upgradeConfig.observeStalenessCheckNudgeEnabled()
    ) { upgradeVisible, webRedirectVisible, nudgeAllowed, dialogShown, snoozed ->
        upgradeVisible || webRedirectVisible || nudgeAllowed || dialogShown || snoozed
    }.collect {
        promptUpdate()
    }
}
