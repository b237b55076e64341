/*
 * Converts a sign-in configuration response between Apollo's streaming JSON reader and writer and
 * the MobileSignInConfigsFragment model tree, one adapter object per nested type. Each fromJson
 * collects fields into local nullable variables while it walks the current JSON object, then
 * builds the model, using `!!` to enforce the fields the schema requires. Each toJson writes every
 * field name in a fixed order, writing null for optional values that are absent. The adapters
 * never open or close JSON objects themselves: a parent reaches a child through `obj()`, which
 * wraps the child in beginObject/endObject, and `nullable()` adds JSON null handling. Only the
 * top-level adapter has no such wrapper here, so its caller must supply the object boundaries.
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

/**
 * Groups one adapter per object type in the fragment tree, and each is reached through its parent.
 * The tree runs from MobileSignInConfigsFragment through image, login field, consent checkbox,
 * primary button and legal text groups down to the three click-through leaves.
 */
object MobileSignInConfigsFragmentImpl_ResponseAdapter {
    /**
     * Top-level adapter. fromJson expects the reader to already be inside the fragment's JSON
     * object, because nothing here calls beginObject, and toJson likewise writes only name/value
     * pairs into an object the caller has opened.
     */
    object MobileSignInConfigsFragment : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignInConfigsFragment> {
        /**
         * Reads fields in any order they arrive. A key that appears twice keeps its last value,
         * because each branch simply reassigns the local variable.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignInConfigsFragment {
          // Every field starts as null so a missing key can be detected after the loop. Only
          // consentCheckboxGroup and successToastText may stay null in the result.
          var _signInPageImage: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignInConfigsFragment.SignInPageImage? = null
          var _signInHeadingText: String? = null
          var _signInBodyText: String? = null
          var _loginIdInputFieldGroup: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignInConfigsFragment.LoginIdInputFieldGroup? = null
          var _consentCheckboxGroup: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignInConfigsFragment.ConsentCheckboxGroup? = null
          var _primaryCtaGroup: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignInConfigsFragment.PrimaryCtaGroup? = null
          var _legalTermsText: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignInConfigsFragment.LegalTermsText? = null
          var _successToastText: String? = null
          // Apollo's selectName returns the index of the next matching key in RESPONSE_NAMES,
          // skipping keys not in the list, and returns -1 once the object has no more fields. The
          // `else -> break` branch is therefore the only way out of this loop.
          while (true) {
            // The branch numbers must match positions in RESPONSE_NAMES. For example, index 4 is
            // "consentCheckboxGroup", so inserting a name earlier in the list without renumbering
            // would send that value to the wrong variable.
            when (reader.selectName(RESPONSE_NAMES)) {
              // Child objects go through `obj()`, which consumes the nested `{...}` around the
              // child adapter's own field loop.
              0 -> _signInPageImage = SignInPageImage.obj().fromJson(reader, customScalarAdapters)
              1 -> _signInHeadingText = StringAdapter.fromJson(reader, customScalarAdapters)
              2 -> _signInBodyText = StringAdapter.fromJson(reader, customScalarAdapters)
              3 -> _loginIdInputFieldGroup = LoginIdInputFieldGroup.obj().fromJson(reader, customScalarAdapters)
              // The consent group is the only optional nested object at this level. `nullable()`
              // returns null for a JSON null instead of handing it to the object adapter.
              4 -> _consentCheckboxGroup = ConsentCheckboxGroup.obj().nullable().fromJson(reader, customScalarAdapters)
              5 -> _primaryCtaGroup = PrimaryCtaGroup.obj().fromJson(reader, customScalarAdapters)
              6 -> _legalTermsText = LegalTermsText.obj().fromJson(reader, customScalarAdapters)
              // This optional scalar accepts JSON null. The five required fields above use
              // StringAdapter or a bare `obj()`, which have no null handling.
              7 -> _successToastText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Any required key absent from the JSON leaves its variable null, and the matching `!!`
          // then throws a NullPointerException. For example, a payload without "primaryCtaGroup"
          // fails here, after the whole object has been read.
          return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignInConfigsFragment(
            signInPageImage = _signInPageImage!!,
            signInHeadingText = _signInHeadingText!!,
            signInBodyText = _signInBodyText!!,
            loginIdInputFieldGroup = _loginIdInputFieldGroup!!,
            consentCheckboxGroup = _consentCheckboxGroup,
            primaryCtaGroup = _primaryCtaGroup!!,
            legalTermsText = _legalTermsText!!,
            successToastText = _successToastText
          )
        }
    
        /**
         * Writes keys in the same order as RESPONSE_NAMES. Optional members are written as
         * explicit JSON nulls rather than omitted, so the output always contains all eight keys.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignInConfigsFragment) {
          writer.name("signInPageImage")
          SignInPageImage.obj().toJson(writer, customScalarAdapters, value.signInPageImage)
          writer.name("signInHeadingText")
          StringAdapter.toJson(writer, customScalarAdapters, value.signInHeadingText)
          writer.name("signInBodyText")
          StringAdapter.toJson(writer, customScalarAdapters, value.signInBodyText)
          writer.name("loginIdInputFieldGroup")
          LoginIdInputFieldGroup.obj().toJson(writer, customScalarAdapters, value.loginIdInputFieldGroup)
          writer.name("consentCheckboxGroup")
          // `obj().nullable()` writes null when the model has no consent group, and a full nested
          // object otherwise.
          ConsentCheckboxGroup.obj().nullable().toJson(writer, customScalarAdapters, value.consentCheckboxGroup)
          writer.name("primaryCtaGroup")
          PrimaryCtaGroup.obj().toJson(writer, customScalarAdapters, value.primaryCtaGroup)
          writer.name("legalTermsText")
          LegalTermsText.obj().toJson(writer, customScalarAdapters, value.legalTermsText)
          writer.name("successToastText")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.successToastText)
        }
    
        /**
         * Key list used by selectName. Its order defines the indices in fromJson's `when`, so the
         * list and the branches must change together.
         */
        val RESPONSE_NAMES: List<String> = listOf("signInPageImage", "signInHeadingText", "signInBodyText", "loginIdInputFieldGroup", "consentCheckboxGroup", "primaryCtaGroup", "legalTermsText", "successToastText")
    }

