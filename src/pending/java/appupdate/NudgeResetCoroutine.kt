package appupdate

/**
 * Resetting simply prompts the update again.
 */
suspend fun AppUpdateApiImpl.resetNudge() = promptUpdate()
