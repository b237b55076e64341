package fraud

import app.config.api.ConfigApi
import app.dalsalio.profiling.DrfdisConfig
import com.tortazo.dalsalio.TMXConfig
import counters.AppState
import counters.CounterSource
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import app.ui.state.ConnectionStateProvider

/**
 * Sets up the profiler once per owner and then runs the block only when the app is in the
 * foreground, connected, and no exception-handler entry reports true.
 */
class ProfilingSetupJob(
    private val owner: TmxProfiler,
    private val block: suspend () -> Unit,
) {
    suspend operator fun invoke() {
        owner.initJob.i()
        // The refreshing flag makes the config build and init run only on the first call, since it
        // is set after init succeeds.
        if (!owner.refreshing) {
            val config = TMXConfig()
            config.setContext(owner.context)
            val orgKey = getPlatformApi<ConfigApi>().readString(key = "platform.fraud.orgId")
            // A configured key is resolved; without one, the fixed TMX_ORG_ID key is looked up
            // instead.
            val orgId = if (orgKey != null) {
                getPlatformApi<OrgIdProvider>().resolve(key = orgKey)
            } else {
                getPlatformApi<OrgIdProvider>().lookup(key = "TMX_ORG_ID")
            }
            config.setOrgId(orgId)
            // Falls back to a reflectively created default config when none is registered
            val fpServerFromDI = getApi<DrfdisConfig>()
            val fpServer = (fpServerFromDI ?: DrfdisConfig::class.java.newInstance()).fpServer()
            config.setFPServer(fpServer)
            config.setRegisterForLocationServices(false)
            config.setScreenOffTimeout(30, TimeUnit.SECONDS)
            config.setDisableLocSerOnBatteryLow(true)
            config.setProfileTimeout(10, TimeUnit.SECONDS)
            config.setProfilingConnections(DalsaLioProfilingConnection())
            owner.profiling.init(config)
            // Set only after init returns, so an init that throws is retried on the next call.
            owner.refreshing = true
        }
        if (
            getPlatformApi<CounterSource>().state() == AppState.FOREGROUND &&
            getPlatformApi<ConnectionStateProvider>().isConnected()
        ) {
            // Any single entry reporting true skips the block.
            if (owner.exceptionHandler.S().any { it: Job -> it.a() }.not()) {
                block()
            }
        }
    }
}
