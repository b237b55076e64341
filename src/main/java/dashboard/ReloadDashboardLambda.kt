/*
 * Invoking it force-refreshes the dashboard with no action or server-fetch flag.
 */
package dashboard

internal class ReloadDashboardLambda(private val viewModel: DashboardViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.refreshDashboard(forceRefresh = true, homePageAction = null, fetchFromServer = false)
    }
}
