/*
 * This tracks fragments that have been created but not yet destroyed, in creation order. It sends
 * one diagnostic event when their count passes the remotely configured minimum. limitWarned works
 * as an armed flag: it starts true, is cleared once the event is logged, and is set again on
 * destroy only when the count falls back to the minimum or below. Both callbacks do nothing while
 * remote config disables stack logging.
 */
package glass.platform.performance.memory

import app.config2.RemoteConfig
import app.module3.ApiRegistry
import diagnostics2.DiagnosticMetaData
import diagnostics2.LogSink
import logging.LogTagged
import logging.Logger2 as Logger
import events.EventSource
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

internal class FragmentStackStateLifecycleCallback :
    FragmentManager.FragmentLifecycleCallbacks(),
    LogTagged {

    private val logger = Logger("FragmentStackStateLifecycleCallback")

    override val TAG: String
        get() = logger.tag

    val fragmentStack = LinkedHashSet<Fragment>()
    /**
     * true means the next over-limit creation will log. Adding a fragment that is already in the
     * set does not change the count.
     */
    var limitWarned = true

    override fun onFragmentCreated(
        fragmentManager: FragmentManager,
        f: Fragment,
        savedInstance: Bundle?
    ) {
        if (!RemoteConfig.sharedConfig.isFragmentStackStateLoggingEnabled()) return
        fragmentStack.add(f)

        // With a minimum of 10, the 11th live fragment logs and clears the flag, and the 12th
        // returns here.
        if (!limitWarned || fragmentStack.size <= RemoteConfig.sharedConfig.minNumberOfFragments) {
            return
        }
        limitWarned = false
        ApiRegistry.getPlatformApi(LogSink::class.java).run {
            logEvent(
                "FragmentStackStateLifecycleCallback",
                DiagnosticMetaData(
                    EventSource.PLATFORM,
                    logger.tag,
                    mapOf(
                        "fragments" to fragmentStack.map { (it as? LogTagged)?.TAG ?: it.javaClass.simpleName },
                        "numberOfFragments" to fragmentStack.size
                    )
                ),
                "Current Fragment stack of ${fragmentStack.size} Fragments is bigger than minimum of " +
                    "${RemoteConfig.sharedConfig.minNumberOfFragments}. Keeping a large stack of Fragments can cause " +
                    "TransactionTooLargeExceptions if the size of each Fragment's state is large."
            )
        }
    }

    override fun onFragmentDestroyed(
        fragmentManager: FragmentManager,
        f: Fragment
    ) {
        if (!RemoteConfig.sharedConfig.isFragmentStackStateLoggingEnabled()) return
        fragmentStack.remove(f)
        val stackSize = fragmentStack.size
        // With a minimum of 10, dropping to 10 live fragments arms the flag again, while 11
        // remaining keeps it cleared.
        limitWarned = stackSize <= RemoteConfig.sharedConfig.minNumberOfFragments
    }
}
