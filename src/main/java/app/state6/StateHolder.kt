/*
 * Keeps the latest value of some state and pushes changes to registered listeners through the main
 * thread executor. setValue and removeListener share one lock, and subclasses compute the value
 * and start or stop the underlying source.
 */
package app.state6

import android.content.Context
import androidx.work.impl.utils.taskexecutor.TaskExecutor as ExecutorStateConfig
import androidx.work.impl.utils.taskexecutor.TaskExecutor as StateConfig
import androidx.work.impl.constraints.ConstraintListener as StateListener
import androidx.work.impl.constraints.ConstraintListener as ConstraintObserver

/**
 * Base class to hold a value.
 * @param context source of the application context
 */
abstract class StateHolder<T>(context: Context, taskExecutor: ExecutorStateConfig) {
    val config: StateConfig = taskExecutor
    protected val appContext: Context = context.applicationContext
    /**
     * Insertion-ordered and free of duplicates; removing the last listener calls stopListening.
     */
    protected val listeners = LinkedHashSet<StateListener<T>>()
    private val lock = Any()
    @JvmField protected var value: T? = null

    fun setValue(updatedValue: T) {
        synchronized(lock) {
            // Equal values are dropped, so listeners hear only real changes; the copied list means
            // later adds or removes don't touch the queued notifier.
            if (value == null || value != updatedValue) {
                value = updatedValue
                (config as ExecutorStateConfig).mainThreadExecutor.execute(ListenerNotifier(listeners.toList(), this))
            }
        }
    }

    abstract fun startListening()

    abstract fun stopListening()

    abstract fun computeValue(): T

    fun removeListener(listener: ConstraintObserver<T>) {
        synchronized(lock) {
            if (listeners.remove(listener) && listeners.isEmpty()) {
                stopListening()
            }
        }
    }

    /** Hands the holder's current value to each listener of the copy that setValue took. */
    private class ListenerNotifier<V>(
        private val targets: List<StateListener<V>>,
        private val holder: StateHolder<V>,
    ) : Runnable {
        override fun run() {
            // The value is read when the notifier runs, not when it was posted, and a null value
            // skips notification.
            val current = holder.value ?: return
            targets.forEach { it.onConstraintChanged(current) }
        }
    }
}
