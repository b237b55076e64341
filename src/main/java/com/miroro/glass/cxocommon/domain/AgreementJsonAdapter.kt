/*
 * Reads and writes Agreement JSON with Moshi. fromJson walks the object's keys and uses a bit mask
 * to record which of the five defaulted properties arrived. It then calls either the primary
 * constructor or a cached synthetic defaults constructor that fills in the rest. toJson always
 * writes all five names in declaration order through the same per-type delegate adapters.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import text.StringFormat
import fulfillment.AgreementFormat
import fulfillment.AgreementType
import java.io.IOException
import java.lang.reflect.Constructor

class AgreementJsonAdapter (
  moshi: Moshi,
) : JsonAdapter<Agreement>() {
  /**
   * The order of these keys sets the indices that selectName returns, and the when branches in
   * fromJson match on those indices, so reordering either one breaks the mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "type", "docTitle", "format", "value")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(),
      "name")

  private val typeAdapter: JsonAdapter<AgreementType> = moshi.adapter(AgreementType::class.java,
      emptySet<Annotation>(), "type")

  private val docTitleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(),
      "docTitle")

  private val formatAdapter: JsonAdapter<AgreementFormat?> = moshi.adapter(AgreementFormat::class.java,
      emptySet<Annotation>(), "format")

  /**
   * Looked up on the first partial object and reused after that; threads racing here may each look
   * it up, but each stores an equivalent constructor.
   */
  @Volatile
  private var `constructor`: Constructor<Agreement>? = null

  override fun toString(): String = StringFormat.build(31, "GeneratedJsonAdapter(Agreement)")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): Agreement {
    reader.beginObject()
    var name: String? = null
    var type: AgreementType? = null
    var docTitle: String? = null
    var format: AgreementFormat? = null
    var value: String? = null
    // Starts with every bit set. Bits 0 to 4 are cleared as name, type, docTitle, format and value
    // are read, and a bit still set tells the defaults constructor to use that property's default.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a non-null property fails here rather than falling back to
          // the default, and a repeated key simply overwrites the earlier value.
          name = nameAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("name", "name", reader)

          mask = mask and 0x00000001.inv()
        }
        1 -> {
          type = typeAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("type", "type", reader)

          mask = mask and 0x00000002.inv()
        }
        2 -> {
          docTitle = docTitleAdapter.fromJson(reader)
          mask = mask and 0x00000004.inv()
        }
        3 -> {
          format = formatAdapter.fromJson(reader)
          mask = mask and 0x00000008.inv()
        }
        4 -> {
          value = nameAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("value__", "value", reader)

          mask = mask and 0x00000010.inv()
        }
      }
    }
    reader.endObject()
    // All properties were read; otherwise the defaults constructor fills in the missing ones.
    val result = if (mask == 0x0000001f.inv()) {
      @Suppress("UNCHECKED_CAST")
      Agreement(  
          name = name!!,
          type = type!!,
          docTitle = docTitle,
          format = format,
          value = value!!
      )
    }
    else {
      @Suppress("INACCESSIBLE_TYPE") 
      val localConstructor: Constructor<Agreement> = this.`constructor`
            ?: Agreement::class.java.getDeclaredConstructor(String::class.java,
            AgreementType::class.java, String::class.java, AgreementFormat::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.`constructor` = it
      }
      localConstructor.newInstance(
          name,
          type,
          docTitle,
          format,
          value,
          mask,
          null
      )
    }
    return result
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: Agreement?) {
    // Whether a null docTitle or format appears as null or is dropped depends on the writer's
    // serializeNulls setting.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("docTitle")
    docTitleAdapter.toJson(writer, value.docTitle)
    writer.name("format")
    formatAdapter.toJson(writer, value.format)
    writer.name("value")
    nameAdapter.toJson(writer, value.value)
    writer.endObject()
  }
}
