package app.settings.menu

import app.data.DashboardRepository
import app.module3.ApiRegistry
import app.startup4.NavigationEntryImpl as DashboardTitle

/**
 * Gets the dashboard title from the registered DashboardRepository, and returns null when the
 * registry provides no repository.
 */
internal object ServiceValueLookup : Function0<DashboardTitle?> {
    override fun invoke(): DashboardTitle? {
        val dashboardRepo = ApiRegistry.getApi(DashboardRepository::class.java)
        return dashboardRepo?.getTitle()
    }
}
