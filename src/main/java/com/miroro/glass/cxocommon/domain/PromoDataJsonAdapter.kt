/*
 * Converts PromoData to and from a JSON object with six keys. fromJson accepts the keys in any
 * order and clears one mask bit for each key it sees. It rejects a JSON null for terms or type.
 * When all six keys appeared, it calls the constructor directly. Otherwise it looks up, caches and
 * invokes a reflective constructor, so absent properties take PromoData's declared defaults.
 * toJson writes every key in declaration order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PromoDataJsonAdapter(moshi: Moshi) : JsonAdapter<PromoData>() {
  /**
   * Option index i corresponds to mask bit 1 shl i, and the when branches in fromJson depend on
   * this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "description", "terms",
      "type", "templateData", "installmentsPromotion")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Has the same String adapter type as stringAdapter, but is kept separate for the properties
   * that must not be null.
   */
  private val requiredStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "terms")

  private val templateDataAdapter: JsonAdapter<TemplateData?> = moshi.adapter(TemplateData::class.java,
      emptySet(), "templateData")

  /**
   * Built through Types.newParameterizedType so that Moshi resolves an adapter for the
   * InstallmentPlans elements.
   */
  private val listOfInstallmentPlansAdapter: JsonAdapter<List<InstallmentPlans>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, InstallmentPlans::class.java),
      emptySet(), "installmentsPromotion")

  @Volatile
  private var constructorRef: Constructor<PromoData>? = null

  override fun toString(): String = buildString(31) {
    append("GeneratedJsonAdapter(").append("PromoData").append(')')
  }

  override fun fromJson(reader: JsonReader): PromoData {
    reader.beginObject()
    // The six low bits track which keys were seen, and the higher bits stay set, so a complete
    // read leaves 0xffffffc0.
    var mask = -1
    var id: String? = null
    var description: String? = null
    var terms: String? = null
    var type: String? = null
    var templateData: TemplateData? = null
    var installmentsPromotion: List<InstallmentPlans>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          mask = mask and 0x00000001.inv()
        }
        1 -> {
          description = stringAdapter.fromJson(reader)
          mask = mask and 0x00000002.inv()
        }
        2 -> {
          // A missing terms key falls back to PromoData's default, but an explicit JSON null
          // throws; type below behaves the same way.
          terms = requiredStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("terms", "terms",
              reader)
          mask = mask and 0x00000004.inv()
        }
        3 -> {
          type = requiredStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
          mask = mask and 0x00000008.inv()
        }
        4 -> {
          templateData = templateDataAdapter.fromJson(reader)
          mask = mask and 0x00000010.inv()
        }
        5 -> {
          installmentsPromotion = listOfInstallmentPlansAdapter.fromJson(reader)
          mask = mask and 0x00000020.inv()
        }
        -1 -> {
          // Unrecognised keys are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Every property was read, so no defaults are needed
    if (mask == 0xffffffc0.toInt()) {

      return PromoData(
          id = id,
          description = description,
          terms = terms!!,
          type = type!!,
          templateData = templateData,
          installmentsPromotion = installmentsPromotion
      )
    } else {
      // Missing properties get their defaults through the synthetic constructor
      val localConstructor: Constructor<PromoData>? = this.constructorRef
          ?: PromoData::class.java.getDeclaredConstructor(String::class.java,  String::class.java,
          String::class.java,  String::class.java,  TemplateData::class.java,
          List::class.java,  Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also {
              this.constructorRef = it
          }
      // The trailing null fills the marker parameter.
      return localConstructor!!.newInstance(
          id,
          description,
          terms,
          type,
          templateData,
          installmentsPromotion,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PromoData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)

    writer.name("description")
    stringAdapter.toJson(writer, value_.description)

    writer.name("terms")
    requiredStringAdapter.toJson(writer, value_.terms)

    writer.name("type")
    requiredStringAdapter.toJson(writer, value_.type)

    writer.name("templateData")
    templateDataAdapter.toJson(writer, value_.templateData)

    writer.name("installmentsPromotion")
    listOfInstallmentPlansAdapter.toJson(writer, value_.installmentsPromotion)

    writer.endObject()
  }
}
