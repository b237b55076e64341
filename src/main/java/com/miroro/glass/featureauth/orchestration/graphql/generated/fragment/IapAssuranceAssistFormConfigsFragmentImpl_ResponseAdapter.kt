/*
 * Converts the JSON for an assistance-form configuration fragment to and from its Kotlin model,
 * with one adapter object per nested model type. The root adapter,
 * IapAssuranceAssistFormConfigsFragment, walks the top-level keys and hands each nested object to
 * its own adapter through obj(), which supplies the object's braces, and through nullable() where
 * that key may hold JSON null. Each fromJson collects values into local nullable variables, stops
 * at the first selectName result it has no branch for, and then builds the model, throwing on any
 * required value that is still null. Each toJson writes every key in the fixed order of its
 * RESPONSE_NAMES, so a read followed by a write gives a copy in which absent optional keys appear
 * as explicit nulls. The adapters hold no per-call state; each is a Kotlin object shared by all
 * callers.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoCommonLinkType
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter.TempoCommonLinkType_ResponseAdapter

/**
 * Groups the adapters as nested objects whose simple names match the model classes nested in the
 * fragment class; inside this object those simple names resolve to the adapters, which is why
 * every model type is spelled out with its full package path.
 */
object IapAssuranceAssistFormConfigsFragmentImpl_ResponseAdapter {
  /**
   * Handles a background image described by four required strings; HelpScreenLogo and ToolbarLogo
   * use the same four keys and the same required-string handling for their own model classes.
   */
  object BackgroundImage : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.BackgroundImage> {
    /**
     * The position of each key is the number its branch tests in fromJson: alt is 0, src 1, height
     * 2 and width 3, so this list and the when branches must be reordered together.
     */
    val RESPONSE_NAMES: List<String> = listOf("alt", "src", "height", "width")

    /**
     * Reads only the keys, never the braces: the parent reaches this method through
     * BackgroundImage.obj(), which opens the object before the call and closes it afterwards.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.BackgroundImage {
      // Every field starts as null so that after the loop a key that never arrived still shows as
      // null and is caught by the !! checks below.
      var alt: String? = null
      var src: String? = null
      var height: String? = null
      var width: String? = null
      // One pass per key; a key that appears twice is simply assigned twice, so the later value
      // wins.
      loop@ while (true) {
        // selectName reports the position of the current key in RESPONSE_NAMES, and any result
        // without a branch below, such as one past the last key, ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> alt = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> src = StringAdapter.fromJson(reader, customScalarAdapters)
          // height and width are taken as strings through StringAdapter, the same as alt and src,
          // so the model holds them as text rather than numbers.
          2 -> height = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> width = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // All four fields must have been seen: if the object had alt, src and height but no width,
      // width is still null and the !! throws NullPointerException instead of returning a partial
      // image.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.BackgroundImage(
        alt = alt!!,
        src = src!!,
        height = height!!,
        width = width!!
      )
    }

    /**
     * Emits the four pairs in list order with no enclosing braces; the parent's obj() wrapper
     * writes those around this call.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.BackgroundImage) {
      writer.name("alt")
      StringAdapter.toJson(writer, customScalarAdapters, value.alt)
      writer.name("src")
      StringAdapter.toJson(writer, customScalarAdapters, value.src)
      writer.name("height")
      StringAdapter.toJson(writer, customScalarAdapters, value.height)
      writer.name("width")
      StringAdapter.toJson(writer, customScalarAdapters, value.width)
    }
  }

  /**
   * Handles a text-input configuration with one required label and four optional messages;
   * FirstNameInputGroup and LastNameInputGroup read the same five keys into their own classes.
   */
  object CityInputGroup : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.CityInputGroup> {
    /**
     * inputFieldLabel at position 0 is the only key here whose branch uses StringAdapter;
     * positions 1 to 4 are all optional text.
     */
    val RESPONSE_NAMES: List<String> = listOf("inputFieldLabel", "inputPlaceholder",
        "emptyInputFieldError", "invalidInputError", "maxLengthInputError")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.CityInputGroup {
      var inputFieldLabel: String? = null
      var inputPlaceholder: String? = null
      var emptyInputFieldError: String? = null
      var invalidInputError: String? = null
      var maxLengthInputError: String? = null
      // The loop consumes one key per pass and runs until selectName yields a value outside 0 to
      // 4.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The label is read with StringAdapter, while branches 1 to 4 use NullableStringAdapter,
          // so only the messages go through the adapter that maps JSON null to null.
          0 -> inputFieldLabel = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> inputPlaceholder = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> emptyInputFieldError = NullableStringAdapter.fromJson(reader,
                customScalarAdapters)
          3 -> invalidInputError = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // maxLengthInputError is the fifth key, the one that sets this group apart from the
          // four-key input groups such as EmailInputGroup.
          4 -> maxLengthInputError = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // Only the label is forced with !!; an object holding just inputFieldLabel yields a
      // CityInputGroup with all four messages null, exactly as if each had been sent as null.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.CityInputGroup(
        inputFieldLabel = inputFieldLabel!!,
        inputPlaceholder = inputPlaceholder,
        emptyInputFieldError = emptyInputFieldError,
        invalidInputError = invalidInputError,
        maxLengthInputError = maxLengthInputError
      )
    }

    /**
     * Writes all five keys every time, so a group read from an object containing only
     * inputFieldLabel is written back with four extra keys whose values are null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.CityInputGroup) {
      writer.name("inputFieldLabel")
      StringAdapter.toJson(writer, customScalarAdapters, value.inputFieldLabel)
      writer.name("inputPlaceholder")
      // NullableStringAdapter writes a JSON null when the message is null rather than leaving the
      // key out.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.inputPlaceholder)
      writer.name("emptyInputFieldError")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.emptyInputFieldError)
      writer.name("invalidInputError")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.invalidInputError)
      writer.name("maxLengthInputError")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.maxLengthInputError)
    }
  }

  /**
   * Reads a link target made of a required type and value and an optional rawValue; ClickThrough1,
   * ClickThrough2 and ClickThrough3 repeat this shape for the distinct model classes their parents
   * expect.
   */
  object ClickThrough : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.ClickThrough> {
    /**
     * value is both a key here and the name of the model parameter in toJson, where value.value
     * therefore means the field of the model.
     */
    val RESPONSE_NAMES: List<String> = listOf("type", "value", "rawValue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.ClickThrough {
      // type is held as the generated TempoCommonLinkType, not as a string, and is read by that
      // type's own response adapter.
      var type: TempoCommonLinkType? = null
      var value: String? = null
      var rawValue: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The reader and customScalarAdapters are handed on unchanged so the enum adapter reads
          // the token at the current position.
          0 -> type = TempoCommonLinkType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          // rawValue is the only optional key of the three.
          2 -> rawValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // type and value are both forced with !!; a target carrying type and rawValue but no value
      // throws NullPointerException, whereas a missing rawValue just stays null.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.ClickThrough(
        type = type!!,
        value = value!!,
        rawValue = rawValue
      )
    }

