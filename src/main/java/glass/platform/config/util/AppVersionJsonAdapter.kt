/*
 * Converts AppVersion to and from a dotted version string such as "1.2.3". Reading splits the
 * string on dots and builds a version only when every part is numeric and there are at least two
 * parts; a missing patch becomes 0. Writing always emits all three parts.
 */
package glass.platform.config.util

import androidx.annotation.Keep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

@Keep
class AppVersionJsonAdapter : JsonAdapter<AppVersion>(){
    override fun fromJson(reader: JsonReader): AppVersion? {
        return when(reader.hasNext()) {
            true -> {
                val parts = reader.nextString().split(".")
                // Every part must be numeric, and at least major and minor must be present
                parts.mapNotNull { it.toIntOrNull() }
                    .takeIf { it.size == parts.size && it.size >= 2 }
                    ?.let {
                        AppVersion(
                            major = it[0],
                            minor = it[1],
                            patch = it.getOrElse(2){0},
                        )
                    }
            }
            else -> null
        }
    }

    override fun toJson(writer: JsonWriter, value: AppVersion?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        // Always writes three parts, so a version read from "1.2" is written back as "1.2.0".
        writer.value("${value.major}.${value.minor}.${value.patch}")
    }
}
