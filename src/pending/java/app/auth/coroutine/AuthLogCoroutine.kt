/*
 * Sends one client-error report for a source and target, then records the source under the
 * exception consent type in ConsentManager's storage. A failure to send returns early, so nothing
 * is stored, and a failure to store is ignored.
 */
package app.auth.coroutine

import app.challenge.steps.ConsentManager
import app.collector.CollectorClient
import app.prefs.ConsentType
import app.info.AppInfo as LogConfig
import sensor.history.DeviceInfo as HistoryContext

class AuthLogCoroutine(val source:String,
                       val target:String,
                       val context: HistoryContext,
                       val config: LogConfig) {

    suspend fun sendLog() {
        try {
            val collector = CollectorClient()
            collector.sendClientError(source,target, true,context,config)
        }catch (e:Exception){
            return
        }
        try {
            val storage = ConsentManager.storage
            storage.putString("", ConsentType.EXCEPTION, source)
        }catch (e: Exception){

        }
    }
}
