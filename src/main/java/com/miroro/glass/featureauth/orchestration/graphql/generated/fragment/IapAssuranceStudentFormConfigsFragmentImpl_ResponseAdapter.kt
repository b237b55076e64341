/*
 * Converts the student form configuration fragment between JSON and its Kotlin model, with one
 * adapter object for each nested shape of the response. Each fromJson asks the reader for the next
 * known key with selectName and keeps the value in a local variable. Nested objects go through the
 * adapter for their shape, wrapped by obj() and, where the field is optional, by nullable(). Once
 * no listed key is left, it builds the model and forces required fields with !!. Each toJson
 * writes every key in the same order as its RESPONSE_NAMES list, using the same adapters. No
 * adapter keeps mutable state between calls, and no adapter opens or closes its own JSON object:
 * the obj() wrapper or the caller does that.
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

// AUTO-GENERATED - DO NOT MODIFY
object IapAssuranceStudentFormConfigsFragmentImpl_ResponseAdapter {
  // IapAssuranceStudentFormConfigsFragment
  object IapAssuranceStudentFormConfigsFragment : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment> {
    /**
     * Each name's position in this list is the index that selectName returns, and the when
     * branches below are keyed by those positions. For example, "formInfoText" sits at position 5,
     * so branch 5 stores it and no other variable. If a name is inserted or moved without
     * renumbering the branches, values go to the wrong variable, and a string could end up where
     * an object adapter was expected.
     */
    val RESPONSE_NAMES = listOf("toolbarLogo", "backgroundImage", "formHeadingTitle", "formSubHeadingTitleGroupV2", "helpScreenGroup", "formInfoText", "schoolInputGroup", "addSchoolCtaGroup", "firstNameInputGroup", "lastNameInputGroup", "dobInputGroup", "emailInputGroup", "legalTitle", "legalLinkGroupV2", "primaryCtaGroup")
    /**
     * The reader must already be inside the fragment's JSON object, because this method never
     * calls beginObject or endObject itself. It returns after selectName stops giving an index
     * from 0 to 14. Of the fifteen fields, only formHeadingTitle must be present; every other
     * field becomes null when its key is missing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment {
      // Every local starts as null, so a key that never arrives leaves its field null. For the
      // single required field, that null lasts until the !! when the model is built.
      var toolbarLogo: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.ToolbarLogo? = null
      var backgroundImage: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.BackgroundImage? = null
      var formHeadingTitle: String? = null
      var formSubHeadingTitleGroupV2: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.FormSubHeadingTitleGroupV2? = null
      var helpScreenGroup: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.HelpScreenGroup? = null
      var formInfoText: String? = null
      var schoolInputGroup: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.SchoolInputGroup? = null
      var addSchoolCtaGroup: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.AddSchoolCtaGroup? = null
      var firstNameInputGroup: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.FirstNameInputGroup? = null
      var lastNameInputGroup: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.LastNameInputGroup? = null
      var dobInputGroup: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.DobInputGroup? = null
      var emailInputGroup: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.EmailInputGroup? = null
      var legalTitle: String? = null
      var legalLinkGroupV2: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.LegalLinkGroupV2? = null
      var primaryCtaGroup: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.PrimaryCtaGroup? = null
      // Keys are handled in whatever order the reader gives them. If a key comes twice, the later
      // value wins, because each branch simply reassigns its variable.
      while(true) {
        // Any result from selectName other than 0 through 14 falls to the else branch and ends the
        // loop. Fields not yet seen at that point stay null.
        when(reader.selectName(RESPONSE_NAMES)) {
          // The nested ToolbarLogo adapter reads only the inner fields, so obj() has to bracket it
          // with the object's start and end. nullable() turns a JSON null into a Kotlin null
          // instead of trying to enter an object.
          0 -> toolbarLogo = ToolbarLogo.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> backgroundImage = BackgroundImage.obj().nullable().fromJson(reader, customScalarAdapters)
          // This is the only top-level field read with StringAdapter instead of
          // NullableStringAdapter, which matches the non-null constructor argument it feeds.
          2 -> formHeadingTitle = StringAdapter.fromJson(reader, customScalarAdapters)
          // The sub-heading group may be null or missing. Inside it, linkText is still required,
          // so a present group without linkText fails in the nested adapter.
          3 -> formSubHeadingTitleGroupV2 = FormSubHeadingTitleGroupV2.obj().nullable().fromJson(reader, customScalarAdapters)
          // The help screen group is optional here, but its own adapter requires
          // helpScreenHeadingTitle whenever the group is present.
          4 -> helpScreenGroup = HelpScreenGroup.obj().nullable().fromJson(reader, customScalarAdapters)
          // NullableStringAdapter turns a JSON null into a Kotlin null, so an explicit null and a
          // missing key give the same result.
          5 -> formInfoText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The school, first name, last name, date of birth and email input groups (branches 6
          // and 8 to 11) are each optional as a whole. Each one still requires its own
          // inputFieldLabel when present.
          6 -> schoolInputGroup = SchoolInputGroup.obj().nullable().fromJson(reader, customScalarAdapters)
          // The add-school call-to-action group is optional. When present, it must carry
          // primaryCta.
          7 -> addSchoolCtaGroup = AddSchoolCtaGroup.obj().nullable().fromJson(reader, customScalarAdapters)
          8 -> firstNameInputGroup = FirstNameInputGroup.obj().nullable().fromJson(reader, customScalarAdapters)
          9 -> lastNameInputGroup = LastNameInputGroup.obj().nullable().fromJson(reader, customScalarAdapters)
          10 -> dobInputGroup = DobInputGroup.obj().nullable().fromJson(reader, customScalarAdapters)
          11 -> emailInputGroup = EmailInputGroup.obj().nullable().fromJson(reader, customScalarAdapters)
          // legalTitle is an optional string, handled the same way as formInfoText.
          12 -> legalTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The legal link group is optional here, but if it is present, both linkGroup1 and
          // linkGroup2 inside it must be present.
          13 -> legalLinkGroupV2 = LegalLinkGroupV2.obj().nullable().fromJson(reader, customScalarAdapters)
          // primaryCtaGroup is optional at this level even though its only inner field,
          // primaryCta, is required.
          14 -> primaryCtaGroup = PrimaryCtaGroup.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Named arguments are evaluated in the order written. formHeadingTitle!! throws a
      // NullPointerException if that key was missing or never assigned, and this happens after all
      // nested objects have already been parsed. All other values are passed through as they are,
      // which may be null.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment(
        toolbarLogo = toolbarLogo,
        backgroundImage = backgroundImage,
        formHeadingTitle = formHeadingTitle!!,
        formSubHeadingTitleGroupV2 = formSubHeadingTitleGroupV2,
        helpScreenGroup = helpScreenGroup,
        formInfoText = formInfoText,
        schoolInputGroup = schoolInputGroup,
        addSchoolCtaGroup = addSchoolCtaGroup,
        firstNameInputGroup = firstNameInputGroup,
        lastNameInputGroup = lastNameInputGroup,
        dobInputGroup = dobInputGroup,
        emailInputGroup = emailInputGroup,
        legalTitle = legalTitle,
        legalLinkGroupV2 = legalLinkGroupV2,
        primaryCtaGroup = primaryCtaGroup
      )
    }

    /**
     * Writes names and values only, without object braces, so the caller must already have opened
     * the object. All fifteen keys are written every time, and null optional values come out as
     * JSON null rather than being left out. Because the order matches RESPONSE_NAMES, reading the
     * output back finds the keys in list order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment) {
      writer.name("toolbarLogo")
      // When value.toolbarLogo is null, nullable() writes JSON null; otherwise obj() opens an
      // object, the ToolbarLogo adapter writes the four fields, and obj() closes it.
      ToolbarLogo.obj().nullable().toJson(writer, customScalarAdapters, value.toolbarLogo)
      writer.name("backgroundImage")
      BackgroundImage.obj().nullable().toJson(writer, customScalarAdapters, value.backgroundImage)
      writer.name("formHeadingTitle")
      // Uses StringAdapter because formHeadingTitle is the one non-null string at this level.
      StringAdapter.toJson(writer, customScalarAdapters, value.formHeadingTitle)
      writer.name("formSubHeadingTitleGroupV2")
      FormSubHeadingTitleGroupV2.obj().nullable().toJson(writer, customScalarAdapters, value.formSubHeadingTitleGroupV2)
      writer.name("helpScreenGroup")
      HelpScreenGroup.obj().nullable().toJson(writer, customScalarAdapters, value.helpScreenGroup)
      writer.name("formInfoText")
      // NullableStringAdapter writes JSON null for a null formInfoText, and legalTitle below is
      // handled the same way.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.formInfoText)
      writer.name("schoolInputGroup")
      SchoolInputGroup.obj().nullable().toJson(writer, customScalarAdapters, value.schoolInputGroup)
      writer.name("addSchoolCtaGroup")
      AddSchoolCtaGroup.obj().nullable().toJson(writer, customScalarAdapters, value.addSchoolCtaGroup)
      writer.name("firstNameInputGroup")
      FirstNameInputGroup.obj().nullable().toJson(writer, customScalarAdapters, value.firstNameInputGroup)
      writer.name("lastNameInputGroup")
      LastNameInputGroup.obj().nullable().toJson(writer, customScalarAdapters, value.lastNameInputGroup)
      writer.name("dobInputGroup")
      DobInputGroup.obj().nullable().toJson(writer, customScalarAdapters, value.dobInputGroup)
      writer.name("emailInputGroup")
      EmailInputGroup.obj().nullable().toJson(writer, customScalarAdapters, value.emailInputGroup)
      writer.name("legalTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.legalTitle)
      writer.name("legalLinkGroupV2")
      LegalLinkGroupV2.obj().nullable().toJson(writer, customScalarAdapters, value.legalLinkGroupV2)
      writer.name("primaryCtaGroup")
      // The final key. Nothing after it closes the object, because that is left to whoever called
      // this method.
      PrimaryCtaGroup.obj().nullable().toJson(writer, customScalarAdapters, value.primaryCtaGroup)
    }
  }

  // ToolbarLogo
  object ToolbarLogo : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.ToolbarLogo> {
    /**
     * Describes an image with four string fields. height and width are declared and read as
     * String, not as numeric types, so no number conversion happens in this adapter.
     */
    val RESPONSE_NAMES = listOf("alt", "src", "height", "width")
    /**
     * Every one of the four fields is required. The method reads the fields of an object that the
     * surrounding obj() wrapper has already opened.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.ToolbarLogo {
      var alt: String? = null
      var src: String? = null
      var height: String? = null
      var width: String? = null
      // The same selectName loop as the top level. For example, index 2 stores height and index 3
      // stores width, following the list's order.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> alt = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> src = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> height = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> width = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Forces all four values in the order alt, src, height, width. For example, an object that
      // carries only src fails at alt!! before src is even checked.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.ToolbarLogo(
        alt = alt!!,
        src = src!!,
        height = height!!,
        width = width!!
      )
    }

    /**
     * Writes alt, src, height and width without braces. The parent's obj() wrapper supplies the
     * braces.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.ToolbarLogo) {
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

  // BackgroundImage
  object BackgroundImage : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.BackgroundImage> {
    /**
     * Has the same four required fields as ToolbarLogo and HelpScreenLogo, but it is a separate
     * adapter for a separate model class, so editing one of them does not change the others.
     */
    val RESPONSE_NAMES = listOf("alt", "src", "height", "width")
    /**
     * Reads the fields of an object that the caller's obj() has already opened. It stops when
     * selectName yields no index from 0 to 3.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.BackgroundImage {
      var alt: String? = null
      var src: String? = null
      var height: String? = null
      var width: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> alt = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> src = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> height = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> width = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing alt, src, height or width throws here, so a background image is never built
      // half-filled.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.BackgroundImage(
        alt = alt!!,
        src = src!!,
        height = height!!,
        width = width!!
      )
    }

    /**
     * The write order matches RESPONSE_NAMES, so a round trip puts the keys back in the same
     * sequence.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.BackgroundImage) {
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

  // FormSubHeadingTitleGroupV2
  object FormSubHeadingTitleGroupV2 : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.FormSubHeadingTitleGroupV2> {
    /**
     * Pairs a required text with an optional link action object.
     */
    val RESPONSE_NAMES = listOf("linkText", "linkAction")
    /**
     * Reads the inner fields of the sub-heading object. linkAction is the only nested object, and
     * it may be null or missing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.FormSubHeadingTitleGroupV2 {
      var linkText: String? = null
      var linkAction: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.LinkAction? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // linkText must be a string. A missing key leaves it null, and the !! below then throws.
          0 -> linkText = StringAdapter.fromJson(reader, customScalarAdapters)
          // The LinkAction adapter, wrapped so that an absent or null action gives null while a
          // present action is parsed as an object.
          1 -> linkAction = LinkAction.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only linkText is forced. linkAction is passed through as null when there was none.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.FormSubHeadingTitleGroupV2(
        linkText = linkText!!,
        linkAction = linkAction
      )
    }

    /**
     * Writes linkText, then linkAction, which is JSON null when absent or a bracketed object
     * otherwise.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.FormSubHeadingTitleGroupV2) {
      writer.name("linkText")
      StringAdapter.toJson(writer, customScalarAdapters, value.linkText)
      writer.name("linkAction")
      LinkAction.obj().nullable().toJson(writer, customScalarAdapters, value.linkAction)
    }
  }

  // LinkAction
  object LinkAction : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.LinkAction> {
    /**
     * The link action shape: a nested click-through object plus two strings, and all three must be
     * present.
     */
    val RESPONSE_NAMES = listOf("clickThrough", "title", "linkText")
    /**
     * Builds the action only after all three keys have been read. Any one missing throws at
     * construction.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.LinkAction {
      var clickThrough: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.ClickThrough? = null
      var title: String? = null
      var linkText: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // This branch has no nullable() wrapper, unlike the optional fields. clickThrough is
          // required, and its value must be an object for obj() to enter.
          0 -> clickThrough = ClickThrough.obj().fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> linkText = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Forces clickThrough, title and linkText in that order, so a missing clickThrough is
      // reported before the strings are checked.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.LinkAction(
        clickThrough = clickThrough!!,
        title = title!!,
        linkText = linkText!!
      )
    }

    /**
     * clickThrough is non-null in the model, so only obj() wraps the nested writer here.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.LinkAction) {
      writer.name("clickThrough")
      ClickThrough.obj().toJson(writer, customScalarAdapters, value.clickThrough)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("linkText")
      StringAdapter.toJson(writer, customScalarAdapters, value.linkText)
    }
  }

  // ClickThrough
  object ClickThrough : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.ClickThrough> {
    /**
     * The click-through target: a link type decoded by its own adapter, a required string value,
     * and an optional raw string.
     */
    val RESPONSE_NAMES = listOf("type", "value", "rawValue")
    /**
     * Reads the three fields and forces the two required ones. rawValue may stay null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.ClickThrough {
      // TempoCommonLinkType comes from the type package. The adapter for it decides how the JSON
      // value becomes that type.
      var type: TempoCommonLinkType? = null
      var value: String? = null
      var rawValue: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // Passes the reader to TempoCommonLinkType_ResponseAdapter, which reads one value. This
          // file adds no mapping of its own.
          0 -> type = TempoCommonLinkType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          // rawValue is the only optional field of a click-through. A JSON null or a missing key
          // both leave it null.
          2 -> rawValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // type!! and value!! throw if either key was missing. rawValue is passed through as it is.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.ClickThrough(
        type = type!!,
        value = value!!,
        rawValue = rawValue
      )
    }

    /**
     * Writes type through the same adapter that reads it, so reading and writing use one mapping.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.ClickThrough) {
      writer.name("type")
      // If TempoCommonLinkType_ResponseAdapter changes, reads and writes in all five click-through
      // adapters in this file change with it.
      TempoCommonLinkType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("rawValue")
      // A null rawValue is written as JSON null rather than being left out.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.rawValue)
    }
  }

  // HelpScreenGroup
  object HelpScreenGroup : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.HelpScreenGroup> {
    /**
     * Help screen content: an optional logo, a required heading, an optional description and an
     * optional call to action.
     */
    val RESPONSE_NAMES = listOf("helpScreenLogo", "helpScreenHeadingTitle", "helpScreenDescription", "helpScreenPrimaryCtaV2")
    /**
     * Only helpScreenHeadingTitle is required. The two nested objects each use their own adapter,
     * wrapped with nullable().
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.HelpScreenGroup {
      var helpScreenLogo: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.HelpScreenLogo? = null
      var helpScreenHeadingTitle: String? = null
      var helpScreenDescription: String? = null
      var helpScreenPrimaryCtaV2: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.HelpScreenPrimaryCtaV2? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // The logo may be null or missing. When present, the HelpScreenLogo adapter requires all
          // four of its image fields.
          0 -> helpScreenLogo = HelpScreenLogo.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> helpScreenHeadingTitle = StringAdapter.fromJson(reader, customScalarAdapters)
          // The description is optional. NullableStringAdapter accepts a JSON null here.
          2 -> helpScreenDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The call to action is optional here, but when present, its adapter requires
          // clickThrough, title and linkText.
          3 -> helpScreenPrimaryCtaV2 = HelpScreenPrimaryCtaV2.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // helpScreenHeadingTitle!! is the only forced value. A group with just a logo, for example,
      // throws here.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.HelpScreenGroup(
        helpScreenLogo = helpScreenLogo,
        helpScreenHeadingTitle = helpScreenHeadingTitle!!,
        helpScreenDescription = helpScreenDescription,
        helpScreenPrimaryCtaV2 = helpScreenPrimaryCtaV2
      )
    }

    /**
     * Writes all four keys. Null logo, description or call to action become JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.HelpScreenGroup) {
      writer.name("helpScreenLogo")
      HelpScreenLogo.obj().nullable().toJson(writer, customScalarAdapters, value.helpScreenLogo)
      writer.name("helpScreenHeadingTitle")
      StringAdapter.toJson(writer, customScalarAdapters, value.helpScreenHeadingTitle)
      writer.name("helpScreenDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.helpScreenDescription)
      writer.name("helpScreenPrimaryCtaV2")
      HelpScreenPrimaryCtaV2.obj().nullable().toJson(writer, customScalarAdapters, value.helpScreenPrimaryCtaV2)
    }
  }

  // HelpScreenLogo
  object HelpScreenLogo : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.HelpScreenLogo> {
    /**
     * Another four-field image shape with the same names and rules as ToolbarLogo, kept in its own
     * adapter.
     */
    val RESPONSE_NAMES = listOf("alt", "src", "height", "width")
    /**
     * Each of alt, src, height and width is required for a help screen logo to be built.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.HelpScreenLogo {
      var alt: String? = null
      var src: String? = null
      var height: String? = null
      var width: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> alt = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> src = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> height = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> width = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Forces all four in order. The first missing one throws a NullPointerException.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.HelpScreenLogo(
        alt = alt!!,
        src = src!!,
        height = height!!,
        width = width!!
      )
    }

    /**
     * Writes the four strings without braces, relying on the parent's obj() wrapper.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.HelpScreenLogo) {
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

  // HelpScreenPrimaryCtaV2
  object HelpScreenPrimaryCtaV2 : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.HelpScreenPrimaryCtaV2> {
    /**
     * The same three keys as LinkAction, but the nested click-through is read with ClickThrough1,
     * the adapter for this model's own click-through class.
     */
    val RESPONSE_NAMES = listOf("clickThrough", "title", "linkText")
    /**
     * Requires all three fields. clickThrough is an object, and title and linkText are strings.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.HelpScreenPrimaryCtaV2 {
      var clickThrough: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.ClickThrough1? = null
      var title: String? = null
      var linkText: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // No nullable() here. clickThrough is required and is forced below.
          0 -> clickThrough = ClickThrough1.obj().fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> linkText = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws if clickThrough, title or linkText never arrived, checked in that order.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.HelpScreenPrimaryCtaV2(
        clickThrough = clickThrough!!,
        title = title!!,
        linkText = linkText!!
      )
    }

    /**
     * Writes clickThrough through ClickThrough1 wrapped in obj(), followed by the two strings.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.HelpScreenPrimaryCtaV2) {
      writer.name("clickThrough")
      ClickThrough1.obj().toJson(writer, customScalarAdapters, value.clickThrough)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("linkText")
      StringAdapter.toJson(writer, customScalarAdapters, value.linkText)
    }
  }

  // ClickThrough1
  object ClickThrough1 : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.ClickThrough1> {
    /**
     * Same type, value and rawValue rules as ClickThrough, for the help screen call to action.
     */
    val RESPONSE_NAMES = listOf("type", "value", "rawValue")
    /**
     * type and value are required and rawValue is optional, exactly as in the other click-through
     * adapters.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.ClickThrough1 {
      var type: TempoCommonLinkType? = null
      var value: String? = null
      var rawValue: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // The link type is decoded by the shared TempoCommonLinkType adapter.
          0 -> type = TempoCommonLinkType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> rawValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Forces type and value. A null rawValue is kept.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.ClickThrough1(
        type = type!!,
        value = value!!,
        rawValue = rawValue
      )
    }

    /**
     * Writes the three keys in list order, with rawValue as JSON null when absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.ClickThrough1) {
      writer.name("type")
      TempoCommonLinkType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("rawValue")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.rawValue)
    }
  }

  // SchoolInputGroup
  object SchoolInputGroup : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.SchoolInputGroup> {
    /**
     * Text for one form input: a required label plus four optional messages. The same five names
     * appear in FirstNameInputGroup and LastNameInputGroup.
     */
    val RESPONSE_NAMES = listOf("inputFieldLabel", "inputPlaceholder", "emptyInputFieldError", "invalidInputError", "maxLengthInputError")
    /**
     * Only inputFieldLabel must be present. Each message string falls back to null when missing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.SchoolInputGroup {
      var inputFieldLabel: String? = null
      var inputPlaceholder: String? = null
      var emptyInputFieldError: String? = null
      var invalidInputError: String? = null
      var maxLengthInputError: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // The label is read with StringAdapter, so it is the field that decides whether this
          // group can be built.
          0 -> inputFieldLabel = StringAdapter.fromJson(reader, customScalarAdapters)
          // Placeholder and the three error texts (branches 1 to 4) all use NullableStringAdapter
          // and may be null.
          1 -> inputPlaceholder = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> emptyInputFieldError = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> invalidInputError = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> maxLengthInputError = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // inputFieldLabel!! is the only forced value. For example, an object holding only
      // inputPlaceholder throws here.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.SchoolInputGroup(
        inputFieldLabel = inputFieldLabel!!,
        inputPlaceholder = inputPlaceholder,
        emptyInputFieldError = emptyInputFieldError,
        invalidInputError = invalidInputError,
        maxLengthInputError = maxLengthInputError
      )
    }

    /**
     * Writes all five keys. A null message is written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.SchoolInputGroup) {
      writer.name("inputFieldLabel")
      StringAdapter.toJson(writer, customScalarAdapters, value.inputFieldLabel)
      writer.name("inputPlaceholder")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.inputPlaceholder)
      writer.name("emptyInputFieldError")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.emptyInputFieldError)
      writer.name("invalidInputError")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.invalidInputError)
      writer.name("maxLengthInputError")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.maxLengthInputError)
    }
  }

  // AddSchoolCtaGroup
  object AddSchoolCtaGroup : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.AddSchoolCtaGroup> {
    /**
     * The add-school call to action: required button text, an optional action object, and two
     * optional strings.
     */
    val RESPONSE_NAMES = listOf("primaryCta", "primaryCtaAction", "primaryCtaBottomTip", "primaryCtaTextColor")
    /**
     * Only primaryCta is forced. The action goes through PrimaryCtaAction wrapped with
     * obj().nullable().
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.AddSchoolCtaGroup {
      var primaryCta: String? = null
      var primaryCtaAction: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.PrimaryCtaAction? = null
      var primaryCtaBottomTip: String? = null
      var primaryCtaTextColor: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // primaryCta must be a string. Its absence makes the !! below throw.
          0 -> primaryCta = StringAdapter.fromJson(reader, customScalarAdapters)
          // An optional action object. When present, the PrimaryCtaAction adapter requires all
          // three of its fields.
          1 -> primaryCtaAction = PrimaryCtaAction.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> primaryCtaBottomTip = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The text color is kept as a plain string. This adapter does no parsing or checking of
          // its contents.
          3 -> primaryCtaTextColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Forces primaryCta and passes the three optional fields through as they are.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.AddSchoolCtaGroup(
        primaryCta = primaryCta!!,
        primaryCtaAction = primaryCtaAction,
        primaryCtaBottomTip = primaryCtaBottomTip,
        primaryCtaTextColor = primaryCtaTextColor
      )
    }

    /**
     * Writes the four keys in list order, with null optional values written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.AddSchoolCtaGroup) {
      writer.name("primaryCta")
      StringAdapter.toJson(writer, customScalarAdapters, value.primaryCta)
      writer.name("primaryCtaAction")
      PrimaryCtaAction.obj().nullable().toJson(writer, customScalarAdapters, value.primaryCtaAction)
      writer.name("primaryCtaBottomTip")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.primaryCtaBottomTip)
      writer.name("primaryCtaTextColor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.primaryCtaTextColor)
    }
  }

  // PrimaryCtaAction
  object PrimaryCtaAction : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.PrimaryCtaAction> {
    /**
     * Another link action shape (clickThrough, title, linkText, all required), whose click-through
     * is read by ClickThrough2.
     */
    val RESPONSE_NAMES = listOf("clickThrough", "title", "linkText")
    /**
     * Builds the action only after all three fields are present.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.PrimaryCtaAction {
      var clickThrough: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.ClickThrough2? = null
      var title: String? = null
      var linkText: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // clickThrough is read with obj() alone, since it is required, and is forced at
          // construction.
          0 -> clickThrough = ClickThrough2.obj().fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> linkText = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws on the first missing field, in the order clickThrough, title, linkText.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.PrimaryCtaAction(
        clickThrough = clickThrough!!,
        title = title!!,
        linkText = linkText!!
      )
    }

    /**
     * Writes the nested click-through inside braces supplied by obj(), then the two strings.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.PrimaryCtaAction) {
      writer.name("clickThrough")
      ClickThrough2.obj().toJson(writer, customScalarAdapters, value.clickThrough)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("linkText")
      StringAdapter.toJson(writer, customScalarAdapters, value.linkText)
    }
  }

  // ClickThrough2
  object ClickThrough2 : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.ClickThrough2> {
    /**
     * Click-through for the add-school action, with the same three fields and rules as the other
     * click-through adapters.
     */
    val RESPONSE_NAMES = listOf("type", "value", "rawValue")
    /**
     * type and value must be present. rawValue may be null or missing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.ClickThrough2 {
      var type: TempoCommonLinkType? = null
      var value: String? = null
      var rawValue: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // Reads the link type through the shared TempoCommonLinkType adapter.
          0 -> type = TempoCommonLinkType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> rawValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Forces type and value and keeps a null rawValue.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.ClickThrough2(
        type = type!!,
        value = value!!,
        rawValue = rawValue
      )
    }

    /**
     * Writes type, value and rawValue in list order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.ClickThrough2) {
      writer.name("type")
      TempoCommonLinkType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("rawValue")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.rawValue)
    }
  }

  // FirstNameInputGroup
  object FirstNameInputGroup : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.FirstNameInputGroup> {
    /**
     * First name input: the same five keys and rules as SchoolInputGroup, with only
     * inputFieldLabel required.
     */
    val RESPONSE_NAMES = listOf("inputFieldLabel", "inputPlaceholder", "emptyInputFieldError", "invalidInputError", "maxLengthInputError")
    /**
     * Reads the five strings and forces only the label.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.FirstNameInputGroup {
      var inputFieldLabel: String? = null
      var inputPlaceholder: String? = null
      var emptyInputFieldError: String? = null
      var invalidInputError: String? = null
      var maxLengthInputError: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // The label is required. Branches 1 to 4 below accept null.
          0 -> inputFieldLabel = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> inputPlaceholder = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> emptyInputFieldError = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> invalidInputError = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> maxLengthInputError = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // inputFieldLabel!! throws when the label was never read. The other four may be null.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.FirstNameInputGroup(
        inputFieldLabel = inputFieldLabel!!,
        inputPlaceholder = inputPlaceholder,
        emptyInputFieldError = emptyInputFieldError,
        invalidInputError = invalidInputError,
        maxLengthInputError = maxLengthInputError
      )
    }

    /**
     * Writes all five keys, with JSON null for absent messages.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.FirstNameInputGroup) {
      writer.name("inputFieldLabel")
      StringAdapter.toJson(writer, customScalarAdapters, value.inputFieldLabel)
      writer.name("inputPlaceholder")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.inputPlaceholder)
      writer.name("emptyInputFieldError")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.emptyInputFieldError)
      writer.name("invalidInputError")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.invalidInputError)
      writer.name("maxLengthInputError")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.maxLengthInputError)
    }
  }

  // LastNameInputGroup
  object LastNameInputGroup : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.LastNameInputGroup> {
    /**
     * Last name input: identical keys and rules to FirstNameInputGroup, kept in a separate
     * adapter.
     */
    val RESPONSE_NAMES = listOf("inputFieldLabel", "inputPlaceholder", "emptyInputFieldError", "invalidInputError", "maxLengthInputError")
    /**
     * Only inputFieldLabel is required. The other four values default to null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.LastNameInputGroup {
      var inputFieldLabel: String? = null
      var inputPlaceholder: String? = null
      var emptyInputFieldError: String? = null
      var invalidInputError: String? = null
      var maxLengthInputError: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // The label is read as a non-null string.
          0 -> inputFieldLabel = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> inputPlaceholder = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> emptyInputFieldError = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> invalidInputError = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> maxLengthInputError = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Forces the label only.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.LastNameInputGroup(
        inputFieldLabel = inputFieldLabel!!,
        inputPlaceholder = inputPlaceholder,
        emptyInputFieldError = emptyInputFieldError,
        invalidInputError = invalidInputError,
        maxLengthInputError = maxLengthInputError
      )
    }

    /**
     * Writes the five keys in list order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.LastNameInputGroup) {
      writer.name("inputFieldLabel")
      StringAdapter.toJson(writer, customScalarAdapters, value.inputFieldLabel)
      writer.name("inputPlaceholder")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.inputPlaceholder)
      writer.name("emptyInputFieldError")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.emptyInputFieldError)
      writer.name("invalidInputError")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.invalidInputError)
      writer.name("maxLengthInputError")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.maxLengthInputError)
    }
  }

  // DobInputGroup
  object DobInputGroup : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.DobInputGroup> {
    /**
     * Date of birth input: the same first four keys as the other input groups, but the fifth is
     * inputFieldBottomTip instead of maxLengthInputError.
     */
    val RESPONSE_NAMES = listOf("inputFieldLabel", "inputPlaceholder", "emptyInputFieldError", "invalidInputError", "inputFieldBottomTip")
    /**
     * Index 4 here stores inputFieldBottomTip. Copying a branch from SchoolInputGroup unchanged
     * would assign to the wrong name.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.DobInputGroup {
      var inputFieldLabel: String? = null
      var inputPlaceholder: String? = null
      var emptyInputFieldError: String? = null
      var invalidInputError: String? = null
      var inputFieldBottomTip: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // The label is required, as in every input group.
          0 -> inputFieldLabel = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> inputPlaceholder = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> emptyInputFieldError = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> invalidInputError = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The bottom tip is optional and read with NullableStringAdapter.
          4 -> inputFieldBottomTip = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only the label is forced. The tip and the three other texts may be null.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.DobInputGroup(
        inputFieldLabel = inputFieldLabel!!,
        inputPlaceholder = inputPlaceholder,
        emptyInputFieldError = emptyInputFieldError,
        invalidInputError = invalidInputError,
        inputFieldBottomTip = inputFieldBottomTip
      )
    }

    /**
     * Writes the five keys, ending with inputFieldBottomTip.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.DobInputGroup) {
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

  // EmailInputGroup
  object EmailInputGroup : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.EmailInputGroup> {
    /**
     * Email input: the same five keys as DobInputGroup, including inputFieldBottomTip at index 4.
     */
    val RESPONSE_NAMES = listOf("inputFieldLabel", "inputPlaceholder", "emptyInputFieldError", "invalidInputError", "inputFieldBottomTip")
    /**
     * Requires inputFieldLabel. The other four strings fall back to null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.EmailInputGroup {
      var inputFieldLabel: String? = null
      var inputPlaceholder: String? = null
      var emptyInputFieldError: String? = null
      var invalidInputError: String? = null
      var inputFieldBottomTip: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // The label is read as a non-null string and forced below.
          0 -> inputFieldLabel = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> inputPlaceholder = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> emptyInputFieldError = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> invalidInputError = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> inputFieldBottomTip = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing label throws here. Everything else is passed through as it is.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.EmailInputGroup(
        inputFieldLabel = inputFieldLabel!!,
        inputPlaceholder = inputPlaceholder,
        emptyInputFieldError = emptyInputFieldError,
        invalidInputError = invalidInputError,
        inputFieldBottomTip = inputFieldBottomTip
      )
    }

    /**
     * Writes the five keys in list order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.EmailInputGroup) {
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

  // LegalLinkGroupV2
  object LegalLinkGroupV2 : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.LegalLinkGroupV2> {
    /**
     * Holds two link groups. Both are required, and both are read without nullable().
     */
    val RESPONSE_NAMES = listOf("linkGroup1", "linkGroup2")
    /**
     * Each group is read through its own adapter wrapped only in obj(), so each value must be an
     * object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.LegalLinkGroupV2 {
      var linkGroup1: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.LinkGroup1? = null
      var linkGroup2: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.LinkGroup2? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // linkGroup1 uses the LinkGroup1 adapter, whose linkText is required.
          0 -> linkGroup1 = LinkGroup1.obj().fromJson(reader, customScalarAdapters)
          // linkGroup2 uses the LinkGroup2 adapter, whose fields are both optional.
          1 -> linkGroup2 = LinkGroup2.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Forces both groups, so a legal link block with only one group throws.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.LegalLinkGroupV2(
        linkGroup1 = linkGroup1!!,
        linkGroup2 = linkGroup2!!
      )
    }

    /**
     * Writes both groups inside braces from obj(). Neither is ever written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.LegalLinkGroupV2) {
      writer.name("linkGroup1")
      LinkGroup1.obj().toJson(writer, customScalarAdapters, value.linkGroup1)
      writer.name("linkGroup2")
      LinkGroup2.obj().toJson(writer, customScalarAdapters, value.linkGroup2)
    }
  }

  // LinkGroup1
  object LinkGroup1 : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.LinkGroup1> {
    /**
     * A required link text with an optional link action.
     */
    val RESPONSE_NAMES = listOf("linkText", "linkAction")
    /**
     * Forces linkText and leaves linkAction null when absent.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.LinkGroup1 {
      var linkText: String? = null
      var linkAction: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.LinkAction1? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> linkText = StringAdapter.fromJson(reader, customScalarAdapters)
          // The action is optional. When present, LinkAction1 requires clickThrough, title and
          // linkText.
          1 -> linkAction = LinkAction1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // linkText!! throws if the key never came.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.LinkGroup1(
        linkText = linkText!!,
        linkAction = linkAction
      )
    }

    /**
     * Writes linkText, then linkAction as either JSON null or an object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.LinkGroup1) {
      writer.name("linkText")
      StringAdapter.toJson(writer, customScalarAdapters, value.linkText)
      writer.name("linkAction")
      LinkAction1.obj().nullable().toJson(writer, customScalarAdapters, value.linkAction)
    }
  }

  // LinkAction1
  object LinkAction1 : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.LinkAction1> {
    /**
     * The link action for the first legal group. All three fields are required, and clickThrough
     * is read with ClickThrough3.
     */
    val RESPONSE_NAMES = listOf("clickThrough", "title", "linkText")
    /**
     * Reads the three fields and forces each one at construction.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.LinkAction1 {
      var clickThrough: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.ClickThrough3? = null
      var title: String? = null
      var linkText: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // A required nested object, read with obj() only.
          0 -> clickThrough = ClickThrough3.obj().fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> linkText = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws on the first missing field, in the order written.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.LinkAction1(
        clickThrough = clickThrough!!,
        title = title!!,
        linkText = linkText!!
      )
    }

    /**
     * Writes the click-through object, then title and linkText.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.LinkAction1) {
      writer.name("clickThrough")
      ClickThrough3.obj().toJson(writer, customScalarAdapters, value.clickThrough)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("linkText")
      StringAdapter.toJson(writer, customScalarAdapters, value.linkText)
    }
  }

  // ClickThrough3
  object ClickThrough3 : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.ClickThrough3> {
    /**
     * Click-through for the first legal link, with the same type, value and rawValue rules as the
     * other click-through adapters.
     */
    val RESPONSE_NAMES = listOf("type", "value", "rawValue")
    /**
     * Forces type and value, and lets rawValue be null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.ClickThrough3 {
      var type: TempoCommonLinkType? = null
      var value: String? = null
      var rawValue: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // The link type is decoded by the shared enum adapter.
          0 -> type = TempoCommonLinkType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> rawValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // type!! and value!! throw when either is missing.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.ClickThrough3(
        type = type!!,
        value = value!!,
        rawValue = rawValue
      )
    }

    /**
     * Writes the three keys in list order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.ClickThrough3) {
      writer.name("type")
      TempoCommonLinkType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("rawValue")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.rawValue)
    }
  }

  // LinkGroup2
  object LinkGroup2 : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.LinkGroup2> {
    /**
     * Same keys as LinkGroup1, but here linkText is optional as well, so both fields may be null.
     */
    val RESPONSE_NAMES = listOf("linkText", "linkAction")
    /**
     * Unlike LinkGroup1, nothing is forced: an empty object builds a LinkGroup2 with both fields
     * null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.LinkGroup2 {
      var linkText: String? = null
      var linkAction: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.LinkAction2? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // Read with NullableStringAdapter, where LinkGroup1 uses StringAdapter for the same key.
          0 -> linkText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The action is optional and is parsed by LinkAction2 when present.
          1 -> linkAction = LinkAction2.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Neither value is forced, so this construction does not throw for missing keys.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.LinkGroup2(
        linkText = linkText,
        linkAction = linkAction
      )
    }

    /**
     * Writes linkText through NullableStringAdapter, so a null text becomes JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.LinkGroup2) {
      writer.name("linkText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.linkText)
      writer.name("linkAction")
      LinkAction2.obj().nullable().toJson(writer, customScalarAdapters, value.linkAction)
    }
  }

  // LinkAction2
  object LinkAction2 : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.LinkAction2> {
    /**
     * The link action for the second legal group. All three fields are required, with the
     * click-through read by ClickThrough4.
     */
    val RESPONSE_NAMES = listOf("clickThrough", "title", "linkText")
    /**
     * Even though the whole action is optional in LinkGroup2, a present action must carry all
     * three fields.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.LinkAction2 {
      var clickThrough: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.ClickThrough4? = null
      var title: String? = null
      var linkText: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // A required click-through object, read without nullable().
          0 -> clickThrough = ClickThrough4.obj().fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> linkText = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Forces clickThrough, title and linkText in that order.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.LinkAction2(
        clickThrough = clickThrough!!,
        title = title!!,
        linkText = linkText!!
      )
    }

    /**
     * Writes the three keys, with the nested click-through inside braces from obj().
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.LinkAction2) {
      writer.name("clickThrough")
      ClickThrough4.obj().toJson(writer, customScalarAdapters, value.clickThrough)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("linkText")
      StringAdapter.toJson(writer, customScalarAdapters, value.linkText)
    }
  }

  // ClickThrough4
  object ClickThrough4 : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.ClickThrough4> {
    /**
     * Click-through for the second legal link, with the same three fields and rules as the other
     * click-through adapters.
     */
    val RESPONSE_NAMES = listOf("type", "value", "rawValue")
    /**
     * type and value are required and rawValue is optional.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.ClickThrough4 {
      var type: TempoCommonLinkType? = null
      var value: String? = null
      var rawValue: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // Decodes the link type with the shared TempoCommonLinkType adapter.
          0 -> type = TempoCommonLinkType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> rawValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws if type or value never arrived. rawValue may be null.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.ClickThrough4(
        type = type!!,
        value = value!!,
        rawValue = rawValue
      )
    }

    /**
     * Writes type, value and rawValue, with JSON null for a null rawValue.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.ClickThrough4) {
      writer.name("type")
      TempoCommonLinkType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("rawValue")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.rawValue)
    }
  }

  // PrimaryCtaGroup
  object PrimaryCtaGroup : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.PrimaryCtaGroup> {
    /**
     * A single required call-to-action text. Any other key ends the loop, since only index 0 is
     * listed.
     */
    val RESPONSE_NAMES = listOf("primaryCta")
    /**
     * Reads one string and forces it, so an empty object throws at construction.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.PrimaryCtaGroup {
      var primaryCta: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // primaryCta is read as a non-null string.
          0 -> primaryCta = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // primaryCta!! throws a NullPointerException when the key is missing.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.PrimaryCtaGroup(
        primaryCta = primaryCta!!
      )
    }

    /**
     * Writes the one key. The braces come from the obj() wrapper used by the top-level adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment.PrimaryCtaGroup) {
      writer.name("primaryCta")
      StringAdapter.toJson(writer, customScalarAdapters, value.primaryCta)
    }
  }
}
