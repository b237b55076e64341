/*
 * Sets the shared connection status to CONNECTION_ERROR on each call; both arguments are ignored.
 */
package app.collector

object ConnectionErrorHandler : Function2<Any?, Any?, Unit> {
    override fun invoke(context: Any?, request: Any?) {
        ConnectionStatusManager.instance.setStatus(ConnectionStatus.CONNECTION_ERROR)
    }
}
