package sdk.dalnolio.io.queue

/**
 * A named queue that [QueuedTask]s are put in (a task belongs to one queue only); the name heads
 * each task's log line (TaskLogs).
 */
class TaskQueue(val name: String)
