/*
 * Moshi adapter that writes each WireEvent's stored string straight into the output as JSON and
 * reads nothing back.
 */
package glass.platform.analytics.obvetro.send

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import obvetro.send.WireEvent
import okio.Buffer
import java.io.IOException

class WireEventAdapter {
	@FromJson
	fun fromJson(reader: JsonReader): WireEvent?
	{
		// Reading is unsupported; every parsed value is null.
		return null
	}

	@ToJson
	@Throws(IOException::class)
	fun toJson(writer: JsonWriter, value: WireEvent?)
	{
		if (value != null) {
			Buffer().apply {
				writeUtf8(value.event)
				// The buffer is copied unquoted, so event must already hold valid JSON.
				writer.value(this)
			}
		}
	}
}
