/*
 * Converts CallBackValues to and from a JSON object with the keys name and type, each handled by
 * the adapter Moshi supplies for that enum. fromJson records in a bit mask which keys were seen.
 * It then chooses between the public constructor and the synthetic defaults constructor, which it
 * finds by reflection and caches.
 */
package com.miroro.glass.seller.home.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.miroro.glass.featuresellerhome.orchestration.graphql.generated.type.CallBackCards
import com.miroro.glass.featuresellerhome.orchestration.graphql.generated.type.ProviderType
import java.lang.reflect.Constructor

public class CallBackValuesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CallBackValues>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "type")

  private val nameAdapter: JsonAdapter<CallBackCards?> = moshi.adapter(CallBackCards::class.java,
      emptySet<Annotation>(), "name")

  private val typeAdapter: JsonAdapter<ProviderType?> = moshi.adapter(ProviderType::class.java,
      emptySet<Annotation>(), "type")

  @Volatile
  private var constructorRef: Constructor<CallBackValues>? = null

  public override fun fromJson(reader: JsonReader): CallBackValues {
    var name: CallBackCards? = null
    var type: ProviderType? = null
    // Bit 0 is cleared when name is read, and bit 1 when type is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nameAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          type = typeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both low bits were cleared, so both keys were present. Example: JSON with
    // only type leaves mask0 at 0xfffffffe, with bit 0 still set, so the else branch fills name
    // from its default.
    if (mask0 == 0xfffffffc.toInt()) {
      return CallBackValues(
        name = name,
        type = type
      )
    } else {
      // The lookup matches the synthetic constructor's signature: both fields, then the int mask,
      // then the marker type, whose argument is passed below as null.
      val localConstructor: Constructor<CallBackValues> = this.constructorRef ?:
          CallBackValues::class.java.getDeclaredConstructor(CallBackCards::class.java,
          ProviderType::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      return localConstructor.newInstance( 
          name, 
          type, 
          mask0, 
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: CallBackValues?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(CallBackValues)"
}
