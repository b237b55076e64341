/*
 * Converts between JSON and the MobileSignUpConfigsFragment model tree, with one Adapter object
 * for each model type in that tree. Reading starts at the fragment adapter. Its fromJson matches
 * keys against RESPONSE_NAMES and passes each nested value to the child adapter, wrapped by obj(),
 * nullable() or list() so the child can open an object, accept a JSON null or walk an array. Every
 * fromJson gathers values in local nullable variables and builds its model only after the object's
 * keys run out, asserting the required values with !!. Writing mirrors this in toJson, which emits
 * every field by name in a fixed order through the same adapter chain. The adapters keep no
 * mutable state, so repeated or concurrent calls do not interfere.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoCommonBooleanString
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoCommonLinkType
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoWM_GLASSMobileSignUpConfigsInputFieldsGroupInputFieldType
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter.TempoCommonBooleanString_ResponseAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter.TempoCommonLinkType_ResponseAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter.TempoWM_GLASSMobileSignUpConfigsInputFieldsGroupInputFieldType_ResponseAdapter

// MobileSignUpConfigsFragment {
//   signUpHeadingLogo {
//     alt
//     src
//     height
//     width
//   }
//   signUpHeadingText
//   twoStepRegistrationGroup {
//     twoStepRegistrationTitle
//     twoStepRegistrationSubTitle
//     twoStepRegistrationTitleTextColor
//     twoStepRegistrationSubTitleTextColor
//   }
//   alreadyHaveAccountNudgeGroup {
//     nudgeIcon {
//       alt
//       src
//       height
//       width
//     }
//     nudgeLinkText {
//       title
//       linkText
//       clickThrough {
//         type
//         value
//         rawValue
//       }
//     }
//     nudgeBackgroundColor
//   }
//   loginIdentifierHeadingGroup {
//     emailAddressTitle
//     phoneNumberTitle
//     changeLinkButton {
//       title
//       linkText
//       clickThrough {
//         type
//         value
//         rawValue
//       }
//     }
//   }
//   requiredFieldTitleText
//   inputFieldsGroup {
//     inputFieldType
//     inputFieldLabel
//     inputPlaceholder
//     invalidInputError
//     emptyInputFieldError
//     inputFieldBottomTip
//     maxLengthInputError
//     isMandatoryOrRequired
//   }
//   phoneAndEmailFieldInfoGroup {
//     emailFieldVisible
//     emailFieldEditingEnabled
//     phoneFieldVisible
//     phoneFieldEditingEnabled
//   }
//   passwordFieldInfoGroup {
//     passwordRequirementTitle
//     passwordRequirementCriteriaNotMet
//     passwordRequirementAllMet
//   }
//   passwordRequirementGroup {
//     requirement
//     requirementMet
//     requirementRegex
//   }
//   marketingCheckboxGroup {
//     checkBoxFieldLabel
//     isCheckboxEnabled
//     isCheckboxChecked
//     checkBoxHyperLink {
//       title
//       linkText
//       clickThrough {
//         type
//         value
//         rawValue
//       }
//     }
//   }
//   legalLinkGroup {
//     linkAction {
//       title
//       linkText
//       clickThrough {
//         type
//         value
//         rawValue
//       }
//     }
//   }
//   primaryCtaGroup {
//     primaryCta {
//       title
//       linkText
//       clickThrough {
//         type
//         value
//         rawValue
//       }
//     }
//     primaryCtaTextColor
//     primaryCtaBackgroundColor
//   }
//   successToastText
// }
internal object MobileSignUpConfigsFragmentImpl_ResponseAdapter {
  /**
   * Adapter for the root fragment model. Neither of its methods calls beginObject or endObject.
   * When reading, the caller must already be inside the fragment's JSON object, and when writing,
   * the caller must open and close that object around toJson.
   */
  object MobileSignUpConfigsFragment :
      Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment> {
    /**
     * Keys recognized at the fragment level. A key's position in this list is the index that
     * selectName returns and that the when branches in fromJson switch on. For example,
     * "successToastText" sits at position 13 and is handled by branch 13. Inserting or reordering
     * an entry therefore means renumbering every branch after it.
     */
    val RESPONSE_NAMES: List<String> = listOf("signUpHeadingLogo", "signUpHeadingText",
    "twoStepRegistrationGroup", "alreadyHaveAccountNudgeGroup", "loginIdentifierHeadingGroup",
    "requiredFieldTitleText", "inputFieldsGroup", "phoneAndEmailFieldInfoGroup",
    "passwordFieldInfoGroup", "passwordRequirementGroup", "marketingCheckboxGroup",
    "legalLinkGroup", "primaryCtaGroup", "successToastText")

    /**
     * Reads one fragment object key by key, and the keys may arrive in any order. Each matched key
     * overwrites its local variable, so if a key appears twice the later value wins. When the loop
     * ends, the required values are asserted non-null and the optional ones pass through as null
     * if their keys never appeared.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment {
      // Each local starts as null and stays null if its key is never seen. That null is how the
      // constructor call at the end tells a missing field apart from one that was read.
      var _signUpHeadingLogo: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.SignUpHeadingLogo? = null
      var _signUpHeadingText: String? = null
      var _twoStepRegistrationGroup: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.TwoStepRegistrationGroup? = null
      var _alreadyHaveAccountNudgeGroup: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.AlreadyHaveAccountNudgeGroup? =
          null
      var _loginIdentifierHeadingGroup: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.LoginIdentifierHeadingGroup? =
          null
      var _requiredFieldTitleText: String? = null
      // Will hold a list of non-null InputFieldsGroup items. An empty JSON array yields an empty
      // list, which passes the later !! check. A missing key leaves this variable null and fails
      // that check.
      var _inputFieldsGroup: List<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.InputFieldsGroup>? = null
      var _phoneAndEmailFieldInfoGroup: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.PhoneAndEmailFieldInfoGroup? =
          null
      var _passwordFieldInfoGroup: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.PasswordFieldInfoGroup? = null
      // Typed as a list of PasswordRequirementGroup items. It stays null until branch 9 reads the
      // array, and it is required at construction.
      var _passwordRequirementGroup:
          List<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.PasswordRequirementGroup>? = null
      var _marketingCheckboxGroup: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.MarketingCheckboxGroup? = null
      var _legalLinkGroup: List<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.LegalLinkGroup>? = null
      var _primaryCtaGroup: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.PrimaryCtaGroup? = null
      var _successToastText: String? = null
      // Runs until selectName yields an index that has no branch. Each branch reads exactly one
      // value, so the reader sits at the next key every time the loop comes round.
      while (true) {
        // The index picks the branch through the order of RESPONSE_NAMES. Any index outside 0 to
        // 13 reaches the else branch and ends reading for this object.
        when (reader.selectName(RESPONSE_NAMES)) {
          // A required nested object. obj() opens and closes the JSON object around the
          // SignUpHeadingLogo adapter's own key loop. Without nullable(), an explicit JSON null
          // cannot be read here as an object.
          0 -> _signUpHeadingLogo =
              SignUpHeadingLogo.obj().fromJson(reader, customScalarAdapters)
          // StringAdapter is used because signUpHeadingText is required. The optional texts use
          // NullableStringAdapter instead, which also accepts a JSON null.
          1 -> _signUpHeadingText = StringAdapter.fromJson(reader, customScalarAdapters)
          // An optional group. nullable() checks for a JSON null first and returns null without
          // calling the object adapter. An explicit null and a missing key both end up as null in
          // the model.
          2 -> _twoStepRegistrationGroup =
              TwoStepRegistrationGroup.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // Optional in the same way as branch 2. When the group is present, though, its own
          // adapter still requires nudgeIcon and nudgeLinkText inside it.
          3 -> _alreadyHaveAccountNudgeGroup =
              AlreadyHaveAccountNudgeGroup.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // Required even though it falls between optional fields. A missing key or a JSON null
          // here fails the read.
          4 -> _loginIdentifierHeadingGroup =
              LoginIdentifierHeadingGroup.obj().fromJson(reader, customScalarAdapters)
          // Optional text. NullableStringAdapter returns null for a JSON null, and a missing key
          // also leaves the variable null.
          5 -> _requiredFieldTitleText =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // list() reads a JSON array and applies the wrapped object adapter to each element in
          // order. Neither the list nor its items are wrapped in nullable(), so neither the array
          // nor any element may be null.
          6 -> _inputFieldsGroup =
              InputFieldsGroup.obj().list().fromJson(reader, customScalarAdapters)
          // An optional group of four flags. A JSON null gives a null group, which is different
          // from a present group whose flags are all null.
          7 -> _phoneAndEmailFieldInfoGroup =
              PhoneAndEmailFieldInfoGroup.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // Required. Unlike the two neighbouring password fields, this one is a single object and
          // not an array.
          8 -> _passwordFieldInfoGroup =
              PasswordFieldInfoGroup.obj().fromJson(reader, customScalarAdapters)
          // A required array of requirement objects. The items keep the order they have in the
          // response.
          9 -> _passwordRequirementGroup =
              PasswordRequirementGroup.obj().list().fromJson(reader,
              customScalarAdapters)
          10 -> _marketingCheckboxGroup =
              MarketingCheckboxGroup.obj().fromJson(reader, customScalarAdapters)
          // A required array. Each element is itself an object whose only key, linkAction, is also
          // required.
          11 -> _legalLinkGroup = LegalLinkGroup.obj().list().fromJson(reader,
              customScalarAdapters)
          // Required group. Inside it, only the primaryCta object is mandatory, and the two colour
          // strings may be null.
          12 -> _primaryCtaGroup =
              PrimaryCtaGroup.obj().fromJson(reader, customScalarAdapters)
          // Optional closing text. It is the last of the 14 recognized keys.
          13 -> _successToastText =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Builds the model in declaration order. Nine values are asserted with !!. If a response
      // omits primaryCtaGroup, for example, the whole object is still consumed, and then this line
      // throws NullPointerException. If it omits any of twoStepRegistrationGroup,
      // alreadyHaveAccountNudgeGroup, requiredFieldTitleText, phoneAndEmailFieldInfoGroup or
      // successToastText, that property is simply null.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment(_signUpHeadingLogo!!, _signUpHeadingText!!,
          _twoStepRegistrationGroup, _alreadyHaveAccountNudgeGroup, _loginIdentifierHeadingGroup!!,
          _requiredFieldTitleText, _inputFieldsGroup!!, _phoneAndEmailFieldInfoGroup,
          _passwordFieldInfoGroup!!, _passwordRequirementGroup!!, _marketingCheckboxGroup!!,
          _legalLinkGroup!!, _primaryCtaGroup!!, _successToastText)
    }

    /**
     * Writes all 14 fields in RESPONSE_NAMES order. Optional fields are always written too: the
     * nullable() wrappers and NullableStringAdapter emit JSON null for them rather than leaving
     * the key out. Reading that output back therefore gives the same nulls.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment,
    ) {
      // Each name call must come directly before its value's write. Dropping a name, or moving it
      // past another write, pairs the value with the wrong key or leaves the object malformed.
      writer.name("signUpHeadingLogo")
      // The same obj() wrapper used for reading opens and closes a JSON object around
      // SignUpHeadingLogo's own field writes.
      SignUpHeadingLogo.obj().toJson(writer, customScalarAdapters, value.signUpHeadingLogo)
      writer.name("signUpHeadingText")
      // The non-null String property goes through StringAdapter, the counterpart of branch 1 in
      // fromJson.
      StringAdapter.toJson(writer, customScalarAdapters, value.signUpHeadingText)
      writer.name("twoStepRegistrationGroup")
      // When twoStepRegistrationGroup is null, nullable() writes a JSON null and does not call the
      // object adapter. Otherwise it hands the group to obj().
      TwoStepRegistrationGroup.obj().nullable().toJson(writer, customScalarAdapters,
          value.twoStepRegistrationGroup)
      writer.name("alreadyHaveAccountNudgeGroup")
      // Written as null or as a full object, like the group before it. Inside the object,
      // nudgeIcon and nudgeLinkText are always written.
      AlreadyHaveAccountNudgeGroup.obj().nullable().toJson(writer,
          customScalarAdapters, value.alreadyHaveAccountNudgeGroup)
      // Always written as an object, because the property is non-null.
      writer.name("loginIdentifierHeadingGroup")
      LoginIdentifierHeadingGroup.obj().toJson(writer, customScalarAdapters,
          value.loginIdentifierHeadingGroup)
      writer.name("requiredFieldTitleText")
      // A null requiredFieldTitleText is written as a JSON null.
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.requiredFieldTitleText)
      writer.name("inputFieldsGroup")
      // list() writes a JSON array with one object per item, in list order. An empty list becomes
      // an empty array.
      InputFieldsGroup.obj().list().toJson(writer, customScalarAdapters,
          value.inputFieldsGroup)
      writer.name("phoneAndEmailFieldInfoGroup")
      PhoneAndEmailFieldInfoGroup.obj().nullable().toJson(writer,
          customScalarAdapters, value.phoneAndEmailFieldInfoGroup)
      writer.name("passwordFieldInfoGroup")
      PasswordFieldInfoGroup.obj().toJson(writer, customScalarAdapters,
          value.passwordFieldInfoGroup)
      writer.name("passwordRequirementGroup")
      // Each requirement is written as an object, with its nullable flag and regex written as null
      // where absent.
      PasswordRequirementGroup.obj().list().toJson(writer, customScalarAdapters,
          value.passwordRequirementGroup)
      writer.name("marketingCheckboxGroup")
      MarketingCheckboxGroup.obj().toJson(writer, customScalarAdapters,
          value.marketingCheckboxGroup)
      writer.name("legalLinkGroup")
      // Writes the legal links as an array of objects, each holding one linkAction object.
      LegalLinkGroup.obj().list().toJson(writer, customScalarAdapters,
          value.legalLinkGroup)
      writer.name("primaryCtaGroup")
      // Always written as an object, containing the required call-to-action link and the two
      // optional colours.
      PrimaryCtaGroup.obj().toJson(writer, customScalarAdapters, value.primaryCtaGroup)
      writer.name("successToastText")
      // The last field written. A null toast text becomes a JSON null.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.successToastText)
    }
  }

  /**
   * Reads and writes the heading logo's four attributes, all of them required. height and width
   * are carried as strings, not numbers, and are passed through unchanged in both directions.
   */
  object SignUpHeadingLogo :
      Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.SignUpHeadingLogo> {
    /**
     * The four positions map to branches 0 to 3 below. NudgeIcon uses an identical list but a
     * separate model type.
     */
    val RESPONSE_NAMES: List<String> = listOf("alt", "src", "height", "width")

    /**
     * Runs inside an object already opened by the obj() wrapper that the fragment adapter applies.
     * This method only loops over the keys.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.SignUpHeadingLogo {
      // All four locals are required at the end, so each must be set by its branch before the loop
      // exits.
      var _alt: String? = null
      var _src: String? = null
      var _height: String? = null
      var _width: String? = null
      // Keys may come in any order. A duplicate key overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _alt = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _src = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _height = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _width = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Worked example: {"alt":"Logo","src":"a.png","height":"40","width":"120"} produces the
      // indices 0, 1, 2 and 3 and then the model SignUpHeadingLogo("Logo","a.png","40","120"). If
      // width is missing, this line throws at _width!!.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.SignUpHeadingLogo(_alt!!, _src!!, _height!!, _width!!)
    }

    /**
     * Writes all four attributes in RESPONSE_NAMES order. The wrapping obj() opens and closes the
     * object around these writes.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.SignUpHeadingLogo,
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
   * Reads and writes the two-step registration texts and colours. All four values are nullable, so
   * no missing key can make construction fail.
   */
  object TwoStepRegistrationGroup :
      Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.TwoStepRegistrationGroup> {
    /**
     * The order here fixes branches 0 to 3. The two colour keys come after the title and subtitle
     * keys.
     */
    val RESPONSE_NAMES: List<String> = listOf("twoStepRegistrationTitle",
        "twoStepRegistrationSubTitle", "twoStepRegistrationTitleTextColor",
        "twoStepRegistrationSubTitleTextColor")

    /**
     * Even an empty object {} is valid input here. The loop ends at once, and the model holds four
     * nulls.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.TwoStepRegistrationGroup {
      // Every local may still be null at the end, and each is passed on as is, without !!.
      var _twoStepRegistrationTitle: String? = null
      var _twoStepRegistrationSubTitle: String? = null
      var _twoStepRegistrationTitleTextColor: String? = null
      var _twoStepRegistrationSubTitleTextColor: String? = null
      // Each branch reads one value with NullableStringAdapter, so an explicit JSON null is
      // accepted for any of the four keys.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // An explicit null and a missing key give the same result: a null title.
          0 -> _twoStepRegistrationTitle =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _twoStepRegistrationSubTitle =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _twoStepRegistrationTitleTextColor =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _twoStepRegistrationSubTitleTextColor =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Construction uses no !! assertions, unlike most adapters in this group.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.TwoStepRegistrationGroup(_twoStepRegistrationTitle,
          _twoStepRegistrationSubTitle, _twoStepRegistrationTitleTextColor,
          _twoStepRegistrationSubTitleTextColor)
    }

    /**
     * Writes all four keys every time, emitting JSON null for each property that is null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.TwoStepRegistrationGroup,
    ) {
      writer.name("twoStepRegistrationTitle")
      // The title is written first, matching position 0 of RESPONSE_NAMES.
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.twoStepRegistrationTitle)
      writer.name("twoStepRegistrationSubTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.twoStepRegistrationSubTitle)
      writer.name("twoStepRegistrationTitleTextColor")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.twoStepRegistrationTitleTextColor)
      writer.name("twoStepRegistrationSubTitleTextColor")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.twoStepRegistrationSubTitleTextColor)
    }
  }

  /**
   * Reads and writes the account nudge block. The icon and link text are required, and only the
   * background colour is optional. The parent reads the whole group through nullable(), so a
   * present group must carry both required parts.
   */
  object AlreadyHaveAccountNudgeGroup :
      Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.AlreadyHaveAccountNudgeGroup> {
    /**
     * Three keys. Positions 0 and 1 are nested objects and position 2 is a string.
     */
    val RESPONSE_NAMES: List<String> = listOf("nudgeIcon", "nudgeLinkText",
        "nudgeBackgroundColor")

    /**
     * Nested values go to NudgeIcon and NudgeLinkText through obj(), and those adapters enforce
     * their own required fields in turn.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.AlreadyHaveAccountNudgeGroup {
      // This local is typed with the NudgeIcon model, which is separate from SignUpHeadingLogo
      // even though both have the same four fields.
      var _nudgeIcon: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.NudgeIcon? = null
      var _nudgeLinkText: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.NudgeLinkText? = null
      var _nudgeBackgroundColor: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Required object. A JSON null here cannot be read by obj() alone.
          0 -> _nudgeIcon = NudgeIcon.obj().fromJson(reader, customScalarAdapters)
          1 -> _nudgeLinkText = NudgeLinkText.obj().fromJson(reader, customScalarAdapters)
          // The background colour is kept as an opaque string. It is never parsed here.
          2 -> _nudgeBackgroundColor =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws at _nudgeIcon!! or _nudgeLinkText!! if either key was absent. A missing colour
      // becomes null.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.AlreadyHaveAccountNudgeGroup(_nudgeIcon!!,
          _nudgeLinkText!!, _nudgeBackgroundColor)
    }

    /**
     * Writes the icon object, then the link object, then the colour. The colour is written as JSON
     * null when it is absent.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.AlreadyHaveAccountNudgeGroup,
    ) {
      writer.name("nudgeIcon")
      NudgeIcon.obj().toJson(writer, customScalarAdapters, value.nudgeIcon)
      writer.name("nudgeLinkText")
      NudgeLinkText.obj().toJson(writer, customScalarAdapters, value.nudgeLinkText)
      writer.name("nudgeBackgroundColor")
      // The last key of the nudge object.
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.nudgeBackgroundColor)
    }
  }

  /**
   * Reads and writes the nudge icon's four required string attributes. It is shaped like
   * SignUpHeadingLogo, but bound to its own model type, so a change to one does not carry over to
   * the other.
   */
  object NudgeIcon :
      Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.NudgeIcon> {
    /**
     * Positions 0 to 3 map to alt, src, height and width in the branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("alt", "src", "height", "width")

    /**
     * Same flow as the logo adapter: the attributes can come in any order, and all four must be
     * present when the loop ends.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.NudgeIcon {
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
      // With {"alt":"a","src":"b","height":"1"}, the loop ends with _width still null, and this
      // line throws.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.NudgeIcon(_alt!!, _src!!, _height!!, _width!!)
    }

    /**
     * Writes the four required strings in fixed order.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.NudgeIcon,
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
   * Reads and writes the nudge's link: a title, a link text and a click-through object. All three
   * are required.
   */
  object NudgeLinkText :
      Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.NudgeLinkText> {
    /**
     * This triple of keys is repeated by four other link adapters in this group, each bound to its
     * own model and click-through type.
     */
    val RESPONSE_NAMES: List<String> = listOf("title", "linkText", "clickThrough")

    /**
     * Hands the clickThrough value to the ClickThrough adapter, the first of the five numbered
     * click-through adapters.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.NudgeLinkText {
      var _title: String? = null
      var _linkText: String? = null
      // Typed with the ClickThrough model. Each link container here has its own numbered
      // click-through type.
      var _clickThrough: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.ClickThrough? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _linkText = StringAdapter.fromJson(reader, customScalarAdapters)
          // Required nested object, read through obj() by the ClickThrough adapter.
          2 -> _clickThrough = ClickThrough.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing title, link text or click-through throws here.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.NudgeLinkText(_title!!, _linkText!!, _clickThrough!!)
    }

    /**
     * Writes the title, the link text, then the nested click-through object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.NudgeLinkText,
    ) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("linkText")
      StringAdapter.toJson(writer, customScalarAdapters, value.linkText)
      writer.name("clickThrough")
      // The click-through is written as a full object through the same ClickThrough adapter used
      // for reading.
      ClickThrough.obj().toJson(writer, customScalarAdapters, value.clickThrough)
    }
  }

  /**
   * Reads and writes the nudge link's target: a type, a value and an optional raw value.
   * ClickThrough1 to ClickThrough4 repeat this exact logic for the other link containers.
   */
  object ClickThrough :
      Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.ClickThrough> {
    /**
     * Position 0 is the type, 1 is the value and 2 is the raw value.
     */
    val RESPONSE_NAMES: List<String> = listOf("type", "value", "rawValue")

    /**
     * The type is read through TempoCommonLinkType_ResponseAdapter without nullable(), so it is
     * required. The value is a required string, and rawValue may be null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.ClickThrough {
      // Holds the converted TempoCommonLinkType, or null until branch 0 runs.
      var _type: TempoCommonLinkType? = null
      var _value: String? = null
      var _rawValue: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Conversion of the incoming type is left entirely to
          // TempoCommonLinkType_ResponseAdapter. Because it is called directly, a JSON null is not
          // allowed here.
          0 -> _type = TempoCommonLinkType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
          // rawValue is the only optional field of a click-through.
          2 -> _rawValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"type":…,"value":"v"} with no rawValue builds ClickThrough(type, "v", null).
      // Omitting value throws at _value!!.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.ClickThrough(_type!!, _value!!, _rawValue)
    }

    /**
     * Writes type, value and rawValue. rawValue is written as JSON null when it is absent.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.ClickThrough,
    ) {
      writer.name("type")
      // The type goes back out through the same enum adapter that read it.
      TempoCommonLinkType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("rawValue")
      // The last key of the click-through object.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.rawValue)
    }
  }

  /**
   * Reads and writes one entry of the input field list. Only inputFieldLabel is required. The
   * field type and the required flag are nullable enum-like values, and the remaining texts are
   * nullable strings.
   */
  object InputFieldsGroup :
      Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.InputFieldsGroup> {
    /**
     * There are eight keys. Position 0 is the field type and position 7 is the required flag. The
     * strings between them are error and hint texts.
     */
    val RESPONSE_NAMES: List<String> = listOf("inputFieldType", "inputFieldLabel",
        "inputPlaceholder", "invalidInputError", "emptyInputFieldError", "inputFieldBottomTip",
        "maxLengthInputError", "isMandatoryOrRequired")

    /**
     * Called once per array element by the list() wrapper in the fragment adapter, with each
     * element already opened as an object by obj().
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.InputFieldsGroup {
      // Holds an enum value of the generated input field type. It stays null when the key is
      // missing or the value is JSON null.
      var _inputFieldType: TempoWM_GLASSMobileSignUpConfigsInputFieldsGroupInputFieldType? = null
      var _inputFieldLabel: String? = null
      var _inputPlaceholder: String? = null
      var _invalidInputError: String? = null
      var _emptyInputFieldError: String? = null
      var _inputFieldBottomTip: String? = null
      var _maxLengthInputError: String? = null
      var _isMandatoryOrRequired: TempoCommonBooleanString? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The field type's own adapter is wrapped in nullable(), so a JSON null is accepted
          // here, unlike the link type in the click-through adapters.
          0 -> _inputFieldType =
              TempoWM_GLASSMobileSignUpConfigsInputFieldsGroupInputFieldType_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          // The one required value in this entry.
          1 -> _inputFieldLabel = StringAdapter.fromJson(reader, customScalarAdapters)
          // Branches 2 to 6 all read optional strings the same way.
          2 -> _inputPlaceholder =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _invalidInputError =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _emptyInputFieldError =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _inputFieldBottomTip =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _maxLengthInputError =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // isMandatoryOrRequired is a TempoCommonBooleanString rather than a Kotlin Boolean. Code
          // that uses the model compares enum values, and a missing key gives null, not false.
          7 -> _isMandatoryOrRequired =
              TempoCommonBooleanString_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Throws only if inputFieldLabel was absent. Every other property may be null.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.InputFieldsGroup(_inputFieldType, _inputFieldLabel!!,
          _inputPlaceholder, _invalidInputError, _emptyInputFieldError, _inputFieldBottomTip,
          _maxLengthInputError, _isMandatoryOrRequired)
    }

    /**
     * Writes all eight keys in order. The nullable enums and strings become JSON null when absent.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.InputFieldsGroup,
    ) {
      writer.name("inputFieldType")
      // Writes the field type through the nullable-wrapped enum adapter, matching how branch 0
      // reads it.
      TempoWM_GLASSMobileSignUpConfigsInputFieldsGroupInputFieldType_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters, value.inputFieldType)
      writer.name("inputFieldLabel")
      StringAdapter.toJson(writer, customScalarAdapters, value.inputFieldLabel)
      writer.name("inputPlaceholder")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.inputPlaceholder)
      writer.name("invalidInputError")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.invalidInputError)
      writer.name("emptyInputFieldError")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.emptyInputFieldError)
      writer.name("inputFieldBottomTip")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.inputFieldBottomTip)
      writer.name("maxLengthInputError")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.maxLengthInputError)
      writer.name("isMandatoryOrRequired")
      // The required flag is written through the nullable-wrapped adapter, just as branch 7 reads
      // it.
      TempoCommonBooleanString_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters, value.isMandatoryOrRequired)
    }
  }

  /**
   * Reads and writes the login identifier heading: two required titles and a required change link.
   */
  object LoginIdentifierHeadingGroup :
      Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.LoginIdentifierHeadingGroup> {
    /**
     * Positions 0 to 2 map to the email title, the phone title and the change link.
     */
    val RESPONSE_NAMES: List<String> = listOf("emailAddressTitle", "phoneNumberTitle",
        "changeLinkButton")

    /**
     * All three locals must be filled before construction, so any missing key fails the read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.LoginIdentifierHeadingGroup {
      var _emailAddressTitle: String? = null
      var _phoneNumberTitle: String? = null
      var _changeLinkButton: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.ChangeLinkButton? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _emailAddressTitle = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _phoneNumberTitle = StringAdapter.fromJson(reader, customScalarAdapters)
          // The change link is read by the ChangeLinkButton adapter wrapped in obj().
          2 -> _changeLinkButton = ChangeLinkButton.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Throws if either title or the change link is missing.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.LoginIdentifierHeadingGroup(_emailAddressTitle!!,
          _phoneNumberTitle!!, _changeLinkButton!!)
    }

    /**
     * Writes both titles and then the nested change link object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.LoginIdentifierHeadingGroup,
    ) {
      writer.name("emailAddressTitle")
      StringAdapter.toJson(writer, customScalarAdapters, value.emailAddressTitle)
      writer.name("phoneNumberTitle")
      StringAdapter.toJson(writer, customScalarAdapters, value.phoneNumberTitle)
      writer.name("changeLinkButton")
      ChangeLinkButton.obj().toJson(writer, customScalarAdapters, value.changeLinkButton)
    }
  }

  /**
   * Reads and writes the change link: required title, link text and click-through, using the
   * ClickThrough1 adapter.
   */
  object ChangeLinkButton :
      Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.ChangeLinkButton> {
    val RESPONSE_NAMES: List<String> = listOf("title", "linkText", "clickThrough")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.ChangeLinkButton {
      var _title: String? = null
      var _linkText: String? = null
      // Typed with ClickThrough1, separate from the click-through types of the other links.
      var _clickThrough: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.ClickThrough1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _linkText = StringAdapter.fromJson(reader, customScalarAdapters)
          // Required nested object, read through obj().
          2 -> _clickThrough = ClickThrough1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing title, link text or click-through throws here.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.ChangeLinkButton(_title!!, _linkText!!, _clickThrough!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.ChangeLinkButton,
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
   * The click-through for the change link. It works the same way as ClickThrough: type and value
   * are required, and rawValue is optional.
   */
  object ClickThrough1 :
      Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.ClickThrough1> {
    val RESPONSE_NAMES: List<String> = listOf("type", "value", "rawValue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.ClickThrough1 {
      var _type: TempoCommonLinkType? = null
      var _value: String? = null
      var _rawValue: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _type = TempoCommonLinkType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _rawValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws if the type or value is absent. rawValue may be null.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.ClickThrough1(_type!!, _value!!, _rawValue)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.ClickThrough1,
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
   * Reads and writes the four visibility and editing flags for the email and phone fields. Each
   * flag is a nullable TempoCommonBooleanString.
   */
  object PhoneAndEmailFieldInfoGroup :
      Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.PhoneAndEmailFieldInfoGroup> {
    /**
     * The email flags take positions 0 and 1, and the phone flags take 2 and 3.
     */
    val RESPONSE_NAMES: List<String> = listOf("emailFieldVisible",
        "emailFieldEditingEnabled", "phoneFieldVisible", "phoneFieldEditingEnabled")

    /**
     * Every local may still be null at the end. An empty object produces a group with four null
     * flags.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.PhoneAndEmailFieldInfoGroup {
      var _emailFieldVisible: TempoCommonBooleanString? = null
      var _emailFieldEditingEnabled: TempoCommonBooleanString? = null
      var _phoneFieldVisible: TempoCommonBooleanString? = null
      var _phoneFieldEditingEnabled: TempoCommonBooleanString? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // All four branches use the nullable-wrapped TempoCommonBooleanString adapter, so an
          // explicit JSON null is accepted for each flag.
          0 -> _emailFieldVisible =
              TempoCommonBooleanString_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          1 -> _emailFieldEditingEnabled =
              TempoCommonBooleanString_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          2 -> _phoneFieldVisible =
              TempoCommonBooleanString_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          3 -> _phoneFieldEditingEnabled =
              TempoCommonBooleanString_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // No assertions are made, so construction cannot fail because of missing keys.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.PhoneAndEmailFieldInfoGroup(_emailFieldVisible,
          _emailFieldEditingEnabled, _phoneFieldVisible, _phoneFieldEditingEnabled)
    }

    /**
     * Writes the four flags in order, using JSON null for each one that is absent.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.PhoneAndEmailFieldInfoGroup,
    ) {
      writer.name("emailFieldVisible")
      TempoCommonBooleanString_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters, value.emailFieldVisible)
      writer.name("emailFieldEditingEnabled")
      TempoCommonBooleanString_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters, value.emailFieldEditingEnabled)
      writer.name("phoneFieldVisible")
      TempoCommonBooleanString_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters, value.phoneFieldVisible)
      writer.name("phoneFieldEditingEnabled")
      TempoCommonBooleanString_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters, value.phoneFieldEditingEnabled)
    }
  }

  /**
   * Reads and writes the password requirement texts. All three strings are required.
   */
  object PasswordFieldInfoGroup :
      Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.PasswordFieldInfoGroup> {
    /**
     * Positions 0 to 2 map to the heading text, the unmet-criteria text and the all-met text.
     */
    val RESPONSE_NAMES: List<String> = listOf("passwordRequirementTitle",
        "passwordRequirementCriteriaNotMet", "passwordRequirementAllMet")

    /**
     * All three values are read with StringAdapter, so a JSON null cannot be read for any of them.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.PasswordFieldInfoGroup {
      var _passwordRequirementTitle: String? = null
      var _passwordRequirementCriteriaNotMet: String? = null
      var _passwordRequirementAllMet: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _passwordRequirementTitle =
              StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _passwordRequirementCriteriaNotMet =
              StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _passwordRequirementAllMet =
              StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws if any of the three texts is missing.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.PasswordFieldInfoGroup(_passwordRequirementTitle!!,
          _passwordRequirementCriteriaNotMet!!, _passwordRequirementAllMet!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.PasswordFieldInfoGroup,
    ) {
      writer.name("passwordRequirementTitle")
      StringAdapter.toJson(writer, customScalarAdapters, value.passwordRequirementTitle)
      writer.name("passwordRequirementCriteriaNotMet")
      StringAdapter.toJson(writer, customScalarAdapters,
          value.passwordRequirementCriteriaNotMet)
      writer.name("passwordRequirementAllMet")
      StringAdapter.toJson(writer, customScalarAdapters, value.passwordRequirementAllMet)
    }
  }

  /**
   * Reads and writes one entry of the password requirement list. The requirement text is required,
   * while the met flag and the regex are nullable.
   */
  object PasswordRequirementGroup :
      Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.PasswordRequirementGroup> {
    /**
     * Positions 0 to 2 map to the requirement text, the met flag and the regex.
     */
    val RESPONSE_NAMES: List<String> = listOf("requirement", "requirementMet",
        "requirementRegex")

    /**
     * Called once per array element through list() and obj() in the fragment adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.PasswordRequirementGroup {
      var _requirement: String? = null
      var _requirementMet: TempoCommonBooleanString? = null
      var _requirementRegex: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _requirement = StringAdapter.fromJson(reader, customScalarAdapters)
          // The met flag is an enum-like TempoCommonBooleanString. If its key is missing, the flag
          // is null.
          1 -> _requirementMet =
              TempoCommonBooleanString_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          // The regex is kept as plain text. Nothing here compiles or checks it, so an invalid
          // pattern passes through unchanged.
          2 -> _requirementRegex =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws only if the requirement text is absent.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.PasswordRequirementGroup(_requirement!!, _requirementMet,
          _requirementRegex)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.PasswordRequirementGroup,
    ) {
      writer.name("requirement")
      StringAdapter.toJson(writer, customScalarAdapters, value.requirement)
      writer.name("requirementMet")
      TempoCommonBooleanString_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters, value.requirementMet)
      writer.name("requirementRegex")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.requirementRegex)
    }
  }

  /**
   * Reads and writes the marketing checkbox settings. The label is required. The enabled and
   * checked flags are nullable, and so is the optional hyperlink object.
   */
  object MarketingCheckboxGroup :
      Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.MarketingCheckboxGroup> {
    /**
     * Positions 0 to 3 map to the label, the two flags and the hyperlink.
     */
    val RESPONSE_NAMES: List<String> = listOf("checkBoxFieldLabel", "isCheckboxEnabled",
        "isCheckboxChecked", "checkBoxHyperLink")

    /**
     * The flags and the hyperlink can be null. When a hyperlink object is present, its own adapter
     * requires all of its fields.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.MarketingCheckboxGroup {
      var _checkBoxFieldLabel: String? = null
      var _isCheckboxEnabled: TempoCommonBooleanString? = null
      var _isCheckboxChecked: TempoCommonBooleanString? = null
      var _checkBoxHyperLink: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.CheckBoxHyperLink? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _checkBoxFieldLabel = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _isCheckboxEnabled =
              TempoCommonBooleanString_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          2 -> _isCheckboxChecked =
              TempoCommonBooleanString_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          // The hyperlink is wrapped in nullable() before obj(), so a JSON null gives a null
          // hyperlink without calling the CheckBoxHyperLink adapter.
          3 -> _checkBoxHyperLink = CheckBoxHyperLink.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Throws only if the label is missing.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.MarketingCheckboxGroup(_checkBoxFieldLabel!!,
          _isCheckboxEnabled, _isCheckboxChecked, _checkBoxHyperLink)
    }

    /**
     * Writes the label, the two flags and the hyperlink. The hyperlink is written as JSON null
     * when it is absent.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.MarketingCheckboxGroup,
    ) {
      writer.name("checkBoxFieldLabel")
      StringAdapter.toJson(writer, customScalarAdapters, value.checkBoxFieldLabel)
      writer.name("isCheckboxEnabled")
      TempoCommonBooleanString_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters, value.isCheckboxEnabled)
      writer.name("isCheckboxChecked")
      TempoCommonBooleanString_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters, value.isCheckboxChecked)
      writer.name("checkBoxHyperLink")
      // Writes the hyperlink object, or JSON null through the nullable() wrapper.
      CheckBoxHyperLink.obj().nullable().toJson(writer, customScalarAdapters,
          value.checkBoxHyperLink)
    }
  }

  /**
   * Reads and writes the checkbox hyperlink: required title, link text and click-through, using
   * ClickThrough2.
   */
  object CheckBoxHyperLink :
      Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.CheckBoxHyperLink> {
    val RESPONSE_NAMES: List<String> = listOf("title", "linkText", "clickThrough")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.CheckBoxHyperLink {
      var _title: String? = null
      var _linkText: String? = null
      // Typed with ClickThrough2, the click-through type used only by this link.
      var _clickThrough: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.ClickThrough2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _linkText = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _clickThrough = ClickThrough2.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing title, link text or click-through throws here.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.CheckBoxHyperLink(_title!!, _linkText!!, _clickThrough!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.CheckBoxHyperLink,
    ) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("linkText")
      StringAdapter.toJson(writer, customScalarAdapters, value.linkText)
      writer.name("clickThrough")
      ClickThrough2.obj().toJson(writer, customScalarAdapters, value.clickThrough)
    }
  }

  /**
   * The click-through for the checkbox hyperlink. Type and value are required, and rawValue may be
   * null.
   */
  object ClickThrough2 :
      Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.ClickThrough2> {
    val RESPONSE_NAMES: List<String> = listOf("type", "value", "rawValue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.ClickThrough2 {
      var _type: TempoCommonLinkType? = null
      var _value: String? = null
      var _rawValue: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _type = TempoCommonLinkType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _rawValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws if the type or value is absent.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.ClickThrough2(_type!!, _value!!, _rawValue)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.ClickThrough2,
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
   * Reads and writes one element of the legal link list. Its only key, linkAction, is required.
   */
  object LegalLinkGroup :
      Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.LegalLinkGroup> {
    /**
     * A single key, so the only valid index is 0.
     */
    val RESPONSE_NAMES: List<String> = listOf("linkAction")

    /**
     * Any index other than 0 ends the loop right away.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.LegalLinkGroup {
      var _linkAction: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.LinkAction? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The link action is read by the LinkAction adapter wrapped in obj().
          0 -> _linkAction = LinkAction.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An element without linkAction throws here, which fails the whole fragment read.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.LegalLinkGroup(_linkAction!!)
    }

    /**
     * Writes the linkAction key followed by its object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.LegalLinkGroup,
    ) {
      writer.name("linkAction")
      LinkAction.obj().toJson(writer, customScalarAdapters, value.linkAction)
    }
  }

  /**
   * Reads and writes a legal link action: required title, link text and click-through, using
   * ClickThrough3.
   */
  object LinkAction :
      Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.LinkAction> {
    val RESPONSE_NAMES: List<String> = listOf("title", "linkText", "clickThrough")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.LinkAction {
      var _title: String? = null
      var _linkText: String? = null
      // Typed with ClickThrough3, the click-through type used only by legal links.
      var _clickThrough: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.ClickThrough3? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _linkText = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _clickThrough = ClickThrough3.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing title, link text or click-through throws here.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.LinkAction(_title!!, _linkText!!, _clickThrough!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.LinkAction,
    ) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("linkText")
      StringAdapter.toJson(writer, customScalarAdapters, value.linkText)
      writer.name("clickThrough")
      ClickThrough3.obj().toJson(writer, customScalarAdapters, value.clickThrough)
    }
  }

  /**
   * The click-through for legal links. It has the same rules as the other click-through adapters.
   */
  object ClickThrough3 :
      Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.ClickThrough3> {
    val RESPONSE_NAMES: List<String> = listOf("type", "value", "rawValue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.ClickThrough3 {
      var _type: TempoCommonLinkType? = null
      var _value: String? = null
      var _rawValue: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _type = TempoCommonLinkType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _rawValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws if the type or value is absent. rawValue may be null.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.ClickThrough3(_type!!, _value!!, _rawValue)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.ClickThrough3,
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
   * Reads and writes the primary call-to-action group. The link is required and both colours are
   * optional.
   */
  object PrimaryCtaGroup :
      Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.PrimaryCtaGroup> {
    /**
     * Position 0 holds the link object, and positions 1 and 2 hold the two colour strings.
     */
    val RESPONSE_NAMES: List<String> = listOf("primaryCta", "primaryCtaTextColor",
        "primaryCtaBackgroundColor")

    /**
     * The colours are kept as opaque strings and are never parsed here.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.PrimaryCtaGroup {
      var _primaryCta: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.PrimaryCta? = null
      var _primaryCtaTextColor: String? = null
      var _primaryCtaBackgroundColor: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Required link object, read by the PrimaryCta adapter through obj().
          0 -> _primaryCta = PrimaryCta.obj().fromJson(reader, customScalarAdapters)
          1 -> _primaryCtaTextColor =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _primaryCtaBackgroundColor =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws only if primaryCta is missing.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.PrimaryCtaGroup(_primaryCta!!, _primaryCtaTextColor,
          _primaryCtaBackgroundColor)
    }

    /**
     * Writes the link object and then both colours, using JSON null for each colour that is
     * absent.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.PrimaryCtaGroup,
    ) {
      writer.name("primaryCta")
      PrimaryCta.obj().toJson(writer, customScalarAdapters, value.primaryCta)
      writer.name("primaryCtaTextColor")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.primaryCtaTextColor)
      writer.name("primaryCtaBackgroundColor")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.primaryCtaBackgroundColor)
    }
  }

  /**
   * Reads and writes the primary call-to-action link: required title, link text and click-through,
   * using ClickThrough4.
   */
  object PrimaryCta :
      Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.PrimaryCta> {
    val RESPONSE_NAMES: List<String> = listOf("title", "linkText", "clickThrough")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.PrimaryCta {
      var _title: String? = null
      var _linkText: String? = null
      // Typed with ClickThrough4, the click-through type used only by this link.
      var _clickThrough: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.ClickThrough4? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _linkText = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _clickThrough = ClickThrough4.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing title, link text or click-through throws here.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.PrimaryCta(_title!!, _linkText!!, _clickThrough!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.PrimaryCta,
    ) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("linkText")
      StringAdapter.toJson(writer, customScalarAdapters, value.linkText)
      writer.name("clickThrough")
      ClickThrough4.obj().toJson(writer, customScalarAdapters, value.clickThrough)
    }
  }

  /**
   * The click-through for the primary call to action. Type and value are required, and rawValue
   * may be null.
   */
  object ClickThrough4 :
      Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.ClickThrough4> {
    val RESPONSE_NAMES: List<String> = listOf("type", "value", "rawValue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.ClickThrough4 {
      var _type: TempoCommonLinkType? = null
      var _value: String? = null
      var _rawValue: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _type = TempoCommonLinkType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _rawValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: a click-through with only type and value yields ClickThrough4(type, value, null).
      // Without value, this line throws.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.ClickThrough4(_type!!, _value!!, _rawValue)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment.ClickThrough4,
    ) {
      writer.name("type")
      // The type is written back through the same enum adapter that read it, followed by the value
      // and the raw value.
      TempoCommonLinkType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("rawValue")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.rawValue)
    }
  }
}