    /**
     * Adapter for the page image. All four members are required strings, including height and
     * width, which are read and written as text rather than numbers.
     */
    object SignInPageImage : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignInConfigsFragment.SignInPageImage> {
        /**
         * Trace: {"alt":"a","src":"s","height":"10","width":"20"} makes selectName return 0, 1, 2,
         * 3 and then -1, filling all four variables. If "height" were missing, _height would stay
         * null and the `!!` below would throw.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignInConfigsFragment.SignInPageImage {
          var _alt: String? = null
          var _src: String? = null
          var _height: String? = null
          var _width: String? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _alt = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> _src = StringAdapter.fromJson(reader, customScalarAdapters)
              2 -> _height = StringAdapter.fromJson(reader, customScalarAdapters)
              3 -> _width = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Any of the four keys missing makes its `!!` throw, so no partly filled image is ever
          // returned.
          return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignInConfigsFragment.SignInPageImage(
            alt = _alt!!,
            src = _src!!,
            height = _height!!,
            width = _width!!
          )
        }
    
        /**
         * The caller's `obj()` supplies the surrounding braces. This method writes only the four
         * pairs.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignInConfigsFragment.SignInPageImage) {
          writer.name("alt")
          StringAdapter.toJson(writer, customScalarAdapters, value.alt)
          writer.name("src")
          StringAdapter.toJson(writer, customScalarAdapters, value.src)
          writer.name("height")
          StringAdapter.toJson(writer, customScalarAdapters, value.height)
          writer.name("width")
          StringAdapter.toJson(writer, customScalarAdapters, value.width)
        }
    
        /**
         * Indices 0 to 3 in the `when` above map to these names in this order.
         */
        val RESPONSE_NAMES: List<String> = listOf("alt", "src", "height", "width")
    }

