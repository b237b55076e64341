package app.tracking

import androidx.lifecycle.Lifecycle

/**
 * Which screen currently waits on a custom tab: the lifecycle of the result activity that opened
 * it, and the class name of the deep link it expects back (null accepts any link).
 */
class CustomTabsTracker {
    var lifecycle: Lifecycle? = null
        private set
    var className: String? = null
        private set

    /** Called by the result activity when it is created; replaces the previous owner. */
    fun setLifecycle(lifecycle: Lifecycle, className: String?) {
        this.lifecycle = lifecycle
        this.className = className
    }
}
