/*
 * Converts AcceptedAgreement objects to and from JSON objects with nine keys, using Moshi adapters
 * obtained once in the constructor. fromJson accepts the keys in any order and records which ones
 * arrived in a bit mask. If every key arrived, it calls the full constructor. Otherwise it calls a
 * reflectively looked-up constructor that fills the missing properties from their defaults. toJson
 * always writes all nine keys in one fixed order.
 */
package com.miroro.glass.cxocommon.domain

import fulfillment.AgreementAction
import fulfillment.AgreementType
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AcceptedAgreementJsonAdapter(moshi: Moshi) : JsonAdapter<AcceptedAgreement>() {
  /**
   * Positions in this list are the values selectName returns, so the order must match the when
   * branches in fromJson: "name" is 0 and "isChecked" is 8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "type", "timeStamp",
      "action", "title", "url", "description", "consentText", "isChecked")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val typeAdapter: JsonAdapter<AgreementType> = moshi.adapter(AgreementType::class.java,
      emptySet(), "type")

  private val actionAdapter: JsonAdapter<AgreementAction> =
      moshi.adapter(AgreementAction::class.java, emptySet(), "action")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isChecked")

  @Volatile
  private var constructorRef: Constructor<AcceptedAgreement>? = null

  override fun fromJson(reader: JsonReader): AcceptedAgreement {
    var name: String? = null
    var type: AgreementType? = null
    var timeStamp: String? = null
    var action: AgreementAction? = null
    var title: String? = null
    var url: String? = null
    var description: String? = null
    var consentText: String? = null
    // The false start value matters only if "isChecked" is read; otherwise its bit stays set and
    // the constructor substitutes the default.
    var isChecked: Boolean? = false
    // Each cleared bit marks a property that was read from the JSON
    var notSkipDefaultGeneratedJsonAdapter: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options, and that key's name and value are
      // skipped, so unknown fields are tolerated.
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          name = this.stringAdapter.fromJson(reader)
          if (name == null) {
            // An explicit JSON null for any property throws instead of falling back to a default;
            // a repeated key overwrites the earlier value and clears the same bit again.
            throw Util.unexpectedNull("name", "name", reader)
          }
          // Branch i clears bit i with the complement of 1 shl i, e.g. 0xfffffffd clears bit 1 for
          // "type".
          notSkipDefaultGeneratedJsonAdapter = notSkipDefaultGeneratedJsonAdapter and 0xfffffffe.toInt()
        }

        1 -> {
          type = this.typeAdapter.fromJson(reader)
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          }
          notSkipDefaultGeneratedJsonAdapter = notSkipDefaultGeneratedJsonAdapter and 0xfffffffd.toInt()
        }

        2 -> {
          timeStamp = this.stringAdapter.fromJson(reader)
          if (timeStamp == null) {
            throw Util.unexpectedNull("timeStamp", "timeStamp", reader)
          }
          notSkipDefaultGeneratedJsonAdapter = notSkipDefaultGeneratedJsonAdapter and 0xfffffffb.toInt()
        }

        3 -> {
          action = this.actionAdapter.fromJson(reader)
          if (action == null) {
            throw Util.unexpectedNull("action", "action", reader)
          }
          notSkipDefaultGeneratedJsonAdapter = notSkipDefaultGeneratedJsonAdapter and 0xfffffff7.toInt()
        }

        4 -> {
          title = this.stringAdapter.fromJson(reader)
          if (title == null) {
            throw Util.unexpectedNull("title", "title", reader)
          }
          notSkipDefaultGeneratedJsonAdapter = notSkipDefaultGeneratedJsonAdapter and 0xffffffef.toInt()
        }

        5 -> {
          url = this.stringAdapter.fromJson(reader)
          if (url == null) {
            throw Util.unexpectedNull("url", "url", reader)
          }
          notSkipDefaultGeneratedJsonAdapter = notSkipDefaultGeneratedJsonAdapter and 0xffffffdf.toInt()
        }

        6 -> {
          description = this.stringAdapter.fromJson(reader)
          if (description == null) {
            throw Util.unexpectedNull("description", "description", reader)
          }
          notSkipDefaultGeneratedJsonAdapter = notSkipDefaultGeneratedJsonAdapter and 0xffffffbf.toInt()
        }

        7 -> {
          consentText = this.stringAdapter.fromJson(reader)
          if (consentText == null) {
            throw Util.unexpectedNull("consentText", "consentText", reader)
          }
          notSkipDefaultGeneratedJsonAdapter = notSkipDefaultGeneratedJsonAdapter and 0xffffff7f.toInt()
        }

        8 -> {
          isChecked = this.booleanAdapter.fromJson(reader)
          if (isChecked == null) {
            throw Util.unexpectedNull("isChecked", "isChecked", reader)
          }
          notSkipDefaultGeneratedJsonAdapter = notSkipDefaultGeneratedJsonAdapter and 0xfffffeff.toInt()
        }
      }
    }
    reader.endObject()
    // Reading all nine keys clears bits 0 through 8 of -1, giving 0xfffffe00; only then are the
    // casts to non-null types valid.
    return if (notSkipDefaultGeneratedJsonAdapter == 0xfffffe00.toInt()) {
      AcceptedAgreement(
          name as String,
          type as AgreementType,
          timeStamp as String,
          action as AgreementAction,
          title as String,
          url as String,
          description as String,
          consentText as String,
          isChecked as Boolean
      )
    } else {
      // At least one key was missing, e.g. only name and type read leaves 0xfffffffc. Kotlin emits
      // this constructor for default parameters: its Int is the mask, each set bit selects that
      // parameter's default, and the final null fills the marker.
      val localConstructor: Constructor<AcceptedAgreement>? = this.constructorRef
          ?: AcceptedAgreement::class.java.getDeclaredConstructor(String::class.java,
          AgreementType::class.java,
          String::class.java, AgreementAction::class.java, String::class.java, String::class.java,
          String::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Unread properties arrive as null or false, which the constructor ignores because their
      // bits are still set.
      localConstructor!!.newInstance(
          name,
          type,
          timeStamp,
          action,
          title,
          url,
          description,
          consentText,
          isChecked,
          notSkipDefaultGeneratedJsonAdapter,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: AcceptedAgreement?) {
    if (value == null) {
      // The message points callers to nullSafe for writing null values.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    this.stringAdapter.toJson(writer, value.name)
    writer.name("type")
    this.typeAdapter.toJson(writer, value.type)
    writer.name("timeStamp")
    this.stringAdapter.toJson(writer, value.timeStamp)
    writer.name("action")
    this.actionAdapter.toJson(writer, value.action)
    writer.name("title")
    this.stringAdapter.toJson(writer, value.title)
    writer.name("url")
    this.stringAdapter.toJson(writer, value.url)
    writer.name("description")
    this.stringAdapter.toJson(writer, value.description)
    writer.name("consentText")
    this.stringAdapter.toJson(writer, value.consentText)
    writer.name("isChecked")
    this.booleanAdapter.toJson(writer, value.isChecked)
    writer.endObject()
  }

  /**
   * 39 is only the builder's initial capacity.
   */
  public override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(")
    append("AcceptedAgreement")
    append(')')
  }
}