    /**
     * Adapter for the login id input group. Only the label is required, while the placeholder, tip
     * and three error messages may each be absent or null.
     */
    object LoginIdInputFieldGroup : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignInConfigsFragment.LoginIdInputFieldGroup> {
        /**
         * Reads six fields. The label uses StringAdapter, so a JSON null there cannot be read as a
         * value, unlike the other five.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignInConfigsFragment.LoginIdInputFieldGroup {
          var _inputFieldLabel: String? = null
          var _inputPlaceholder: String? = null
          var _invalidInputError: String? = null
          var _emptyInputFieldError: String? = null
          var _inputFieldBottomTip: String? = null
          var _maxLengthInputError: String? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _inputFieldLabel = StringAdapter.fromJson(reader, customScalarAdapters)
              // NullableStringAdapter returns null for a JSON null, and a key missing entirely
              // leaves the same null, so the model cannot distinguish the two cases.
              1 -> _inputPlaceholder = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              2 -> _invalidInputError = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              3 -> _emptyInputFieldError = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              4 -> _inputFieldBottomTip = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              5 -> _maxLengthInputError = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Only inputFieldLabel is checked with `!!`. An object holding just
          // {"inputFieldLabel":"x"} yields a group whose other five members are null.
          return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignInConfigsFragment.LoginIdInputFieldGroup(
            inputFieldLabel = _inputFieldLabel!!,
            inputPlaceholder = _inputPlaceholder,
            invalidInputError = _invalidInputError,
            emptyInputFieldError = _emptyInputFieldError,
            inputFieldBottomTip = _inputFieldBottomTip,
            maxLengthInputError = _maxLengthInputError
          )
        }
    
        /**
         * Writes all six keys, with nulls for absent optional texts, in RESPONSE_NAMES order.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignInConfigsFragment.LoginIdInputFieldGroup) {
          writer.name("inputFieldLabel")
          StringAdapter.toJson(writer, customScalarAdapters, value.inputFieldLabel)
          writer.name("inputPlaceholder")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.inputPlaceholder)
          writer.name("invalidInputError")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.invalidInputError)
          writer.name("emptyInputFieldError")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.emptyInputFieldError)
          writer.name("inputFieldBottomTip")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.inputFieldBottomTip)
          writer.name("maxLengthInputError")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.maxLengthInputError)
        }
    
        /**
         * Order of this list sets indices 0 to 5 used by fromJson's branches.
         */
        val RESPONSE_NAMES: List<String> = listOf("inputFieldLabel", "inputPlaceholder", "invalidInputError", "emptyInputFieldError", "inputFieldBottomTip", "maxLengthInputError")
    }

    /**
     * Adapter for the consent checkbox group, reached only through the nullable wrapper in the
     * top-level adapter. Inside it, only the label is required.
     */
    object ConsentCheckboxGroup : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignInConfigsFragment.ConsentCheckboxGroup> {
        /**
         * The two flag fields use the TempoCommonBooleanString type rather than Kotlin booleans,
         * and they are read through that type's own adapter.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignInConfigsFragment.ConsentCheckboxGroup {
          var _checkBoxFieldLabel: String? = null
          var _isCheckboxEnabled: TempoCommonBooleanString? = null
          var _isCheckboxChecked: TempoCommonBooleanString? = null
          var _checkBoxHyperLink: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignInConfigsFragment.CheckBoxHyperLink? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _checkBoxFieldLabel = StringAdapter.fromJson(reader, customScalarAdapters)
              // Wrapping the flag's adapter in `nullable()` lets a JSON null come back as null
              // without calling the wrapped adapter.
              1 -> _isCheckboxEnabled = TempoCommonBooleanString_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
              2 -> _isCheckboxChecked = TempoCommonBooleanString_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
              // The hyperlink object is optional. When present, its own title, link text and
              // click-through are all required by CheckBoxHyperLink.
              3 -> _checkBoxHyperLink = CheckBoxHyperLink.obj().nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Only the label must be present. Missing flags or a missing hyperlink become null
          // members of the result.
          return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignInConfigsFragment.ConsentCheckboxGroup(
            checkBoxFieldLabel = _checkBoxFieldLabel!!,
            isCheckboxEnabled = _isCheckboxEnabled,
            isCheckboxChecked = _isCheckboxChecked,
            checkBoxHyperLink = _checkBoxHyperLink
          )
        }
    
        /**
         * Mirrors fromJson: the flags go through the same nullable wrapper, so null flags are
         * written as JSON null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignInConfigsFragment.ConsentCheckboxGroup) {
          writer.name("checkBoxFieldLabel")
          StringAdapter.toJson(writer, customScalarAdapters, value.checkBoxFieldLabel)
          writer.name("isCheckboxEnabled")
          TempoCommonBooleanString_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.isCheckboxEnabled)
          writer.name("isCheckboxChecked")
          TempoCommonBooleanString_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.isCheckboxChecked)
          writer.name("checkBoxHyperLink")
          CheckBoxHyperLink.obj().nullable().toJson(writer, customScalarAdapters, value.checkBoxHyperLink)
        }
    
        /**
         * Indices 0 to 3 in fromJson map to these keys in order.
         */
        val RESPONSE_NAMES: List<String> = listOf("checkBoxFieldLabel", "isCheckboxEnabled", "isCheckboxChecked", "checkBoxHyperLink")
    }

