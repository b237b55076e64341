package service

import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import javax.inject.Provider

/**
 * The split install component: its [provider] builds Play's split install manager for the
 * module's context on the first get and hands the same manager to every later get.
 */
class ServiceComponent(module: ContextModule) {
    private val manager: SplitInstallManager by lazy { SplitInstallManagerFactory.create(module.context) }

    @JvmField
    val provider: Provider<SplitInstallManager> = Provider { manager }
}
