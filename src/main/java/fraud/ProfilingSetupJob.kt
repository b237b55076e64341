/*
 * Waits for the profiler's init job, configures and initialises the profiling library, then runs
 * the supplied block only when the app is in the foreground, connected, and no child of the
 * exception handler job is active. The owner's refreshing flag is the shared state that stops the
 * configuration step from repeating. Here it is set only after init returns, so a failing init
 * leaves it false.
 */
package fraud

import app.config.api.ConfigApi
import app.module3.ApiRegistry
import app.secrets.api.OrgIdProvider
import app.dalsalio.profiling.DalsaLioProfilingConnection
import app.dalsalio.profiling.DrfdisConfig
import com.tortazo.dalsalio.TMXConfig
import counters.AppState
import counters.CounterSource
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import app.ui.state.ConnectionStateProvider

internal class ProfilingSetupJob(
    private val owner: TmxProfiler,
    private val block: suspend () -> Unit,
) {
    suspend operator fun invoke() {
        // Configuration must not start until the owner's init job completes, and join suspends
        // until then.
        owner.initJob.join()
        if (!owner.refreshing) {
            val config = TMXConfig()
            config.setContext(owner.context)
            val orgKey = ApiRegistry.getPlatformApi(ConfigApi::class.java).readString(key = "platform.fraud.orgId")
            // A configured org key is decrypted; without one, the id comes from a named lookup.
            val orgId = if (orgKey != null) {
                ApiRegistry.getPlatformApi(OrgIdProvider::class.java).decrypt(orgKey)
            } else {
                ApiRegistry.getPlatformApi(OrgIdProvider::class.java).lookup("TMX_ORG_ID")
            }
            config.setOrgId(orgId)
            // Falls back to a reflectively created default config when none is registered
            val fpServerFromDI = ApiRegistry.getApi(DrfdisConfig::class.java)
            val fpServer = (fpServerFromDI ?: DrfdisConfig::class.java.newInstance()).id
            config.setFPServer(fpServer)
            config.setRegisterForLocationServices(false)
            config.setScreenOffTimeout(30, TimeUnit.SECONDS)
            config.setDisableLocSerOnBatteryLow(true)
            config.setProfileTimeout(10, TimeUnit.SECONDS)
            config.setProfilingConnections(DalsaLioProfilingConnection())
            owner.profiling.init(config)
            owner.refreshing = true
        }
        if (
            ApiRegistry.getPlatformApi(CounterSource::class.java).state() == AppState.FOREGROUND &&
            ApiRegistry.getPlatformApi(ConnectionStateProvider::class.java).isConnected()
        ) {
            // Runs the block only when no child job of the exception handler is active.
            if (owner.exceptionHandler.children.any { it: Job -> it.isActive }.not()) {
                block()
            }
        }
    }
}
