package report

/**
 * What a crash or session report records about one running process of the app: its name, pid,
 * importance (ActivityManager.RunningAppProcessInfo.importance) and whether it is the process the
 * report was built in.
 */
data class ResolvedString(
    val processName: String,
    val pid: Int,
    val importance: Int,
    val isSameAsContext: Boolean,
) {
    /** Collects the fields one by one; [build] needs a process name. */
    class Builder {
        var processName: String? = null
        var pid: Int = 0
        var importance: Int = 0
        var isSameAsContext: Boolean = false

        fun build(): ResolvedString = ResolvedString(
            processName = checkNotNull(processName) { "Missing required property: processName" },
            pid = pid,
            importance = importance,
            isSameAsContext = isSameAsContext,
        )
    }
}
