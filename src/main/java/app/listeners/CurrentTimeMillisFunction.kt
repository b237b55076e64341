/*
 * Function object that returns the current wall-clock time in epoch milliseconds.
 */
package app.listeners

object CurrentTimeMillisFunction : () -> Long {
    override fun invoke(): Long {
        return System.currentTimeMillis()
    }
}