    /**
     * Writes type through the enum adapter and then the two strings, in the order of
     * RESPONSE_NAMES; a null rawValue comes out as an explicit JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.ClickThrough) {
      writer.name("type")
      TempoCommonLinkType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("rawValue")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.rawValue)
    }
  }

  /**
   * Identical in keys and rules to ClickThrough but builds ClickThrough1, the target class that
   * HelpScreenPrimaryCtaV2 reads and writes through this adapter.
   */
  object ClickThrough1 : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.ClickThrough1> {
    val RESPONSE_NAMES: List<String> = listOf("type", "value", "rawValue")

    /**
     * Because ClickThrough1 is a separate model class, the result of ClickThrough.fromJson could
     * not be used in its place even though the JSON has the same shape.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.ClickThrough1 {
      var type: TempoCommonLinkType? = null
      var value: String? = null
      var rawValue: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type = TempoCommonLinkType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> rawValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // As in ClickThrough, only rawValue may be absent.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.ClickThrough1(
        type = type!!,
        value = value!!,
        rawValue = rawValue
      )
    }

    /**
     * Output matches ClickThrough key for key for equal field values; only the Kotlin type of the
     * input differs.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.ClickThrough1) {
      writer.name("type")
      TempoCommonLinkType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("rawValue")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.rawValue)
    }
  }

  /**
   * Builds ClickThrough2, the target class used by LinkAction1 inside LinkGroup1; keys and null
   * rules are those of ClickThrough.
   */
  object ClickThrough2 : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.ClickThrough2> {
    val RESPONSE_NAMES: List<String> = listOf("type", "value", "rawValue")

    /**
     * Same three-branch loop: 0 reads the enum type, 1 the required value, 2 the optional
     * rawValue.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.ClickThrough2 {
      var type: TempoCommonLinkType? = null
      var value: String? = null
      var rawValue: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type = TempoCommonLinkType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> rawValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Named arguments are evaluated in written order, so an empty object fails here on type!!,
      // before value is checked.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.ClickThrough2(
        type = type!!,
        value = value!!,
        rawValue = rawValue
      )
    }

    /**
     * Writes the three pairs without braces; LinkAction1 wraps this call through
     * ClickThrough2.obj().
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.ClickThrough2) {
      writer.name("type")
      TempoCommonLinkType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("rawValue")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.rawValue)
    }
  }

  /**
   * Builds ClickThrough3, the target class used by LinkAction2 inside LinkGroup2, again with the
   * keys and null rules of ClickThrough.
   */
  object ClickThrough3 : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.ClickThrough3> {
    val RESPONSE_NAMES: List<String> = listOf("type", "value", "rawValue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.ClickThrough3 {
      var type: TempoCommonLinkType? = null
      var value: String? = null
      var rawValue: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type = TempoCommonLinkType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> rawValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A target with value but no type fails on type!!; one with type and value but no rawValue
      // returns with rawValue null.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.ClickThrough3(
        type = type!!,
        value = value!!,
        rawValue = rawValue
      )
    }

    /**
     * LinkAction2.toJson reaches this through ClickThrough3.obj(), which supplies the surrounding
     * braces.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.ClickThrough3) {
      writer.name("type")
      TempoCommonLinkType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("rawValue")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.rawValue)
    }
  }

  /**
   * Handles a group with a single required string, currentLocationCta.
   */
  object CurrentLocationCtaGroup : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.CurrentLocationCtaGroup> {
    /**
     * With a one-entry list only position 0 has a branch, so every other selectName result ends
     * the loop.
     */
    val RESPONSE_NAMES: List<String> = listOf("currentLocationCta")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.CurrentLocationCtaGroup {
      var currentLocationCta: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> currentLocationCta = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // An empty object leaves currentLocationCta null, and the !! throws rather than producing a
      // group with no text.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.CurrentLocationCtaGroup(
        currentLocationCta = currentLocationCta!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.CurrentLocationCtaGroup) {
      writer.name("currentLocationCta")
      StringAdapter.toJson(writer, customScalarAdapters, value.currentLocationCta)
    }
  }

  /**
   * Handles DobInputGroup: the same first four keys as CityInputGroup, but position 4 is
   * inputFieldBottomTip instead of maxLengthInputError.
   */
  object DobInputGroup : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.DobInputGroup> {
    /**
     * Position 4 is the key that sets this list apart; copying branches from CityInputGroup
     * without changing it would store the tip under the wrong field name.
     */
    val RESPONSE_NAMES: List<String> = listOf("inputFieldLabel", "inputPlaceholder",
        "emptyInputFieldError", "invalidInputError", "inputFieldBottomTip")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.DobInputGroup {
      var inputFieldLabel: String? = null
      var inputPlaceholder: String? = null
      var emptyInputFieldError: String? = null
      var invalidInputError: String? = null
      var inputFieldBottomTip: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Branch 0 reads the required label; branches 1 to 4 read optional text.
          0 -> inputFieldLabel = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> inputPlaceholder = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> emptyInputFieldError = NullableStringAdapter.fromJson(reader,
                customScalarAdapters)
          3 -> invalidInputError = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // inputFieldBottomTip arrives as branch 4 and, like the other messages, may be null or
          // absent.
          4 -> inputFieldBottomTip = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // Only inputFieldLabel is forced, so for example label plus bottom tip gives a DobInputGroup
      // with placeholder and both errors null.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.DobInputGroup(
        inputFieldLabel = inputFieldLabel!!,
        inputPlaceholder = inputPlaceholder,
        emptyInputFieldError = emptyInputFieldError,
        invalidInputError = invalidInputError,
        inputFieldBottomTip = inputFieldBottomTip
      )
    }

