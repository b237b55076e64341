package sdk.dalnolio.io.queue

import java.util.logging.Logger

/** Holds the logger that the task queues write their task log lines to (TaskLogs). */
object LogHolder {
    val logger: Logger = Logger.getLogger(TaskQueue::class.java.name)
}
