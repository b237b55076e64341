package app.state6

import android.content.Context
import app.state.config.ExecutorStateConfig
import app.state.config.StateConfig
import app.state.listener.StateListener
import app.work.constraints.ConstraintObserver

/**
 * Base class to hold a value.
 * @param context source of the application context
 */
abstract class StateHolder<T>(context: Context, taskExecutor: ExecutorStateConfig) {
    val config: StateConfig = taskExecutor
    protected val appContext: Context = context.applicationContext
    protected val listeners = LinkedHashSet<StateListener<T>>()
    private val lock = Any()
    protected var value: T? = null

    /**
     * Equal values are dropped; otherwise listeners are notified on the config executor, using a
     * copy of the listener set taken under the lock.
     */
    fun setValue(updatedValue: T) {
        synchronized(lock) {
            if (value == null || value != updatedValue) {
                value = updatedValue
                (config as ExecutorStateConfig).executor.execute(ListenerNotifier(listeners.toList(), this))
            }
        }
    }

    abstract fun startListening()

    abstract fun stopListening()

    abstract fun computeValue(): T

    /**
     * Calls stopListening only when this call removed the last remaining listener.
     */
    fun removeListener(listener: ConstraintObserver<T>) {
        synchronized(lock) {
            if (listeners.remove(listener) && listeners.isEmpty()) {
                stopListening()
            }
        }
    }
}