    /**
     * Writes all five keys, including inputFieldBottomTip, in list order; null messages become
     * JSON nulls.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.DobInputGroup) {
      writer.name("inputFieldLabel")
      StringAdapter.toJson(writer, customScalarAdapters, value.inputFieldLabel)
      writer.name("inputPlaceholder")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.inputPlaceholder)
      writer.name("emptyInputFieldError")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.emptyInputFieldError)
      writer.name("invalidInputError")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.invalidInputError)
      writer.name("inputFieldBottomTip")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.inputFieldBottomTip)
    }
  }

  /**
   * Handles EbtCardInputGroup with four keys: a required label and an optional placeholder,
   * empty-field error and invalid-input error; EmailInputGroup and ZipCodeInputGroup share this
   * list.
   */
  object EbtCardInputGroup : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.EbtCardInputGroup> {
    /**
     * There is no maxLengthInputError here, so such a key in the JSON has no branch in fromJson
     * and is never stored.
     */
    val RESPONSE_NAMES: List<String> = listOf("inputFieldLabel", "inputPlaceholder",
        "emptyInputFieldError", "invalidInputError")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.EbtCardInputGroup {
      var inputFieldLabel: String? = null
      var inputPlaceholder: String? = null
      var emptyInputFieldError: String? = null
      var invalidInputError: String? = null
      // Loops over positions 0 to 3; the first result outside that range ends it.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> inputFieldLabel = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> inputPlaceholder = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> emptyInputFieldError = NullableStringAdapter.fromJson(reader,
                customScalarAdapters)
          3 -> invalidInputError = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // inputFieldLabel!! is the only check; an object with all three messages but no label throws
      // NullPointerException.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.EbtCardInputGroup(
        inputFieldLabel = inputFieldLabel!!,
        inputPlaceholder = inputPlaceholder,
        emptyInputFieldError = emptyInputFieldError,
        invalidInputError = invalidInputError
      )
    }

    /**
     * Writes the four keys in list order, keeping null messages as JSON nulls.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.EbtCardInputGroup) {
      writer.name("inputFieldLabel")
      StringAdapter.toJson(writer, customScalarAdapters, value.inputFieldLabel)
      writer.name("inputPlaceholder")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.inputPlaceholder)
      writer.name("emptyInputFieldError")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.emptyInputFieldError)
      writer.name("invalidInputError")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.invalidInputError)
    }
  }

  /**
   * Handles EmailInputGroup with the same four keys and null rules as EbtCardInputGroup.
   */
  object EmailInputGroup : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.EmailInputGroup> {
    val RESPONSE_NAMES: List<String> = listOf("inputFieldLabel", "inputPlaceholder",
        "emptyInputFieldError", "invalidInputError")

    /**
     * Reading is position-based: 0 is the label, 1 the placeholder, 2 the empty-field error and 3
     * the invalid-input error.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.EmailInputGroup {
      var inputFieldLabel: String? = null
      var inputPlaceholder: String? = null
      var emptyInputFieldError: String? = null
      var invalidInputError: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> inputFieldLabel = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> inputPlaceholder = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> emptyInputFieldError = NullableStringAdapter.fromJson(reader,
                customScalarAdapters)
          3 -> invalidInputError = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // As with the other input groups, the messages pass through unchecked and may be null.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.EmailInputGroup(
        inputFieldLabel = inputFieldLabel!!,
        inputPlaceholder = inputPlaceholder,
        emptyInputFieldError = emptyInputFieldError,
        invalidInputError = invalidInputError
      )
    }

    /**
     * Every key is written, even when its message is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.EmailInputGroup) {
      writer.name("inputFieldLabel")
      StringAdapter.toJson(writer, customScalarAdapters, value.inputFieldLabel)
      writer.name("inputPlaceholder")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.inputPlaceholder)
      writer.name("emptyInputFieldError")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.emptyInputFieldError)
      writer.name("invalidInputError")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.invalidInputError)
    }
  }

  /**
   * Handles FirstNameInputGroup with the five keys of CityInputGroup, including
   * maxLengthInputError.
   */
  object FirstNameInputGroup : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.FirstNameInputGroup> {
    val RESPONSE_NAMES: List<String> = listOf("inputFieldLabel", "inputPlaceholder",
        "emptyInputFieldError", "invalidInputError", "maxLengthInputError")

    /**
     * Collects the five values one key at a time; a repeated key overwrites the value read before
     * it.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.FirstNameInputGroup {
      var inputFieldLabel: String? = null
      var inputPlaceholder: String? = null
      var emptyInputFieldError: String? = null
      var invalidInputError: String? = null
      var maxLengthInputError: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> inputFieldLabel = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> inputPlaceholder = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> emptyInputFieldError = NullableStringAdapter.fromJson(reader,
                customScalarAdapters)
          3 -> invalidInputError = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // maxLengthInputError at position 4 is optional like the other messages.
          4 -> maxLengthInputError = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // The label is forced and the messages are passed through; an object with only the label and
      // maxLengthInputError gives null placeholder, empty-field and invalid-input messages.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.FirstNameInputGroup(
        inputFieldLabel = inputFieldLabel!!,
        inputPlaceholder = inputPlaceholder,
        emptyInputFieldError = emptyInputFieldError,
        invalidInputError = invalidInputError,
        maxLengthInputError = maxLengthInputError
      )
    }

    /**
     * Writes five keys; the pair for maxLengthInputError comes last, matching its position in
     * RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.FirstNameInputGroup) {
      writer.name("inputFieldLabel")
      StringAdapter.toJson(writer, customScalarAdapters, value.inputFieldLabel)
      writer.name("inputPlaceholder")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.inputPlaceholder)
      writer.name("emptyInputFieldError")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.emptyInputFieldError)
      writer.name("invalidInputError")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.invalidInputError)
      writer.name("maxLengthInputError")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.maxLengthInputError)
    }
  }

  /**
   * Handles the sub-heading group: a required linkText plus an optional nested linkAction object.
   */
  object FormSubHeadingTitleGroupV2 : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.FormSubHeadingTitleGroupV2> {
    /**
     * linkText is position 0 and linkAction position 1.
     */
    val RESPONSE_NAMES: List<String> = listOf("linkText", "linkAction")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.FormSubHeadingTitleGroupV2 {
      var linkText: String? = null
      // The local is typed with the full model path because LinkAction, written bare inside this
      // object, means the adapter object further down.
      var linkAction: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.LinkAction? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> linkText = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj() opens and closes the nested object around LinkAction.fromJson, and nullable() in
          // front returns null for a JSON null without calling into LinkAction at all.
          1 -> linkAction = LinkAction.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A group with linkText and a null linkAction is valid; a group without linkText throws on
      // the !!.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.FormSubHeadingTitleGroupV2(
        linkText = linkText!!,
        linkAction = linkAction
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.FormSubHeadingTitleGroupV2) {
      writer.name("linkText")
      StringAdapter.toJson(writer, customScalarAdapters, value.linkText)
      writer.name("linkAction")
      // Uses the same obj().nullable() chain as fromJson, so a null linkAction is written as JSON
      // null and a non-null one as a braced object.
      LinkAction.obj().nullable().toJson(writer, customScalarAdapters, value.linkAction)
    }
  }

