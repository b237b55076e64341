/*
 * Resetting the nudge only calls promptUpdate on the same API instance.
 */
package appupdate

internal suspend fun AppUpdateApiImpl.resetNudge() = promptUpdate()
