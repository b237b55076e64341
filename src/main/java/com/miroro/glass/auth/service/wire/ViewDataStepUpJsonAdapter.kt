package com.miroro.glass.auth.service.wire

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import text.StringFormat

/**
 * JSON Adapter that converts fields in [ViewDataStepUp] using its keys. This class leverages
 * kotlin code generation capabilities in [Moshi]
 *
 * @param moshi provides the adapters for the individual fields.
 */
class ViewDataStepUpJsonAdapter(moshi: Moshi) : JsonAdapter<ViewDataStepUp>() {
    /**
     * Volatile so a constructor cached by one thread is seen by other threads reading it.
     */
    @Volatile
    private var constructorCache: Constructor<ViewDataStepUp>? = null

    /**
     * Index order here is the value returned by selectName, which the when branches depend on.
     */
    private val options = JsonReader.Options.of(
        "entityErrors",
        "sessionID",
        "isPhoneNumberMatched",
        "maskedPhoneNumber",
        "kbFallbackAllowed",
        "questionSet",
        "experianResultCode",
        "experianResultDescription"
    )

    private val entityErrorsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "entityErrors")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "sessionID")

    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "kbFallbackAllowed")

    private val questionSetAdapter: JsonAdapter<QuestionSet> =
        moshi.adapter(QuestionSet::class.java, emptySet(), "questionSet")


 /**
  * Overridden method to write a new JSON object from [ViewDataStepUp]'s fields
  *
  * @param writer [JsonWriter] instance to process data coming from [ViewDataStepUp].
  * @param value [ViewDataStepUp] instance to write; must not be null.
  */
 override fun toJson(writer: JsonWriter, value: ViewDataStepUp?) {
  // Nulls are refused here, so nullable values need the adapter wrapped with nullSafe().
  if (value == null) {
   throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
  }

  writer.beginObject()
  writer.name("entityErrors")
  entityErrorsAdapter.toJson(writer, value.entityErrors)

  writer.name("sessionID")
  stringAdapter.toJson(writer, value.sessionID)

  writer.name("isPhoneNumberMatched")
  // isPhoneNumberMatched is written as a string, not a boolean, and read back the same way.
  stringAdapter.toJson(writer, value.isPhoneNumberMatched)

  writer.name("maskedPhoneNumber")
  stringAdapter.toJson(writer, value.maskedPhoneNumber)

  writer.name("kbFallbackAllowed")
  booleanAdapter.toJson(writer, value.kbFallbackAllowed)

  writer.name("questionSet")
  questionSetAdapter.toJson(writer, value.questionSet)

  writer.name("experianResultCode")
  stringAdapter.toJson(writer, value.experianResultCode)

  writer.name("experianResultDescription")
  stringAdapter.toJson(writer, value.experianResultDescription)

  writer.endObject()
 }


 /**
  * Overridden method to read a new JSON object and convert into [ViewDataStepUp]'s fields
  *
  * @param reader [JsonReader] instance to read the JSON object from.
  * @return [ViewDataStepUp] instance built from the fields that were read.
  */
 override fun fromJson(reader: JsonReader): ViewDataStepUp? {
  // A null here can mean either a missing key or an explicit JSON null; only mask0 tells them
  // apart.
  var entityErrors: List<String>? = null
  var sessionID: String? = null
  var isPhoneNumberMatched: String? = null
  var maskedPhoneNumber: String? = null
  var kbFallbackAllowed: Boolean? = null
  var questionSet: QuestionSet? = null
  var experianResultCode: String? = null
  var experianResultDescription: String? = null

  reader.beginObject()
  var mask0 = -1


  while (reader.hasNext()) {
   when (reader.selectName(options)) {
    -1 -> {
     // Unknown keys are skipped with their values so the object can still be read to its end.
     reader.skipName()
     reader.skipValue()
    }

    0 -> {
     entityErrors = entityErrorsAdapter.fromJson(reader)
     // Bit 0 marks entityErrors as read; keys 1 to 7 clear bits 1 to 7 in the same order as
     // options, so reordering options means changing these masks too.
     mask0 = mask0 and 0xFFFFFFFE.toInt()
    }

    1 -> {
     sessionID = stringAdapter.fromJson(reader)
     mask0 = mask0 and 0xFFFFFFFD.toInt()
    }

    2 -> {
     isPhoneNumberMatched = stringAdapter.fromJson(reader)
     mask0 = mask0 and 0xFFFFFFFB.toInt()
    }

    3 -> {
     maskedPhoneNumber = stringAdapter.fromJson(reader)
     mask0 = mask0 and 0xFFFFFFF7.toInt()
    }

    4 -> {
     kbFallbackAllowed = booleanAdapter.fromJson(reader)
     mask0 = mask0 and 0xFFFFFFEF.toInt()
    }

    5 -> {
     questionSet = questionSetAdapter.fromJson(reader)
     mask0 = mask0 and 0xFFFFFFDF.toInt()
    }

    6 -> {
     experianResultCode = stringAdapter.fromJson(reader)
     mask0 = mask0 and 0xFFFFFFBF.toInt()
    }

    7 -> {
     experianResultDescription = stringAdapter.fromJson(reader)
     mask0 = mask0 and 0xFFFFFF7F.toInt()
    }
   }
  }

  reader.endObject()

  // mask0 starts at -1 (all bits set) and each present key clears its own bit, so equal to
  // 0xFFFFFF00 means all eight keys were read; the upper 24 bits stay set.
  return if (mask0 == 0xFFFFFF00.toInt()) {
   // All parameters with defaults are set, invoke the constructor directly
   ViewDataStepUp(
    entityErrors,
    sessionID,
    isPhoneNumberMatched,
    maskedPhoneNumber,
    kbFallbackAllowed,
    questionSet,
    experianResultCode,
    experianResultDescription
   )
  } else {
   // Reflectively invoke the synthetic defaults constructor
   val localConstructor = constructorCache ?: ViewDataStepUp::class.java.getDeclaredConstructor(
    List::class.java,
    String::class.java,
    String::class.java,
    String::class.java,
    Boolean::class.javaObjectType,
    QuestionSet::class.java,
    String::class.java,
    String::class.java,
    Int::class.javaPrimitiveType,
    Util.DEFAULT_CONSTRUCTOR_MARKER
   ).also { constructorCache = it }

   // The trailing mask tells the synthetic constructor which arguments to replace with defaults: a
   // set bit means that key was absent. The final null fills the marker parameter.
   localConstructor.newInstance(entityErrors,
    sessionID,
    isPhoneNumberMatched,
    maskedPhoneNumber,
    kbFallbackAllowed,
    questionSet,
    experianResultCode,
    experianResultDescription, mask0, null)
  }
 }

 override fun toString(): String = StringFormat.build(36, "GeneratedJsonAdapter(ViewDataStepUp)")
}
