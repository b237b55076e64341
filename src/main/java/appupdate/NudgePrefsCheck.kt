/*
 * Decides whether an update nudge should be shown, picking a strategy from the first enabled mode
 * in the upgrade config: web redirection, then upgrade, then staleness check. Each mode reads its
 * stored timestamp and count and asks isNudgeDue whether enough time has passed. The later
 * branches clear the web-redirection keys, and the fallback clears every key, so old counters do
 * not carry over when modes change.
 */
package appupdate

import androidx.core.content.edit
import app.config5.UpgradeConfigProvider
import graph.await

/**
 * Checks nudge preferences and determines if a nudge should be shown.
 */
internal suspend fun AppUpdateApiImpl.nudgePrefsCheck(): Boolean =
    when {
        // Missing prefs default to 0, so a first run passes epoch time and count 0 to isNudgeDue.
        // This mode uses the lazyFlags intervals and returns the due result directly, without
        // calling checkUpdateRequired.
        UpgradeConfigProvider.getUpgradeConfig().isNudgeWebRedirectionEnabled() -> {
            val lastNudgeTime =
                preferenceStore.await().getLong("pref_last_web_redirection_nudge_timestamp", 0L)
            val lastNudgeCount =
                preferenceStore.await().getInt("pref_last_web_redirection_nudge_count", 0)
            isNudgeDue(
                count = lastNudgeCount,
                lastNudgeTime = lastNudgeTime,
                intervals = lazyFlags.value,
            )
        }
        UpgradeConfigProvider.getUpgradeConfig().isNudgeUpgradeEnabled() -> {
            // The upgrade and staleness modes share the pref_last_nudge keys, so only the
            // web-redirection keys are removed here.
            preferenceStore.await().edit {
                remove("pref_last_web_redirection_nudge_timestamp")
                remove("pref_last_web_redirection_nudge_count")
            }

            val lastNudgeTime = preferenceStore.await().getLong("pref_last_nudge_timestamp", 0L)
            val lastNudgeCount = preferenceStore.await().getInt("pref_last_nudge_count", 0)

            if (
                !isNudgeDue(
                    count = lastNudgeCount,
                    lastNudgeTime = lastNudgeTime,
                    intervals = lazyAppInfo.value,
                )
            ) {
                false
            } else {
                // This is reached only when the nudge is due, so the update check is skipped
                // otherwise.
                checkUpdateRequired()
            }
        }
        UpgradeConfigProvider.getUpgradeConfig().isStalenessCheckNudgeEnabled() -> {
            preferenceStore.await().edit {
                remove("pref_last_web_redirection_nudge_timestamp")
                remove("pref_last_web_redirection_nudge_count")
            }

            val lastNudgeTime = preferenceStore.await().getLong("pref_last_nudge_timestamp", 0L)
            val lastNudgeCount = preferenceStore.await().getInt("pref_last_nudge_count", 0)

            if (
                !isNudgeDue(
                    count = lastNudgeCount,
                    lastNudgeTime = lastNudgeTime,
                    intervals = lazyAppInfo.value,
                )
            ) {
                false
            } else {
                // Staleness is tested after the timing check and before checkUpdateRequired, so
                // either gate failing returns false.
                if (!isStalenessExceeded()) {
                    false
                } else {
                    checkUpdateRequired()
                }
            }
        }
        else -> {
            // When no nudge mode is enabled, every stored counter is removed and no nudge is
            // shown.
            preferenceStore.await().edit {
                remove("pref_last_nudge_timestamp")
                remove("pref_last_nudge_count")
                remove("pref_last_web_redirection_nudge_timestamp")
                remove("pref_last_web_redirection_nudge_count")
            }
            false
        }
    }
