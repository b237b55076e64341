/*
 * Turns the globally visible activity into a stream of fragments destroyed in that activity,
 * served as a rule source for WeakRefAllowAltRule. Each time the visible activity changes,
 * observeItems emits null. For an AppCompatActivity it then registers a fragment lifecycle
 * callback that forwards every destroyed fragment as a WeakReference. transformLatest cancels the
 * previous activity's collection when a new value arrives, which closes its callbackFlow and
 * unregisters that callback.
 */
package glass.platform.inappmessaging.rules

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.module3.ApiRegistry
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.ExperimentalCoroutinesApi
import logging.LogTagged
import logging.Logger2 as Logger
import app.inappmessaging.InAppState
import app.rules2.RuleSource
import app.rules.WeakRefAllowAltRule
import java.lang.ref.WeakReference

class DeferredBottomSheetRuleProvider : RuleSource<WeakReference<Fragment>?, WeakRefAllowAltRule>, LogTagged {
    private class ForwardingCollector(private val collector: FlowCollector<WeakReference<Fragment>?>) : FlowCollector<WeakReference<Fragment>?> {
        override suspend fun emit(value: WeakReference<Fragment>?) {
            collector.emit(value)
        }
    }

    /**
     * Null is emitted first so that each activity change starts with null; a null, cleared or
     * non-AppCompat activity emits nothing more.
     */
    private class ActivityRuleCollector(private val collector: FlowCollector<WeakReference<Fragment>?>) : FlowCollector<WeakReference<Activity>?> {
        override suspend fun emit(value: WeakReference<Activity>?) {
            val activity = value?.get() as? AppCompatActivity
            collector.emit(null)

            activity?.let {
                // Emits every fragment destroyed in this activity until the collection is cancelled
                val flow =
                    callbackFlow<WeakReference<Fragment>> {
                        val callback = object : FragmentManager.FragmentLifecycleCallbacks() {
                            override fun onFragmentDestroyed(
                                fm: FragmentManager,
                                f: Fragment,
                            ) {
                                super.onFragmentDestroyed(fm, f)
                                val weakRefedFragment = WeakReference(f)
                                // trySendBlocking waits for buffer space instead of dropping the
                                // fragment, and returns a failed result instead of throwing once
                                // the channel is closed.
                                trySendBlocking(weakRefedFragment)
                            }
                        }
                        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(callback, false)
                        // awaitClose keeps the producer open until the collection is cancelled,
                        // then unregisters, so no callback outlives its collection.
                        awaitClose {
                            activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(callback)
                        }
                    }

                // collect suspends here until transformLatest cancels this block when the next
                // visible-activity value arrives.
                flow.collect(ForwardingCollector(collector))
            }
        }
    }

    private val logger = Logger("DeferredBottomSheetRuleProvider")

    @OptIn(ExperimentalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun observeItems(): Flow<WeakReference<Fragment>?> {
        // The registry flow is cast without a check. In transformLatest, each new value cancels
        // the block still collecting for the previous activity.
        val visibleActivityFlow = ApiRegistry.get(InAppState::class.java).globalVisibleFlow as Flow<WeakReference<Activity>?>
        return visibleActivityFlow.transformLatest { value ->
            ActivityRuleCollector(this).emit(value)
        }
    }

    override fun getRuleClass(): Class<WeakRefAllowAltRule> = WeakRefAllowAltRule::class.java

    override val TAG: String
        get() = logger.TAG
}