  /**
   * Handles a select-field group: a required selectFieldLabel and an optional selectPlaceholder
   * and emptySelectFieldError; ProgramSelectGroup and StateSelectGroup have the same keys.
   */
  object GovtAssistProgramSelectGroup : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.GovtAssistProgramSelectGroup> {
    /**
     * Position 0 is the label, 1 the placeholder and 2 the empty-selection error.
     */
    val RESPONSE_NAMES: List<String> = listOf("selectFieldLabel", "selectPlaceholder",
        "emptySelectFieldError")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.GovtAssistProgramSelectGroup {
      var selectFieldLabel: String? = null
      var selectPlaceholder: String? = null
      var emptySelectFieldError: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only the label goes through StringAdapter rather than the null-mapping
          // NullableStringAdapter.
          0 -> selectFieldLabel = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> selectPlaceholder = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> emptySelectFieldError = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // selectFieldLabel!! throws if the label key never appeared; the other two fields may be
      // null.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.GovtAssistProgramSelectGroup(
        selectFieldLabel = selectFieldLabel!!,
        selectPlaceholder = selectPlaceholder,
        emptySelectFieldError = emptySelectFieldError
      )
    }

    /**
     * Writes three keys in list order, nulls included.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.GovtAssistProgramSelectGroup) {
      writer.name("selectFieldLabel")
      StringAdapter.toJson(writer, customScalarAdapters, value.selectFieldLabel)
      writer.name("selectPlaceholder")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.selectPlaceholder)
      writer.name("emptySelectFieldError")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.emptySelectFieldError)
    }
  }

  /**
   * Handles the help screen group, which nests a HelpScreenLogo object and a
   * HelpScreenPrimaryCtaV2 object alongside a required heading title and an optional description.
   */
  object HelpScreenGroup : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.HelpScreenGroup> {
    /**
     * Positions: 0 is the logo, 1 the heading title, 2 the description and 3
     * HelpScreenPrimaryCtaV2, so the two object keys sit at 0 and 3.
     */
    val RESPONSE_NAMES: List<String> = listOf("helpScreenLogo", "helpScreenHeadingTitle",
        "helpScreenDescription", "helpScreenPrimaryCtaV2")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.HelpScreenGroup {
      // Locals for nested objects use full model paths, since HelpScreenLogo and
      // HelpScreenPrimaryCtaV2 written bare here resolve to the adapter objects.
      var helpScreenLogo: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.HelpScreenLogo? = null
      var helpScreenHeadingTitle: String? = null
      var helpScreenDescription: String? = null
      var helpScreenPrimaryCtaV2: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.HelpScreenPrimaryCtaV2? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The logo is optional: nullable() returns null for a JSON null, and otherwise obj()
          // frames the call into HelpScreenLogo.fromJson.
          0 -> helpScreenLogo = HelpScreenLogo.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // The heading title is the only plain required value in this group.
          1 -> helpScreenHeadingTitle = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> helpScreenDescription = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // This nested object is optional at this level even though every field inside it is
          // required.
          3 -> helpScreenPrimaryCtaV2 = HelpScreenPrimaryCtaV2.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // Only helpScreenHeadingTitle is forced; for example a group with a title and a null logo
      // gives a HelpScreenGroup whose logo, description and HelpScreenPrimaryCtaV2 are all null.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.HelpScreenGroup(
        helpScreenLogo = helpScreenLogo,
        helpScreenHeadingTitle = helpScreenHeadingTitle!!,
        helpScreenDescription = helpScreenDescription,
        helpScreenPrimaryCtaV2 = helpScreenPrimaryCtaV2
      )
    }

    /**
     * Mirrors fromJson: both nested objects go through obj().nullable(), so each is written as
     * JSON null or as a braced object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.HelpScreenGroup) {
      writer.name("helpScreenLogo")
      HelpScreenLogo.obj().nullable().toJson(writer, customScalarAdapters, value.helpScreenLogo)
      writer.name("helpScreenHeadingTitle")
      StringAdapter.toJson(writer, customScalarAdapters, value.helpScreenHeadingTitle)
      writer.name("helpScreenDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.helpScreenDescription)
      writer.name("helpScreenPrimaryCtaV2")
      HelpScreenPrimaryCtaV2.obj().nullable().toJson(writer, customScalarAdapters,
          value.helpScreenPrimaryCtaV2)
    }
  }

  /**
   * Handles the help screen logo with the four required string keys used by BackgroundImage and
   * ToolbarLogo.
   */
  object HelpScreenLogo : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.HelpScreenLogo> {
    val RESPONSE_NAMES: List<String> = listOf("alt", "src", "height", "width")

    /**
     * Called from HelpScreenGroup only when the logo value is not JSON null, since nullable()
     * there handles the null case first.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.HelpScreenLogo {
      var alt: String? = null
      var src: String? = null
      var height: String? = null
      var width: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> alt = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> src = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> height = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> width = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // If any of alt, src, height or width is missing, the !! throws, and since
      // HelpScreenGroup.fromJson does not catch it, the whole group read fails too.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.HelpScreenLogo(
        alt = alt!!,
        src = src!!,
        height = height!!,
        width = width!!
      )
    }

    /**
     * Writes the four strings without braces; the obj() wrapper in HelpScreenGroup adds them.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.HelpScreenLogo) {
      writer.name("alt")
      StringAdapter.toJson(writer, customScalarAdapters, value.alt)
      writer.name("src")
      StringAdapter.toJson(writer, customScalarAdapters, value.src)
      writer.name("height")
      StringAdapter.toJson(writer, customScalarAdapters, value.height)
      writer.name("width")
      StringAdapter.toJson(writer, customScalarAdapters, value.width)
    }
  }

  /**
   * Handles the object nested in HelpScreenGroup: a required ClickThrough1 target plus a required
   * title and linkText.
   */
  object HelpScreenPrimaryCtaV2 : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.HelpScreenPrimaryCtaV2> {
    /**
     * The same key list as LinkAction, LinkAction1 and LinkAction2, but here the target at
     * position 0 is decoded as ClickThrough1.
     */
    val RESPONSE_NAMES: List<String> = listOf("clickThrough", "title", "linkText")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.HelpScreenPrimaryCtaV2 {
      var clickThrough: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.ClickThrough1? = null
      var title: String? = null
      var linkText: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike the optional nested objects in this adapter set, there is no nullable() step
          // here, so the target must be an object.
          0 -> clickThrough = ClickThrough1.obj().fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> linkText = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // All three fields are forced; a value lacking clickThrough fails on the first !!, before
      // title and linkText are checked.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.HelpScreenPrimaryCtaV2(
        clickThrough = clickThrough!!,
        title = title!!,
        linkText = linkText!!
      )
    }