    /**
     * Adapter for the link shown beside the consent checkbox. It has the same field shape as
     * PrimaryCta and LinkAction, but builds its own model type.
     */
    object CheckBoxHyperLink : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignInConfigsFragment.CheckBoxHyperLink> {
        /**
         * Reads title, link text and a nested click-through object, all of which are required.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignInConfigsFragment.CheckBoxHyperLink {
          var _title: String? = null
          var _linkText: String? = null
          var _clickThrough: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignInConfigsFragment.ClickThrough? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> _linkText = StringAdapter.fromJson(reader, customScalarAdapters)
              // The click-through object is required here, so a JSON null for it would not be
              // accepted as a value, because there is no `nullable()` wrapper.
              2 -> _clickThrough = ClickThrough.obj().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Each `!!` throws if its key never appeared in the object.
          return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignInConfigsFragment.CheckBoxHyperLink(
            title = _title!!,
            linkText = _linkText!!,
            clickThrough = _clickThrough!!
          )
        }
    
        /**
         * Writes the three pairs in RESPONSE_NAMES order, with the click-through nested through
         * `obj()`.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignInConfigsFragment.CheckBoxHyperLink) {
          writer.name("title")
          StringAdapter.toJson(writer, customScalarAdapters, value.title)
          writer.name("linkText")
          StringAdapter.toJson(writer, customScalarAdapters, value.linkText)
          writer.name("clickThrough")
          ClickThrough.obj().toJson(writer, customScalarAdapters, value.clickThrough)
        }
    
        /**
         * Shared key order for this adapter's `when` branches.
         */
        val RESPONSE_NAMES: List<String> = listOf("title", "linkText", "clickThrough")
    }

    /**
     * Leaf adapter for the checkbox link's target. It carries a link type, a required value string
     * and an optional raw value.
     */
    object ClickThrough : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignInConfigsFragment.ClickThrough> {
        /**
         * The link type is decoded by TempoCommonLinkType's own adapter, called directly rather
         * than through `nullable()`, so a JSON null there cannot be read as a type.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignInConfigsFragment.ClickThrough {
          var _type: TempoCommonLinkType? = null
          var _value: String? = null
          var _rawValue: String? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // Referenced by full package path because that adapter is not imported here. The
              // result is the same as an imported reference.
              0 -> _type = com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter.TempoCommonLinkType_ResponseAdapter.fromJson(reader, customScalarAdapters)
              1 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
              // rawValue is the only optional member. It stays null whether the key is missing or
              // holds JSON null.
              2 -> _rawValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // type and value must both have been read, and either one missing throws here.
          return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignInConfigsFragment.ClickThrough(
            type = _type!!,
            `value` = _value!!,
            rawValue = _rawValue
          )
        }
    
        /**
         * Writes type, value and rawValue in that order. rawValue is written as JSON null when it
         * is absent.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignInConfigsFragment.ClickThrough) {
          writer.name("type")
          com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter.TempoCommonLinkType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
          writer.name("value")
          StringAdapter.toJson(writer, customScalarAdapters, value.`value`)
          writer.name("rawValue")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.rawValue)
        }
    
        /**
         * These indices match the `when` branches 0 to 2 above.
         */
        val RESPONSE_NAMES: List<String> = listOf("type", "value", "rawValue")
    }

