/*
 * Converts FitmentExtendedField to and from a JSON object keyed by its eight property names.
 * fromJson reads keys in any order and skips unknown ones. It records each optional property it
 * sees by clearing a bit in mask0. It builds the object directly when all seven optional keys
 * appeared. Otherwise it goes through the synthetic default-argument constructor so absent
 * properties get their Kotlin defaults. The string and boolean adapters are each shared among
 * properties of the same type, and toJson writes every name in declaration order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FitmentExtendedFieldJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FitmentExtendedField>() {
  private val options: JsonReader.Options = JsonReader.Options
      .of("id", "value", "displayName", "data", "extended", "dependsOn", "isRequired",
          "errorMessage")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Shared by value, displayName and errorMessage, which all have type String?.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "value")

  private val dataAdapter: JsonAdapter<List<FitmentExtendedDataFieldValue>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      FitmentExtendedDataFieldValue::class.java), emptySet(), "data")

  /**
   * Shared by extended and isRequired; the boxed Boolean type lets the result hold null.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "extended")

  private val dependsOnAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "dependsOn")

  @Volatile
  private var constructorRef: Constructor<FitmentExtendedField>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("FitmentExtendedField").append(')')
  }

  override fun fromJson(reader: JsonReader): FitmentExtendedField {
    var id: String? = null
    var value: String? = null
    var displayName: String? = null
    var data: List<FitmentExtendedDataFieldValue>? = null
    var extended: Boolean? = null
    var dependsOn: List<String>? = null
    var isRequired: Boolean? = null
    var errorMessage: String? = null
    // Bit i stands for constructor parameter i, and a set bit means use the default. id is bit 0
    // and is never cleared, so reading all seven optional keys leaves 0xffffff01.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null for id throws here; a missing id is caught after the loop on either
          // path.
          id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          value = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          displayName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          data = dataAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          extended = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          dependsOn = dependsOnAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          isRequired = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          errorMessage = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // Keys not in options give -1 and are skipped together with their values, so extra
          // fields are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":"x","value":"v"} clears only bit 1, giving 0xfffffffd, which fails this test,
    // so the reflective path runs and bits 2 to 7 stay set for the defaults.
    return if (mask0 == 0xffffff01.toInt()) {
      id ?: throw Util.missingProperty("id", "id", reader)
      FitmentExtendedField(
        id = id,
        value = value,
        displayName = displayName,
        data = data,
        extended = extended,
        dependsOn = dependsOn,
        isRequired = isRequired,
        errorMessage = errorMessage
      )
    } else {
      // Absent properties go through the synthetic constructor that applies the defaults.
      val localConstructor = this.constructorRef ?:
          FitmentExtendedField::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, List::class.java,
          Boolean::class.javaObjectType, List::class.java, Boolean::class.javaObjectType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      id ?: throw Util.missingProperty("id", "id", reader)
      // The mask is passed as the extra int argument, and the trailing null fills the marker
      // parameter that distinguishes this constructor.
      localConstructor.newInstance(id, value, displayName, data, extended, dependsOn, isRequired,
          errorMessage, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: FitmentExtendedField?): Unit = with(writer) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    beginObject()
    name("id")
    idAdapter.toJson(writer, value_.id)
    name("value")
    stringAdapter.toJson(writer, value_.value)
    name("displayName")
    stringAdapter.toJson(writer, value_.displayName)
    name("data")
    dataAdapter.toJson(writer, value_.data)
    name("extended")
    booleanAdapter.toJson(writer, value_.extended)
    name("dependsOn")
    dependsOnAdapter.toJson(writer, value_.dependsOn)
    name("isRequired")
    booleanAdapter.toJson(writer, value_.isRequired)
    name("errorMessage")
    stringAdapter.toJson(writer, value_.errorMessage)
    endObject()
  }
}