    /**
     * Writes the nested target in braces through ClickThrough1.obj(), then the two strings.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.HelpScreenPrimaryCtaV2) {
      writer.name("clickThrough")
      ClickThrough1.obj().toJson(writer, customScalarAdapters, value.clickThrough)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("linkText")
      StringAdapter.toJson(writer, customScalarAdapters, value.linkText)
    }
  }

  /**
   * Root adapter for the whole fragment; its fromJson reads keys only, so the caller must already
   * be inside the fragment's object and close it afterwards.
   */
  object IapAssuranceAssistFormConfigsFragment : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment> {
    /**
     * Twenty-one keys at positions 0 to 20; the when branches in fromJson use these positions, for
     * example 13 for cityInputGroup and 19 for legalLinkGroupV2.
     */
    val RESPONSE_NAMES: List<String> = listOf("toolbarLogo", "backgroundImage",
        "formHeadingTitle", "formSubHeadingTitleGroupV2", "helpScreenGroup", "formInfoText",
        "programSelectGroup", "govtAssistProgramSelectGroup", "ebtCardInputGroup",
        "firstNameInputGroup", "lastNameInputGroup", "dobInputGroup", "streetAddressInputGroup",
        "cityInputGroup", "stateSelectGroup", "zipCodeInputGroup", "currentLocationCtaGroup",
        "emailInputGroup", "legalTitle", "legalLinkGroupV2", "primaryCtaGroup")

    /**
     * Decodes each key with its own adapter, collecting results in locals until selectName yields
     * a position with no branch.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment {
      // All 21 locals start null; after the loop a null means either an absent key or a JSON null,
      // and the constructor cannot tell the two apart.
      var toolbarLogo: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.ToolbarLogo? = null
      var backgroundImage: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.BackgroundImage? = null
      var formHeadingTitle: String? = null
      var formSubHeadingTitleGroupV2: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.FormSubHeadingTitleGroupV2? = null
      var helpScreenGroup: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.HelpScreenGroup? = null
      var formInfoText: String? = null
      var programSelectGroup: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.ProgramSelectGroup? = null
      var govtAssistProgramSelectGroup: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.GovtAssistProgramSelectGroup? = null
      var ebtCardInputGroup: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.EbtCardInputGroup? = null
      var firstNameInputGroup: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.FirstNameInputGroup? = null
      var lastNameInputGroup: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.LastNameInputGroup? = null
      var dobInputGroup: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.DobInputGroup? = null
      var streetAddressInputGroup: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.StreetAddressInputGroup? = null
      var cityInputGroup: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.CityInputGroup? = null
      var stateSelectGroup: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.StateSelectGroup? = null
      var zipCodeInputGroup: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.ZipCodeInputGroup? = null
      var currentLocationCtaGroup: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.CurrentLocationCtaGroup? = null
      var emailInputGroup: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.EmailInputGroup? = null
      var legalTitle: String? = null
      var legalLinkGroupV2: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.LegalLinkGroupV2? = null
      var primaryCtaGroup: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.PrimaryCtaGroup? = null
      // Each pass reads one key; nested objects recurse into the adapters above and return to this
      // loop once their object has been closed.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // toolbarLogo is optional: nullable() turns a JSON null into null, and any other value
          // is decoded by ToolbarLogo through obj().
          0 -> toolbarLogo = ToolbarLogo.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> backgroundImage = BackgroundImage.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // formHeadingTitle is the only key at this level read with StringAdapter.
          2 -> formHeadingTitle = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> formSubHeadingTitleGroupV2 =
              FormSubHeadingTitleGroupV2.obj().nullable().fromJson(reader,
              customScalarAdapters)
          4 -> helpScreenGroup = HelpScreenGroup.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // formInfoText and legalTitle, at positions 5 and 18, are the two optional plain strings
          // at this level.
          5 -> formInfoText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> programSelectGroup = ProgramSelectGroup.obj().nullable().fromJson(reader,
              customScalarAdapters)
          7 -> govtAssistProgramSelectGroup =
              GovtAssistProgramSelectGroup.obj().nullable().fromJson(reader,
              customScalarAdapters)
          8 -> ebtCardInputGroup = EbtCardInputGroup.obj().nullable().fromJson(reader,
              customScalarAdapters)
          9 -> firstNameInputGroup = FirstNameInputGroup.obj().nullable().fromJson(reader,
              customScalarAdapters)
          10 -> lastNameInputGroup = LastNameInputGroup.obj().nullable().fromJson(reader,
              customScalarAdapters)
          11 -> dobInputGroup = DobInputGroup.obj().nullable().fromJson(reader,
              customScalarAdapters)
          12 -> streetAddressInputGroup =
              StreetAddressInputGroup.obj().nullable().fromJson(reader, customScalarAdapters)
          13 -> cityInputGroup = CityInputGroup.obj().nullable().fromJson(reader,
              customScalarAdapters)
          14 -> stateSelectGroup = StateSelectGroup.obj().nullable().fromJson(reader,
              customScalarAdapters)
          15 -> zipCodeInputGroup = ZipCodeInputGroup.obj().nullable().fromJson(reader,
              customScalarAdapters)
          16 -> currentLocationCtaGroup =
              CurrentLocationCtaGroup.obj().nullable().fromJson(reader, customScalarAdapters)
          17 -> emailInputGroup = EmailInputGroup.obj().nullable().fromJson(reader,
              customScalarAdapters)
          18 -> legalTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The longest path starts here: legalLinkGroupV2 goes to LegalLinkGroupV2, its
          // linkGroup1 to LinkGroup1, that group's linkAction to LinkAction1, its clickThrough to
          // ClickThrough2, and finally type to the TempoCommonLinkType adapter.
          19 -> legalLinkGroupV2 = LegalLinkGroupV2.obj().nullable().fromJson(reader,
              customScalarAdapters)
          20 -> primaryCtaGroup = PrimaryCtaGroup.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // Only formHeadingTitle!! can throw here; an object containing just formHeadingTitle yields
      // a fragment whose other twenty fields are all null.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment(
        toolbarLogo = toolbarLogo,
        backgroundImage = backgroundImage,
        formHeadingTitle = formHeadingTitle!!,
        formSubHeadingTitleGroupV2 = formSubHeadingTitleGroupV2,
        helpScreenGroup = helpScreenGroup,
        formInfoText = formInfoText,
        programSelectGroup = programSelectGroup,
        govtAssistProgramSelectGroup = govtAssistProgramSelectGroup,
        ebtCardInputGroup = ebtCardInputGroup,
        firstNameInputGroup = firstNameInputGroup,
        lastNameInputGroup = lastNameInputGroup,
        dobInputGroup = dobInputGroup,
        streetAddressInputGroup = streetAddressInputGroup,
        cityInputGroup = cityInputGroup,
        stateSelectGroup = stateSelectGroup,
        zipCodeInputGroup = zipCodeInputGroup,
        currentLocationCtaGroup = currentLocationCtaGroup,
        emailInputGroup = emailInputGroup,
        legalTitle = legalTitle,
        legalLinkGroupV2 = legalLinkGroupV2,
        primaryCtaGroup = primaryCtaGroup
      )
    }

    /**
     * Writes all 21 keys in RESPONSE_NAMES order with no enclosing braces; the caller frames the
     * object, as it does for fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment) {
      // Each nested group is written as JSON null or, through obj(), as a braced object, so a
      // fragment read from an object with only formHeadingTitle is written back with twenty extra
      // null keys.
      writer.name("toolbarLogo")
      ToolbarLogo.obj().nullable().toJson(writer, customScalarAdapters, value.toolbarLogo)
      writer.name("backgroundImage")
      BackgroundImage.obj().nullable().toJson(writer, customScalarAdapters,
          value.backgroundImage)
      writer.name("formHeadingTitle")
      StringAdapter.toJson(writer, customScalarAdapters, value.formHeadingTitle)
      writer.name("formSubHeadingTitleGroupV2")
      FormSubHeadingTitleGroupV2.obj().nullable().toJson(writer, customScalarAdapters,
          value.formSubHeadingTitleGroupV2)
      writer.name("helpScreenGroup")
      HelpScreenGroup.obj().nullable().toJson(writer, customScalarAdapters,
          value.helpScreenGroup)
      writer.name("formInfoText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.formInfoText)
      writer.name("programSelectGroup")
      ProgramSelectGroup.obj().nullable().toJson(writer, customScalarAdapters,
          value.programSelectGroup)
      writer.name("govtAssistProgramSelectGroup")
      GovtAssistProgramSelectGroup.obj().nullable().toJson(writer, customScalarAdapters,
          value.govtAssistProgramSelectGroup)
      writer.name("ebtCardInputGroup")
      EbtCardInputGroup.obj().nullable().toJson(writer, customScalarAdapters,
          value.ebtCardInputGroup)
      writer.name("firstNameInputGroup")
      FirstNameInputGroup.obj().nullable().toJson(writer, customScalarAdapters,
          value.firstNameInputGroup)
      writer.name("lastNameInputGroup")
      LastNameInputGroup.obj().nullable().toJson(writer, customScalarAdapters,
          value.lastNameInputGroup)
      writer.name("dobInputGroup")
      DobInputGroup.obj().nullable().toJson(writer, customScalarAdapters,
          value.dobInputGroup)
      writer.name("streetAddressInputGroup")
      StreetAddressInputGroup.obj().nullable().toJson(writer, customScalarAdapters,
          value.streetAddressInputGroup)
      writer.name("cityInputGroup")
      CityInputGroup.obj().nullable().toJson(writer, customScalarAdapters,
          value.cityInputGroup)
      writer.name("stateSelectGroup")
      StateSelectGroup.obj().nullable().toJson(writer, customScalarAdapters,
          value.stateSelectGroup)
      writer.name("zipCodeInputGroup")
      ZipCodeInputGroup.obj().nullable().toJson(writer, customScalarAdapters,
          value.zipCodeInputGroup)
      writer.name("currentLocationCtaGroup")
      CurrentLocationCtaGroup.obj().nullable().toJson(writer, customScalarAdapters,
          value.currentLocationCtaGroup)
      writer.name("emailInputGroup")
      EmailInputGroup.obj().nullable().toJson(writer, customScalarAdapters,
          value.emailInputGroup)
      writer.name("legalTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.legalTitle)
      writer.name("legalLinkGroupV2")
      LegalLinkGroupV2.obj().nullable().toJson(writer, customScalarAdapters,
          value.legalLinkGroupV2)
      writer.name("primaryCtaGroup")
      PrimaryCtaGroup.obj().nullable().toJson(writer, customScalarAdapters,
          value.primaryCtaGroup)
    }
  }

  /**
   * Handles LastNameInputGroup with the five keys and null rules of FirstNameInputGroup.
   */
  object LastNameInputGroup : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.LastNameInputGroup> {
    val RESPONSE_NAMES: List<String> = listOf("inputFieldLabel", "inputPlaceholder",
        "emptyInputFieldError", "invalidInputError", "maxLengthInputError")

