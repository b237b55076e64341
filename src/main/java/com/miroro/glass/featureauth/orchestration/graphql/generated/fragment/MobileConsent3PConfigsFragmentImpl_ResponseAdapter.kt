/*
 * Converts the consent sign-in configuration fragment between JSON and its Kotlin model, in both
 * directions, through Apollo's Adapter interface. The root adapter,
 * MobileConsent3PConfigsFragment, reads each key and hands nested objects to sibling adapters
 * wrapped with obj(), which opens and closes the nested JSON object around the inner adapter;
 * nullable() is added only where the model accepts a JSON null. Data takes three nested branches:
 * the email label goes through LinkAction to ClickThrough, the checkbox through CheckBoxHyperLink
 * to ClickThrough1, and the legal terms through LinkAction1 to ClickThrough2. Every adapter is a
 * singleton holding only an immutable name list, so one instance serves all calls, and each toJson
 * writes keys in the same order as its RESPONSE_NAMES.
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
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoCommonBooleanString
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoCommonLinkType
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter.TempoCommonBooleanString_ResponseAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter.TempoCommonLinkType_ResponseAdapter

/**
 * Holds one adapter per object type in the fragment; none of them calls beginObject or endObject
 * on its own data, so each expects to run inside an object someone else opened, which the nested
 * calls here arrange with obj().
 */
object MobileConsent3PConfigsFragmentImpl_ResponseAdapter {

  /**
   * Reads and writes the click target under LinkAction, and so under EmailAddressLabel; only type
   * is required, while tag and rawValue may be missing or JSON null.
   */
  object ClickThrough : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileConsent3PConfigsFragment.ClickThrough> {
    /**
     * The position of each name in this list is the index selectName returns, so the when branches
     * below must stay in step with it; inserting a name in the middle would shift every later
     * branch.
     */
    val RESPONSE_NAMES: List<String> = listOf("tag", "type", "rawValue")

    /**
     * Each local starts as null and is filled when its key is matched, so the order of keys in the
     * input does not matter, and a key repeated in the input simply overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileConsent3PConfigsFragment.ClickThrough {
      var tag: String? = null
      var type: TempoCommonLinkType? = null
      var rawValue: String? = null
      // Each pass asks selectName for the index of the next known key; a result outside the listed
      // branches, such as the end of the object, falls to else and ends the loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> tag = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = TempoCommonLinkType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> rawValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // type!! throws a NullPointerException when the input never supplied type, so a missing
      // required field fails the whole parse instead of yielding a partial object; tag and
      // rawValue pass through as null.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileConsent3PConfigsFragment.ClickThrough(
        tag = tag,
        type = type!!,
        rawValue = rawValue)
    }

    /**
     * Writes only name/value pairs; the surrounding braces come from the obj() wrapper that
     * LinkAction puts around this adapter.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileConsent3PConfigsFragment.ClickThrough
    ) {
      // NullableStringAdapter writes JSON null for a null tag, so the tag key is always present in
      // the output even when it has no value.
      writer.name("tag")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tag)
      writer.name("type")
      // The type value goes through the same TempoCommonLinkType adapter used on the reading side,
      // so both directions agree on its JSON form.
      TempoCommonLinkType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("rawValue")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.rawValue)
    }
  }

  /**
   * Link shown with the email address label; title, linkText and clickThrough are all required,
   * and clickThrough is a whole nested object.
   */
  object LinkAction : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileConsent3PConfigsFragment.LinkAction> {
    val RESPONSE_NAMES: List<String> = listOf("title", "linkText", "clickThrough")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileConsent3PConfigsFragment.LinkAction {
      var title: String? = null
      var linkText: String? = null
      var clickThrough:
          com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileConsent3PConfigsFragment.ClickThrough?
          = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> linkText = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj() makes the wrapped ClickThrough adapter consume the braces of the clickThrough
          // value; ClickThrough.fromJson on its own expects the reader to be inside the object
          // already.
          2 -> clickThrough = ClickThrough.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! throws when its key never appeared; a JSON null for clickThrough is not accepted
      // either, since obj() here is not wrapped in nullable() and expects an object.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileConsent3PConfigsFragment.LinkAction(
        title = title!!,
        linkText = linkText!!,
        clickThrough = clickThrough!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileConsent3PConfigsFragment.LinkAction
    ) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("linkText")
      StringAdapter.toJson(writer, customScalarAdapters, value.linkText)
      writer.name("clickThrough")
      // Uses the same wrapper as the reading side, so clickThrough is written as a nested object
      // holding tag, type and rawValue in that order.
      ClickThrough.obj().toJson(writer, customScalarAdapters, value.clickThrough)
    }
  }

