/*
 * Passes each exception it receives to the profiler's error log.
 */
package fraud

internal class ProfilingFailureHandler(
    private val profiler: TmxProfiler,
) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        profiler.logProfileError(e)
    }
}
