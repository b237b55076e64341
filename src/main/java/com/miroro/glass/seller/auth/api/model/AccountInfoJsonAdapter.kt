/*
 * Reads and writes AccountInfo as JSON with a "status" key. Because status has a declared default,
 * fromJson records which properties were present in a bit mask. When every property was read, it
 * calls the plain constructor. Otherwise it calls Kotlin's synthetic default-arguments constructor
 * through reflection, so that absent properties get their declared defaults.
 */
package com.miroro.glass.seller.auth.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import text.StringFormat
import java.lang.reflect.Constructor

internal class AccountInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AccountInfo>() {
    val options: JsonReader.Options = JsonReader.Options.of("status")
    val statusAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "status")
    @Volatile
    var constructorRef: Constructor<AccountInfo>? = null
    override fun fromJson(reader: JsonReader): AccountInfo {
        reader.beginObject()
        var status: String? = null
        // All bits start set, meaning no property has been read yet.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status = statusAdapter.fromJson(reader)
                    // A cleared bit marks the property as read, so its default is not applied
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // Reading status clears bit 0, so -1 becomes -2 (0xFFFFFFFE). -2 therefore means status
        // was present and the plain constructor is enough. For example, {} leaves the mask at -1
        // and takes the reflective path.
        return if (mask == -2) {
            AccountInfo(status)
        } else {
            // The constructor is looked up once and cached in the volatile field. Threads that
            // race here only repeat the lookup and store an equivalent constructor.
            val localConstructorRef = this.constructorRef
                    ?: AccountInfo::class.java.getDeclaredConstructor(String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Each set bit in the mask tells the synthetic constructor to use that parameter's
            // default. The trailing null fills the marker parameter.
            localConstructorRef.newInstance(status, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AccountInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    override fun toString(): String {
        return StringFormat.build(33, "GeneratedJsonAdapter(AccountInfo)")
    }

}