    /**
     * Same loop as FirstNameInputGroup.fromJson, but building the LastNameInputGroup model.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.LastNameInputGroup {
      var inputFieldLabel: String? = null
      var inputPlaceholder: String? = null
      var emptyInputFieldError: String? = null
      var invalidInputError: String? = null
      var maxLengthInputError: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> inputFieldLabel = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> inputPlaceholder = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> emptyInputFieldError = NullableStringAdapter.fromJson(reader,
                customScalarAdapters)
          3 -> invalidInputError = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> maxLengthInputError = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // Only the label is checked; the four messages, maxLengthInputError among them, pass through
      // as read.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.LastNameInputGroup(
        inputFieldLabel = inputFieldLabel!!,
        inputPlaceholder = inputPlaceholder,
        emptyInputFieldError = emptyInputFieldError,
        invalidInputError = invalidInputError,
        maxLengthInputError = maxLengthInputError
      )
    }

    /**
     * Writes five pairs in list order, with nulls as JSON nulls.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.LastNameInputGroup) {
      writer.name("inputFieldLabel")
      StringAdapter.toJson(writer, customScalarAdapters, value.inputFieldLabel)
      writer.name("inputPlaceholder")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.inputPlaceholder)
      writer.name("emptyInputFieldError")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.emptyInputFieldError)
      writer.name("invalidInputError")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.invalidInputError)
      writer.name("maxLengthInputError")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.maxLengthInputError)
    }
  }

  /**
   * Handles the legal link group, which holds two nested link groups, both required.
   */
  object LegalLinkGroupV2 : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.LegalLinkGroupV2> {
    /**
     * Position 0 is linkGroup1 and position 1 linkGroup2, read by the LinkGroup1 and LinkGroup2
     * adapters below.
     */
    val RESPONSE_NAMES: List<String> = listOf("linkGroup1", "linkGroup2")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.LegalLinkGroupV2 {
      var linkGroup1: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.LinkGroup1? = null
      var linkGroup2: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.LinkGroup2? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Neither group has a nullable() step, so each must be a JSON object for this chain; if
          // a key is missing, its local stays null and the !! below throws.
          0 -> linkGroup1 = LinkGroup1.obj().fromJson(reader, customScalarAdapters)
          1 -> linkGroup2 = LinkGroup2.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Both groups are forced; a legal link group carrying only linkGroup1 fails on linkGroup2!!.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.LegalLinkGroupV2(
        linkGroup1 = linkGroup1!!,
        linkGroup2 = linkGroup2!!
      )
    }