    /**
     * Adapter for the primary button group. The button itself is required, while both colour
     * strings are optional.
     */
    object PrimaryCtaGroup : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignInConfigsFragment.PrimaryCtaGroup> {
        /**
         * The colours are read as plain strings. No format is checked when reading them.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignInConfigsFragment.PrimaryCtaGroup {
          var _primaryCta: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignInConfigsFragment.PrimaryCta? = null
          var _primaryCtaTextColor: String? = null
          var _primaryCtaBackgroundColor: String? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // The nested button object is read through PrimaryCta's adapter wrapped in `obj()`.
              0 -> _primaryCta = PrimaryCta.obj().fromJson(reader, customScalarAdapters)
              1 -> _primaryCtaTextColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              2 -> _primaryCtaBackgroundColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Only primaryCta is enforced. The group is valid with no colours at all.
          return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignInConfigsFragment.PrimaryCtaGroup(
            primaryCta = _primaryCta!!,
            primaryCtaTextColor = _primaryCtaTextColor,
            primaryCtaBackgroundColor = _primaryCtaBackgroundColor
          )
        }
    
        /**
         * Always writes both colour keys, as null when they are unset.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignInConfigsFragment.PrimaryCtaGroup) {
          writer.name("primaryCta")
          PrimaryCta.obj().toJson(writer, customScalarAdapters, value.primaryCta)
          writer.name("primaryCtaTextColor")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.primaryCtaTextColor)
          writer.name("primaryCtaBackgroundColor")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.primaryCtaBackgroundColor)
        }
    
        /**
         * Key order for indices 0 to 2 in fromJson.
         */
        val RESPONSE_NAMES: List<String> = listOf("primaryCta", "primaryCtaTextColor", "primaryCtaBackgroundColor")
    }

    /**
     * Adapter for the primary button's content. Its shape matches CheckBoxHyperLink, but its
     * click-through uses the separate ClickThrough1 type.
     */
    object PrimaryCta : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignInConfigsFragment.PrimaryCta> {
        /**
         * Same reading rules as CheckBoxHyperLink: three required fields, with later duplicate
         * keys winning.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignInConfigsFragment.PrimaryCta {
          var _title: String? = null
          var _linkText: String? = null
          var _clickThrough: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignInConfigsFragment.ClickThrough1? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> _linkText = StringAdapter.fromJson(reader, customScalarAdapters)
              // Must use ClickThrough1 and not ClickThrough, because the model field's type is
              // ClickThrough1 and the two adapters produce different classes.
              2 -> _clickThrough = ClickThrough1.obj().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Throws on the first missing required field in argument order: title, then linkText,
          // then clickThrough.
          return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignInConfigsFragment.PrimaryCta(
            title = _title!!,
            linkText = _linkText!!,
            clickThrough = _clickThrough!!
          )
        }
    
        /**
         * Writes title, linkText and the nested click-through object in order.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignInConfigsFragment.PrimaryCta) {
          writer.name("title")
          StringAdapter.toJson(writer, customScalarAdapters, value.title)
          writer.name("linkText")
          StringAdapter.toJson(writer, customScalarAdapters, value.linkText)
          writer.name("clickThrough")
          ClickThrough1.obj().toJson(writer, customScalarAdapters, value.clickThrough)
        }
    
        /**
         * Index order for this adapter's `when` branches.
         */
        val RESPONSE_NAMES: List<String> = listOf("title", "linkText", "clickThrough")
    }

    /**
     * Leaf adapter for the primary button's target. Its fields and null rules are the same as
     * ClickThrough.
     */
    object ClickThrough1 : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignInConfigsFragment.ClickThrough1> {
        /**
         * Reads type and value as required fields and rawValue as optional, exactly like
         * ClickThrough.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignInConfigsFragment.ClickThrough1 {
          var _type: TempoCommonLinkType? = null
          var _value: String? = null
          var _rawValue: String? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _type = com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter.TempoCommonLinkType_ResponseAdapter.fromJson(reader, customScalarAdapters)
              1 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
              2 -> _rawValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // A missing "type" or "value" key leads to a NullPointerException from `!!`.
          return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignInConfigsFragment.ClickThrough1(
            type = _type!!,
            `value` = _value!!,
            rawValue = _rawValue
          )
        }
    
        /**
         * Output order and null handling match ClickThrough.toJson.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignInConfigsFragment.ClickThrough1) {
          writer.name("type")
          com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter.TempoCommonLinkType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
          writer.name("value")
          StringAdapter.toJson(writer, customScalarAdapters, value.`value`)
          writer.name("rawValue")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.rawValue)
        }
    
        /**
         * Indices 0 to 2 map to type, value and rawValue.
         */
        val RESPONSE_NAMES: List<String> = listOf("type", "value", "rawValue")
    }

