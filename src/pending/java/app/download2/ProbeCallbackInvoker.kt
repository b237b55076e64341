/*
 * A no-argument function that runs the probe's load and passes its Boolean result to the callback.
 */
package app.download2

internal class ProbeCallbackInvoker(
    private val probe: BitmapLoader,
    private val callback: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        val isBlocked = probe.load()
        callback(isBlocked)
    }
}