    /**
     * Each group is written through obj(), giving a braced object under both keys every time.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.LegalLinkGroupV2) {
      writer.name("linkGroup1")
      LinkGroup1.obj().toJson(writer, customScalarAdapters, value.linkGroup1)
      writer.name("linkGroup2")
      LinkGroup2.obj().toJson(writer, customScalarAdapters, value.linkGroup2)
    }
  }

  /**
   * Handles the link action inside FormSubHeadingTitleGroupV2: a required ClickThrough target,
   * title and linkText.
   */
  object LinkAction : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.LinkAction> {
    val RESPONSE_NAMES: List<String> = listOf("clickThrough", "title", "linkText")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.LinkAction {
      var clickThrough: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.ClickThrough? = null
      var title: String? = null
      var linkText: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The target is read through ClickThrough.obj(), the first of the four ClickThrough
          // adapters, without nullable(), so it is mandatory.
          0 -> clickThrough = ClickThrough.obj().fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> linkText = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // All three are forced, so a LinkAction is only ever returned complete.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.LinkAction(
        clickThrough = clickThrough!!,
        title = title!!,
        linkText = linkText!!
      )
    }

    /**
     * Writes the braced target first, then title and linkText.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.LinkAction) {
      writer.name("clickThrough")
      ClickThrough.obj().toJson(writer, customScalarAdapters, value.clickThrough)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("linkText")
      StringAdapter.toJson(writer, customScalarAdapters, value.linkText)
    }
  }

  /**
   * Handles the link action inside LinkGroup1; same keys and rules as LinkAction, but its target
   * is decoded as ClickThrough2.
   */
  object LinkAction1 : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.LinkAction1> {
    val RESPONSE_NAMES: List<String> = listOf("clickThrough", "title", "linkText")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.LinkAction1 {
      var clickThrough: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.ClickThrough2? = null
      var title: String? = null
      var linkText: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // ClickThrough2.obj() reads the braced target; the local is typed ClickThrough2, so
          // putting another ClickThrough adapter here would not compile.
          0 -> clickThrough = ClickThrough2.obj().fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> linkText = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // clickThrough, title and linkText are all required here.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.LinkAction1(
        clickThrough = clickThrough!!,
        title = title!!,
        linkText = linkText!!
      )
    }

    /**
     * Output uses ClickThrough2.obj(), matching the adapter used on input.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.LinkAction1) {
      writer.name("clickThrough")
      ClickThrough2.obj().toJson(writer, customScalarAdapters, value.clickThrough)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("linkText")
      StringAdapter.toJson(writer, customScalarAdapters, value.linkText)
    }
  }

  /**
   * Handles the link action inside LinkGroup2, decoding its target as ClickThrough3 but otherwise
   * matching LinkAction.
   */
  object LinkAction2 : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.LinkAction2> {
    val RESPONSE_NAMES: List<String> = listOf("clickThrough", "title", "linkText")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.LinkAction2 {
      var clickThrough: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.ClickThrough3? = null
      var title: String? = null
      var linkText: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Reads the required target through ClickThrough3.obj().
          0 -> clickThrough = ClickThrough3.obj().fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> linkText = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A link action missing title throws on title!!, after clickThrough has already been
      // checked.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.LinkAction2(
        clickThrough = clickThrough!!,
        title = title!!,
        linkText = linkText!!
      )
    }

    /**
     * Writes the target through ClickThrough3.obj() and the two strings after it.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.LinkAction2) {
      writer.name("clickThrough")
      ClickThrough3.obj().toJson(writer, customScalarAdapters, value.clickThrough)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("linkText")
      StringAdapter.toJson(writer, customScalarAdapters, value.linkText)
    }
  }

  /**
   * Handles the first legal link group: a required linkText and an optional LinkAction1.
   */
  object LinkGroup1 : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.LinkGroup1> {
    val RESPONSE_NAMES: List<String> = listOf("linkText", "linkAction")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.LinkGroup1 {
      var linkText: String? = null
      var linkAction: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.LinkAction1? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> linkText = StringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() lets the action be JSON null; otherwise LinkAction1 reads it inside braces
          // added by obj().
          1 -> linkAction = LinkAction1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // linkText is forced here, unlike in LinkGroup2, where it is optional.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.LinkGroup1(
        linkText = linkText!!,
        linkAction = linkAction
      )
    }

    /**
     * A null linkAction is written as JSON null under its key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.LinkGroup1) {
      writer.name("linkText")
      StringAdapter.toJson(writer, customScalarAdapters, value.linkText)
      writer.name("linkAction")
      LinkAction1.obj().nullable().toJson(writer, customScalarAdapters, value.linkAction)
    }
  }

  /**
   * Handles the second legal link group: same keys as LinkGroup1, but both linkText and the
   * LinkAction2 action are optional.
   */
  object LinkGroup2 : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.LinkGroup2> {
    val RESPONSE_NAMES: List<String> = listOf("linkText", "linkAction")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.LinkGroup2 {
      var linkText: String? = null
      var linkAction: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.LinkAction2? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // This is the only linkText key in these adapters read with NullableStringAdapter.
          0 -> linkText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> linkAction = LinkAction2.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Nothing is forced, so an empty object yields a LinkGroup2 with both fields null, and this
      // method has no !! of its own to throw.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.LinkGroup2(
        linkText = linkText,
        linkAction = linkAction
      )
    }

    /**
     * Both keys are always written; for a group read from an empty object the output has linkText
     * and linkAction both null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.LinkGroup2) {
      writer.name("linkText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.linkText)
      writer.name("linkAction")
      LinkAction2.obj().nullable().toJson(writer, customScalarAdapters, value.linkAction)
    }
  }

  /**
   * Handles the group holding the single required primaryCta string.
   */
  object PrimaryCtaGroup : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.PrimaryCtaGroup> {
    val RESPONSE_NAMES: List<String> = listOf("primaryCta")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.PrimaryCtaGroup {
      var primaryCta: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> primaryCta = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // An object without primaryCta fails on the !! rather than returning an empty group.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.PrimaryCtaGroup(
        primaryCta = primaryCta!!
      )
    }

    /**
     * Writes one pair, primaryCta, with no braces.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.PrimaryCtaGroup) {
      writer.name("primaryCta")
      StringAdapter.toJson(writer, customScalarAdapters, value.primaryCta)
    }
  }

  /**
   * Handles ProgramSelectGroup with the three select-field keys of GovtAssistProgramSelectGroup.
   */
  object ProgramSelectGroup : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.ProgramSelectGroup> {
    val RESPONSE_NAMES: List<String> = listOf("selectFieldLabel", "selectPlaceholder",
        "emptySelectFieldError")

