/*
 * Base for named tasks that join at most one TaskQueue: setQueue accepts the same queue again but
 * fails for a different one, and queueTime stays -1 until setQueueTime.
 */
package sdk.dalnolio.io.queue

abstract class QueuedTask(
    val name: String,
    val cancelable: Boolean = true
) {
    var queueTime: Long = -1L
        private set

    var queue: TaskQueue? = null
        private set

    fun setQueue(queue: TaskQueue) {
        if (this.queue === queue) return
        check(this.queue == null) { "task is in multiple queues" }
        this.queue = queue
    }

    fun setQueueTime(queueTime: Long) {
        this.queueTime = queueTime
    }

    abstract val delayNanos: Long

    override fun toString(): String {
        return name
    }
}
