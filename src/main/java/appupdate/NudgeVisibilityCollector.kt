/*
 * Watches five upgrade-config flows and prompts for an update whenever any of them reports true.
 */
package appupdate

import app.config5.UpgradeConfigProvider
import kotlinx.coroutines.flow.combine

internal suspend fun AppUpdateApiImpl.collectNudgeVisibility() {
    val upgradeConfig = UpgradeConfigProvider.getUpgradeConfig()
    // combine emits only after every source has emitted once, then again whenever any source
    // changes, so promptUpdate can run many times; collect suspends until the combined flow
    // completes.
    combine(
        upgradeConfig.upgradeVisible(), upgradeConfig.webRedirectVisible(),
        upgradeConfig.isNudgeAllowed(), upgradeConfig.isDialogShown(),
        upgradeConfig.isSnoozed()
    ) { upgradeVisible, webRedirectVisible, nudgeAllowed, dialogShown, snoozed ->
        upgradeVisible || webRedirectVisible || nudgeAllowed || dialogShown || snoozed
    }.collect { visible ->
        if (visible) promptUpdate()
    }
}