    /**
     * Reads the label at 0, the placeholder at 1 and the empty-selection error at 2, stopping on
     * any other position.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.ProgramSelectGroup {
      var selectFieldLabel: String? = null
      var selectPlaceholder: String? = null
      var emptySelectFieldError: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> selectFieldLabel = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> selectPlaceholder = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> emptySelectFieldError = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // selectFieldLabel is the only forced field.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.ProgramSelectGroup(
        selectFieldLabel = selectFieldLabel!!,
        selectPlaceholder = selectPlaceholder,
        emptySelectFieldError = emptySelectFieldError
      )
    }

    /**
     * Writes the three keys in list order; a null placeholder or error is written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.ProgramSelectGroup) {
      writer.name("selectFieldLabel")
      StringAdapter.toJson(writer, customScalarAdapters, value.selectFieldLabel)
      writer.name("selectPlaceholder")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.selectPlaceholder)
      writer.name("emptySelectFieldError")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.emptySelectFieldError)
    }
  }

  /**
   * Handles StateSelectGroup, again with the three select-field keys and the same null rules.
   */
  object StateSelectGroup : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.StateSelectGroup> {
    val RESPONSE_NAMES: List<String> = listOf("selectFieldLabel", "selectPlaceholder",
        "emptySelectFieldError")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.StateSelectGroup {
      var selectFieldLabel: String? = null
      var selectPlaceholder: String? = null
      var emptySelectFieldError: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> selectFieldLabel = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> selectPlaceholder = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> emptySelectFieldError = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // For example an object with only selectFieldLabel gives a StateSelectGroup with
      // selectPlaceholder and emptySelectFieldError null.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.StateSelectGroup(
        selectFieldLabel = selectFieldLabel!!,
        selectPlaceholder = selectPlaceholder,
        emptySelectFieldError = emptySelectFieldError
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.StateSelectGroup) {
      writer.name("selectFieldLabel")
      StringAdapter.toJson(writer, customScalarAdapters, value.selectFieldLabel)
      writer.name("selectPlaceholder")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.selectPlaceholder)
      writer.name("emptySelectFieldError")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.emptySelectFieldError)
    }
  }

  /**
   * Handles StreetAddressInputGroup with four keys: the label, placeholder and empty-field error
   * of the other input groups, plus inputFieldBottomTip; it has no invalidInputError.
   */
  object StreetAddressInputGroup : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.StreetAddressInputGroup> {
    /**
     * Position 3 is inputFieldBottomTip here, whereas in EbtCardInputGroup, EmailInputGroup and
     * ZipCodeInputGroup position 3 is invalidInputError.
     */
    val RESPONSE_NAMES: List<String> = listOf("inputFieldLabel", "inputPlaceholder",
        "emptyInputFieldError", "inputFieldBottomTip")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.StreetAddressInputGroup {
      var inputFieldLabel: String? = null
      var inputPlaceholder: String? = null
      var emptyInputFieldError: String? = null
      var inputFieldBottomTip: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> inputFieldLabel = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> inputPlaceholder = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> emptyInputFieldError = NullableStringAdapter.fromJson(reader,
                customScalarAdapters)
          // Branch 3 fills inputFieldBottomTip, optional like the other messages.
          3 -> inputFieldBottomTip = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // Only the label is forced.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.StreetAddressInputGroup(
        inputFieldLabel = inputFieldLabel!!,
        inputPlaceholder = inputPlaceholder,
        emptyInputFieldError = emptyInputFieldError,
        inputFieldBottomTip = inputFieldBottomTip
      )
    }

    /**
     * Writes four keys, ending with inputFieldBottomTip.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.StreetAddressInputGroup) {
      writer.name("inputFieldLabel")
      StringAdapter.toJson(writer, customScalarAdapters, value.inputFieldLabel)
      writer.name("inputPlaceholder")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.inputPlaceholder)
      writer.name("emptyInputFieldError")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.emptyInputFieldError)
      writer.name("inputFieldBottomTip")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.inputFieldBottomTip)
    }
  }

  /**
   * Handles the toolbar logo with the four required string keys shared with BackgroundImage and
   * HelpScreenLogo.
   */
  object ToolbarLogo : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.ToolbarLogo> {
    val RESPONSE_NAMES: List<String> = listOf("alt", "src", "height", "width")

    /**
     * Reached from the root adapter only when toolbarLogo is not JSON null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.ToolbarLogo {
      var alt: String? = null
      var src: String? = null
      var height: String? = null
      var width: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> alt = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> src = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> height = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> width = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing one of the four strings makes the !! throw, which also ends the whole fragment
      // read, since the root adapter does not catch it.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.ToolbarLogo(
        alt = alt!!,
        src = src!!,
        height = height!!,
        width = width!!
      )
    }

    /**
     * Writes alt, src, height and width as strings, inside braces supplied by obj() at the root.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.ToolbarLogo) {
      writer.name("alt")
      StringAdapter.toJson(writer, customScalarAdapters, value.alt)
      writer.name("src")
      StringAdapter.toJson(writer, customScalarAdapters, value.src)
      writer.name("height")
      StringAdapter.toJson(writer, customScalarAdapters, value.height)
      writer.name("width")
      StringAdapter.toJson(writer, customScalarAdapters, value.width)
    }
  }

  /**
   * Handles ZipCodeInputGroup with the four keys of EbtCardInputGroup: the label is required, the
   * placeholder and both error messages optional.
   */
  object ZipCodeInputGroup : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.ZipCodeInputGroup> {
    val RESPONSE_NAMES: List<String> = listOf("inputFieldLabel", "inputPlaceholder",
        "emptyInputFieldError", "invalidInputError")

    /**
     * Same position-based loop as the other four-key input groups.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.ZipCodeInputGroup {
      var inputFieldLabel: String? = null
      var inputPlaceholder: String? = null
      var emptyInputFieldError: String? = null
      var invalidInputError: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> inputFieldLabel = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> inputPlaceholder = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> emptyInputFieldError = NullableStringAdapter.fromJson(reader,
                customScalarAdapters)
          3 -> invalidInputError = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // An object with only inputFieldLabel and invalidInputError yields a null placeholder and a
      // null empty-field error.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.ZipCodeInputGroup(
        inputFieldLabel = inputFieldLabel!!,
        inputPlaceholder = inputPlaceholder,
        emptyInputFieldError = emptyInputFieldError,
        invalidInputError = invalidInputError
      )
    }

    /**
     * Writes all four keys in list order, keeping nulls as JSON nulls, inside braces from the
     * obj() call at the root.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment.ZipCodeInputGroup) {
      writer.name("inputFieldLabel")
      StringAdapter.toJson(writer, customScalarAdapters, value.inputFieldLabel)
      writer.name("inputPlaceholder")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.inputPlaceholder)
      writer.name("emptyInputFieldError")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.emptyInputFieldError)
      writer.name("invalidInputError")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.invalidInputError)
    }
  }
}
