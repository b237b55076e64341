package dalnelio

import android.content.Context
import app.download.DalneLioStatus
import app.download.DownloadStatus
import app.download.DownloadStatusListener
import app.platform.registry.PlatformRegistry
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the install status of each on-demand feature module: it starts from the modules already
 * installed and follows Play's split install sessions through [UpdateStatusHandler], which also
 * registers newly installed modules with [platformRegistry] when there is one.
 */
internal class AdClickAction(context: Context, val platformRegistry: PlatformRegistry?) : DownloadStatusListener {
    val logTag = "DalneLioManager"

    val installManager: SplitInstallManager = SplitInstallManagerFactory.create(context)

    /** When each module's download started, by module name; a finished download drops its entry. */
    val pendingTimes = ConcurrentHashMap<String, Long>()

    val statuses = MutableStateFlow(
        installManager.installedModules.map { DalneLioStatus(it, DownloadStatus.InstalledStatus.INSTALLED) }
    )

    init {
        installManager.registerListener(UpdateStatusHandler(this))
    }
}