  /**
   * Image for the sign-in page; all four fields, including height and width, are required strings,
   * so sizes are modelled as text rather than numbers.
   */
  object SignInPageImage : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileConsent3PConfigsFragment.SignInPageImage> {
    val RESPONSE_NAMES: List<String> = listOf("alt", "src", "height", "width")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileConsent3PConfigsFragment.SignInPageImage {
      var alt: String? = null
      var src: String? = null
      var height: String? = null
      var width: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> alt = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> src = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> height = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> width = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field uses !!, so an image object missing any of alt, src, height or width throws
      // instead of being built.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileConsent3PConfigsFragment.SignInPageImage(
        alt = alt!!,
        src = src!!,
        height = height!!,
        width = width!!)
    }

    /**
     * Writes all four keys unconditionally, since none of them can be null in the model.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileConsent3PConfigsFragment.SignInPageImage
    ) {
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
   * Same shape as ClickThrough2 but a separate model type, read only under CheckBoxHyperLink; type
   * and value are required, rawValue may be missing or null.
   */
  object ClickThrough1 : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileConsent3PConfigsFragment.ClickThrough1> {
    val RESPONSE_NAMES: List<String> = listOf("type", "value", "rawValue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileConsent3PConfigsFragment.ClickThrough1 {
      var type: TempoCommonLinkType? = null
      var value: String? = null
      var rawValue: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type = TempoCommonLinkType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> rawValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rawValue is passed without !!, so input lacking it builds with rawValue = null, while
      // input lacking type or value throws.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileConsent3PConfigsFragment.ClickThrough1(
        type = type!!,
        value = value!!,
        rawValue = rawValue)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileConsent3PConfigsFragment.ClickThrough1
    ) {
      writer.name("type")
      TempoCommonLinkType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("value")
      // value.value reads the model's value field from the parameter that is also named value.
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("rawValue")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.rawValue)
    }
  }

  /**
   * Link inside LegalTermsText; it has the same keys as LinkAction, but its clickThrough is a
   * ClickThrough2, which carries a required value string and no tag.
   */
  object LinkAction1 : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileConsent3PConfigsFragment.LinkAction1> {
    val RESPONSE_NAMES: List<String> = listOf("title", "linkText", "clickThrough")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileConsent3PConfigsFragment.LinkAction1 {
      var title: String? = null
      var linkText: String? = null
      var clickThrough:
          com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileConsent3PConfigsFragment.ClickThrough2?
          = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> linkText = StringAdapter.fromJson(reader, customScalarAdapters)
          // ClickThrough2, not ClickThrough, is the adapter here because the local it fills is
          // typed ClickThrough2; the two shapes have different key sets.
          2 -> clickThrough = ClickThrough2.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // title, linkText and clickThrough are all required, so any one missing throws, even though
      // the LegalTermsText holding this link is itself allowed to omit it.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileConsent3PConfigsFragment.LinkAction1(
        title = title!!,
        linkText = linkText!!,
        clickThrough = clickThrough!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileConsent3PConfigsFragment.LinkAction1
    ) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("linkText")
      StringAdapter.toJson(writer, customScalarAdapters, value.linkText)
      writer.name("clickThrough")
      // Written as a nested object through the same wrapped ClickThrough2 adapter used for
      // reading.
      ClickThrough2.obj().toJson(writer, customScalarAdapters, value.clickThrough)
    }
  }

  /**
   * Distinct model type with the same keys as ClickThrough1, reached only from LinkAction1; type
   * and value required, rawValue optional.
   */
  object ClickThrough2 : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileConsent3PConfigsFragment.ClickThrough2> {
    val RESPONSE_NAMES: List<String> = listOf("type", "value", "rawValue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileConsent3PConfigsFragment.ClickThrough2 {
      var type: TempoCommonLinkType? = null
      var value: String? = null
      var rawValue: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type = TempoCommonLinkType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> rawValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only rawValue may stay null; a missing type or value throws here.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileConsent3PConfigsFragment.ClickThrough2(
        type = type!!,
        value = value!!,
        rawValue = rawValue)
    }

    /**
     * rawValue is written as JSON null when absent, keeping all three keys in the output.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileConsent3PConfigsFragment.ClickThrough2
    ) {
      writer.name("type")
      TempoCommonLinkType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("rawValue")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.rawValue)
    }
  }

  /**
   * Hyperlink attached to the consent checkbox; title, linkText and clickThrough are required, and
   * clickThrough is read with ClickThrough1.
   */
  object CheckBoxHyperLink : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileConsent3PConfigsFragment.CheckBoxHyperLink> {
    val RESPONSE_NAMES: List<String> = listOf("title", "linkText", "clickThrough")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileConsent3PConfigsFragment.CheckBoxHyperLink {
      var title: String? = null
      var linkText: String? = null
      var clickThrough:
          com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileConsent3PConfigsFragment.ClickThrough1?
          = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> linkText = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> clickThrough = ClickThrough1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Any of the three keys missing throws, which makes the whole ConsentCheckboxV2 and, in
      // turn, the whole fragment fail to parse.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileConsent3PConfigsFragment.CheckBoxHyperLink(
        title = title!!,
        linkText = linkText!!,
        clickThrough = clickThrough!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileConsent3PConfigsFragment.CheckBoxHyperLink
    ) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("linkText")
      StringAdapter.toJson(writer, customScalarAdapters, value.linkText)
      writer.name("clickThrough")
      ClickThrough1.obj().toJson(writer, customScalarAdapters, value.clickThrough)
    }
  }

  /**
   * Consent checkbox settings; the label and isCheckboxEnabled are required, while the hyperlink
   * may be missing or JSON null.
   */
  object ConsentCheckboxV2 : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileConsent3PConfigsFragment.ConsentCheckboxV2> {
    val RESPONSE_NAMES: List<String> = listOf("checkBoxFieldLabel", "isCheckboxEnabled",
        "checkBoxHyperLink")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileConsent3PConfigsFragment.ConsentCheckboxV2 {
      var checkBoxFieldLabel: String? = null
      // isCheckboxEnabled is decoded by the TempoCommonBooleanString adapter rather than a Boolean
      // adapter, so the model keeps that type as it is.
      var isCheckboxEnabled: TempoCommonBooleanString? = null
      var checkBoxHyperLink:
          com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileConsent3PConfigsFragment.CheckBoxHyperLink?
          = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> checkBoxFieldLabel = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> isCheckboxEnabled = TempoCommonBooleanString_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          // nullable() sits outside obj(), so a JSON null is read as null without trying to open
          // an object; a value that is present must still be a full object with all three required
          // keys.
          2 -> checkBoxHyperLink = CheckBoxHyperLink.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // checkBoxHyperLink ends up null both when the key is missing and when it is JSON null; the
      // model cannot tell these two cases apart.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileConsent3PConfigsFragment.ConsentCheckboxV2(
        checkBoxFieldLabel = checkBoxFieldLabel!!,
        isCheckboxEnabled = isCheckboxEnabled!!,
        checkBoxHyperLink = checkBoxHyperLink)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileConsent3PConfigsFragment.ConsentCheckboxV2
    ) {
      writer.name("checkBoxFieldLabel")
      StringAdapter.toJson(writer, customScalarAdapters, value.checkBoxFieldLabel)
      writer.name("isCheckboxEnabled")
      TempoCommonBooleanString_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.isCheckboxEnabled)
      writer.name("checkBoxHyperLink")
      // The nullable wrapper writes JSON null for a missing hyperlink, so the key still appears in
      // the output.
      CheckBoxHyperLink.obj().nullable().toJson(writer, customScalarAdapters,
          value.checkBoxHyperLink)
    }
  }

  /**
   * Call-to-action colours; both fields are optional strings, so an empty object yields a group
   * with two nulls, although the parent requires the group itself.
   */
  object PrimaryCtaGroup : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileConsent3PConfigsFragment.PrimaryCtaGroup> {
    val RESPONSE_NAMES: List<String> = listOf("primaryCtaTextColor",
        "primaryCtaBackgroundColor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileConsent3PConfigsFragment.PrimaryCtaGroup {
      var primaryCtaTextColor: String? = null
      var primaryCtaBackgroundColor: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> primaryCtaTextColor = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> primaryCtaBackgroundColor = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // No !! here, so this adapter never throws for missing keys; absent colours stay null.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileConsent3PConfigsFragment.PrimaryCtaGroup(
        primaryCtaTextColor = primaryCtaTextColor,
        primaryCtaBackgroundColor = primaryCtaBackgroundColor)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileConsent3PConfigsFragment.PrimaryCtaGroup
    ) {
      // Both keys are always written, with JSON null for any colour that is absent.
      writer.name("primaryCtaTextColor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.primaryCtaTextColor)
      writer.name("primaryCtaBackgroundColor")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.primaryCtaBackgroundColor)
    }
  }

  /**
   * Email address label text with its link; both keys are required, and this is the only path that
   * leads to LinkAction and ClickThrough.
   */
  object EmailAddressLabel : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileConsent3PConfigsFragment.EmailAddressLabel> {
    val RESPONSE_NAMES: List<String> = listOf("linkText", "linkAction")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileConsent3PConfigsFragment.EmailAddressLabel {
      var linkText: String? = null
      var linkAction:
          com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileConsent3PConfigsFragment.LinkAction?
          = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> linkText = StringAdapter.fromJson(reader, customScalarAdapters)
          // Wrapped with obj() but not nullable(), so a JSON null for linkAction fails instead of
          // yielding null.
          1 -> linkAction = LinkAction.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing linkText or linkAction throws through !!.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileConsent3PConfigsFragment.EmailAddressLabel(
        linkText = linkText!!,
        linkAction = linkAction!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileConsent3PConfigsFragment.EmailAddressLabel
    ) {
      writer.name("linkText")
      StringAdapter.toJson(writer, customScalarAdapters, value.linkText)
      writer.name("linkAction")
      LinkAction.obj().toJson(writer, customScalarAdapters, value.linkAction)
    }
  }

  /**
   * Legal terms block whose only field, linkAction, is optional; with no key or a JSON null it
   * yields LegalTermsText(linkAction = null).
   */
  object LegalTermsText : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileConsent3PConfigsFragment.LegalTermsText> {
    val RESPONSE_NAMES: List<String> = listOf("linkAction")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileConsent3PConfigsFragment.LegalTermsText {
      var linkAction:
          com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileConsent3PConfigsFragment.LinkAction1?
          = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() outside obj() lets a JSON null through as null; a present value must be an
          // object that LinkAction1 can fully build.
          0 -> linkAction = LinkAction1.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileConsent3PConfigsFragment.LegalTermsText(
        linkAction = linkAction)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileConsent3PConfigsFragment.LegalTermsText
    ) {
      writer.name("linkAction")
      // Writes JSON null when linkAction is null, otherwise a nested object through LinkAction1.
      LinkAction1.obj().nullable().toJson(writer, customScalarAdapters, value.linkAction)
    }
  }

  /**
   * Root adapter for the fragment; like the nested adapters before obj() wraps them, it reads and
   * writes the fields of an object its caller has already opened.
   */
  object MobileConsent3PConfigsFragment : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileConsent3PConfigsFragment> {
    /**
     * The seven names map to indexes 0 through 6 in the when below; for example, a primaryCtaGroup
     * key yields 5 and is read by PrimaryCtaGroup.
     */
    val RESPONSE_NAMES: List<String> = listOf("signInPageImage", "signInHeadingText",
        "signInBodyText", "emailAddressLabel", "consentCheckboxV2", "primaryCtaGroup",
        "legalTermsText")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileConsent3PConfigsFragment {
      var signInPageImage:
          com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileConsent3PConfigsFragment.SignInPageImage?
          = null
      var signInHeadingText: String? = null
      var signInBodyText: String? = null
      var emailAddressLabel:
          com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileConsent3PConfigsFragment.EmailAddressLabel?
          = null
      var consentCheckboxV2:
          com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileConsent3PConfigsFragment.ConsentCheckboxV2?
          = null
      var primaryCtaGroup:
          com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileConsent3PConfigsFragment.PrimaryCtaGroup?
          = null
      var legalTermsText:
          com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileConsent3PConfigsFragment.LegalTermsText?
          = null
      // Of the nested objects, only consentCheckboxV2 is wrapped with nullable(); every other
      // nested value must be a real object.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> signInPageImage = SignInPageImage.obj().fromJson(reader, customScalarAdapters)
          1 -> signInHeadingText = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> signInBodyText = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> emailAddressLabel = EmailAddressLabel.obj().fromJson(reader,
              customScalarAdapters)
          4 -> consentCheckboxV2 = ConsentCheckboxV2.obj().nullable().fromJson(reader,
              customScalarAdapters)
          5 -> primaryCtaGroup = PrimaryCtaGroup.obj().fromJson(reader, customScalarAdapters)
          6 -> legalTermsText = LegalTermsText.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Six of the seven fields use !!, so a response missing legalTermsText, for example, throws
      // even though the one field inside LegalTermsText is optional; only consentCheckboxV2 may be
      // absent.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileConsent3PConfigsFragment(
        signInPageImage = signInPageImage!!,
        signInHeadingText = signInHeadingText!!,
        signInBodyText = signInBodyText!!,
        emailAddressLabel = emailAddressLabel!!,
        consentCheckboxV2 = consentCheckboxV2,
        primaryCtaGroup = primaryCtaGroup!!,
        legalTermsText = legalTermsText!!)
    }

    /**
     * Writes all seven keys in RESPONSE_NAMES order, with JSON null only where consentCheckboxV2
     * is null, so the output can be read back by fromJson into the same field values.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileConsent3PConfigsFragment
    ) {
      writer.name("signInPageImage")
      SignInPageImage.obj().toJson(writer, customScalarAdapters, value.signInPageImage)
      writer.name("signInHeadingText")
      StringAdapter.toJson(writer, customScalarAdapters, value.signInHeadingText)
      writer.name("signInBodyText")
      StringAdapter.toJson(writer, customScalarAdapters, value.signInBodyText)
      writer.name("emailAddressLabel")
      EmailAddressLabel.obj().toJson(writer, customScalarAdapters, value.emailAddressLabel)
      writer.name("consentCheckboxV2")
      // The nullable wrapper must match the reading side; without it a null consentCheckboxV2
      // could not be passed to the wrapped obj() adapter.
      ConsentCheckboxV2.obj().nullable().toJson(writer, customScalarAdapters,
          value.consentCheckboxV2)
      writer.name("primaryCtaGroup")
      PrimaryCtaGroup.obj().toJson(writer, customScalarAdapters, value.primaryCtaGroup)
      writer.name("legalTermsText")
      // legalTermsText itself is never null here, though its inner linkAction may be written as
      // JSON null.
      LegalTermsText.obj().toJson(writer, customScalarAdapters, value.legalTermsText)
    }
  }
}
