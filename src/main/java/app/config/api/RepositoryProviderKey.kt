package app.config.api

import app.module3.PlatformApi

/**
 * The expo preview settings: whether the ongoing notification of an active preview may be shown.
 */
interface RepositoryProviderKey : PlatformApi {
    fun isPreviewNotificationEnabled(): Boolean
}
