package sdk.pendo.io.collector

import android.content.Context
import org.json.JSONObject
import sdk.pendo.io.PendoInternal

/** One part of the device information that Pendo reports; it puts its values into a JSON object. */
abstract class InfoCollector {
    abstract fun collect(json: JSONObject)

    protected fun getContext(): Context = PendoInternal.getApplicationContext()
}