    /**
     * Adapter for the legal terms block. The block itself is required by the top-level adapter,
     * but its only member, linkAction, is optional.
     */
    object LegalTermsText : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignInConfigsFragment.LegalTermsText> {
        /**
         * An empty object {} is valid input: selectName returns -1 at once and the result has a
         * null linkAction.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignInConfigsFragment.LegalTermsText {
          var _linkAction: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignInConfigsFragment.LinkAction? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // `nullable()` here turns a JSON null link action into null, while an object is read
              // through LinkAction's adapter.
              0 -> _linkAction = LinkAction.obj().nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // No `!!` appears here, so this adapter never fails because a key is missing.
          return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignInConfigsFragment.LegalTermsText(
            linkAction = _linkAction
          )
        }
    
        /**
         * Writes "linkAction" even when it is null, so the output is never an empty object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignInConfigsFragment.LegalTermsText) {
          writer.name("linkAction")
          LinkAction.obj().nullable().toJson(writer, customScalarAdapters, value.linkAction)
        }
    
        /**
         * Single-entry list, and index 0 is the only branch that fromJson handles.
         */
        val RESPONSE_NAMES: List<String> = listOf("linkAction")
    }

    /**
     * Adapter for the legal terms link. It has the same three required fields as the other link
     * objects, and its click-through is of type ClickThrough2.
     */
    object LinkAction : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignInConfigsFragment.LinkAction> {
        /**
         * Follows the same read loop as PrimaryCta and CheckBoxHyperLink, and differs only in the
         * click-through type it builds.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignInConfigsFragment.LinkAction {
          var _title: String? = null
          var _linkText: String? = null
          var _clickThrough: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignInConfigsFragment.ClickThrough2? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> _linkText = StringAdapter.fromJson(reader, customScalarAdapters)
              // ClickThrough2 must be used because the model field is typed ClickThrough2.
              2 -> _clickThrough = ClickThrough2.obj().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // All three values are required, and any key left unread throws here.
          return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignInConfigsFragment.LinkAction(
            title = _title!!,
            linkText = _linkText!!,
            clickThrough = _clickThrough!!
          )
        }
    
        /**
         * Writes the three pairs, nesting the click-through inside `obj()` braces.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignInConfigsFragment.LinkAction) {
          writer.name("title")
          StringAdapter.toJson(writer, customScalarAdapters, value.title)
          writer.name("linkText")
          StringAdapter.toJson(writer, customScalarAdapters, value.linkText)
          writer.name("clickThrough")
          ClickThrough2.obj().toJson(writer, customScalarAdapters, value.clickThrough)
        }
    
        /**
         * Order of keys for this adapter's branch indices.
         */
        val RESPONSE_NAMES: List<String> = listOf("title", "linkText", "clickThrough")
    }

    /**
     * Leaf adapter for the legal link's target. Its fields and null rules match ClickThrough and
     * ClickThrough1.
     */
    object ClickThrough2 : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignInConfigsFragment.ClickThrough2> {
        /**
         * Reads the required type and value and the optional rawValue, as the other two
         * click-through adapters do.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignInConfigsFragment.ClickThrough2 {
          var _type: TempoCommonLinkType? = null
          var _value: String? = null
          var _rawValue: String? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _type = com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter.TempoCommonLinkType_ResponseAdapter.fromJson(reader, customScalarAdapters)
              1 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
              2 -> _rawValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // type and value are enforced with `!!`, and rawValue may stay null.
          return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignInConfigsFragment.ClickThrough2(
            type = _type!!,
            `value` = _value!!,
            rawValue = _rawValue
          )
        }
    
        /**
         * Writes type, value and rawValue in order, with null for an absent rawValue.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignInConfigsFragment.ClickThrough2) {
          writer.name("type")
          com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter.TempoCommonLinkType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
          writer.name("value")
          StringAdapter.toJson(writer, customScalarAdapters, value.`value`)
          writer.name("rawValue")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.rawValue)
        }
    
        /**
         * Indices 0 to 2 in fromJson correspond to these names.
         */
        val RESPONSE_NAMES: List<String> = listOf("type", "value", "rawValue")
    }
}
