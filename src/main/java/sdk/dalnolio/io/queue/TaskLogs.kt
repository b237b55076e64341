package sdk.dalnolio.io.queue

/** Logs `message` for `task` in `queue`. */
fun logTask(task: QueuedTask, queue: TaskQueue, message: String) {
    logTaskMessage(task, queue, message)
}

/** Formats a duration in nanoseconds, rounded to s, ms or \u00b5s and right-aligned to six columns. */
fun formatDuration(ns: Long) = String.format(
    "%6s",
    when {
        // Negatives subtract the half-unit because integer division truncates toward zero: -1500
        // ns gives -2 µs.
        ns <= -999500000 -> "${(ns - 500000000) / 1000000000} s "
        ns <= -999500 -> "${(ns - 500000) / 1000000} ms"
        ns <= 0 -> "${(ns - 500) / 1000} \u00b5s"
        // Cutoffs at 999500 keep "1000 µs" from printing: 999500 ns gives 1 ms.
        ns < 999500 -> "${(ns + 500) / 1000} \u00b5s"
        ns < 999500000 -> "${(ns + 500000) / 1000000} ms"
        else -> "${(ns + 500000000) / 1000000000} s "
    }
)

private fun logTaskMessage(task: QueuedTask, queue: TaskQueue, message: String) {
    // Padding the message to 22 columns lines up task names.
    LogHolder.logger.fine("${queue.name} ${String.format("%-22s", message)}: ${task.name}")
}
