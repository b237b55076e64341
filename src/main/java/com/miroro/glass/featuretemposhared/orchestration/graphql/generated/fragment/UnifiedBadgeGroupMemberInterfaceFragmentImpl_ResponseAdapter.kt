/*
 * Converts a polymorphic badge group member between its JSON form and Kotlin values, using
 * Apollo's Adapter interface. The top-level adapter at the bottom reads only __typename, then
 * rewinds the reader and passes the same JSON object to the OnBadgeGroupMember or
 * OnCompositeGroupMember adapter chosen by that name. Those adapters call the nested ones
 * (BadgeContent, BadgeContent1, Member, OtherInfo, Templates, Sla) through obj(), list() and
 * nullable() wrappers. Each fromJson stores fields in nullable locals in whatever order the JSON
 * gives them, and checks required fields only when it builds the result. Each toJson writes its
 * fields in a fixed order into an object that its caller has already opened.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.BadgeContentType
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.adapter.BadgeContentType_ResponseAdapter

// AUTO-GENERATED FILE. DO NOT MODIFY.
object UnifiedBadgeGroupMemberInterfaceFragmentImpl_ResponseAdapter {
  /**
   * Reads and writes one badge content entry inside OnBadgeGroupMember.badgeContent. Of its six
   * fields, type and value are required, and the other four may be missing or null.
   */
  object BadgeContent : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupMemberInterfaceFragment.BadgeContent> {
    /**
     * Fields may arrive in any order, and each is stored in its local when its name comes up. If
     * the JSON repeats a field, the last value read is kept.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupMemberInterfaceFragment.BadgeContent {
      var _id: String? = null
      var _canonicalUrl: String? = null
      var _type: BadgeContentType? = null
      var _value: String? = null
      var _usecase: String? = null
      var _styleId: String? = null
      while (true) {
        // selectName returns the position of the next field name within RESPONSE_NAMES and skips
        // fields that are not in that list. It returns -1 once the object has no more names, which
        // falls to else and ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _canonicalUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _type = BadgeContentType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          3 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _usecase = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _styleId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If type or value is missing or null, `!!` throws NullPointerException here, and the
      // exception propagates out of the read instead of producing a partial object.
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupMemberInterfaceFragment.BadgeContent(
        id = _id,
        canonicalUrl = _canonicalUrl,
        type = _type!!,
        value = _value!!,
        usecase = _usecase,
        styleId = _styleId
      )
    }

    /**
     * Writes the six fields in a fixed order without opening or closing an object, because the
     * obj() wrapper around this adapter does that. Optional fields that are null are written as
     * explicit JSON null rather than left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupMemberInterfaceFragment.BadgeContent) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("canonicalUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.canonicalUrl)

      writer.name("type")
      BadgeContentType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)

      writer.name("usecase")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.usecase)

      writer.name("styleId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.styleId)
    }

    /**
     * The index of each name here is the number matched in fromJson's when branches; for example,
     * "type" is index 2 and maps to _type. Reordering or inserting a name must be mirrored in
     * those branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "canonicalUrl", "type", "value", "usecase", "styleId")
  }

  /**
   * A smaller badge content shape used by Member, carrying only type, value and usecase. As in
   * BadgeContent, type and value must be present.
   */
  object BadgeContent1 : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupMemberInterfaceFragment.BadgeContent1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupMemberInterfaceFragment.BadgeContent1 {
      var _type: BadgeContentType? = null
      var _value: String? = null
      var _usecase: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _type = BadgeContentType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _usecase = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupMemberInterfaceFragment.BadgeContent1(
        type = _type!!,
        value = _value!!,
        usecase = _usecase
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupMemberInterfaceFragment.BadgeContent1) {
      writer.name("type")
      BadgeContentType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)

      writer.name("usecase")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.usecase)
    }

    val RESPONSE_NAMES: List<String> = listOf("type", "value", "usecase")
  }

  /**
   * Reads one entry of OnCompositeGroupMember.members. memberType, id and key are required, and
   * the rest are optional.
   */
  object Member : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupMemberInterfaceFragment.Member> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupMemberInterfaceFragment.Member {
      var _memberType: String? = null
      var _id: String? = null
      var _text: String? = null
      var _rank: Int? = null
      var _key: String? = null
      var _slaText: String? = null
      var _type: String? = null
      var _styleId: String? = null
      var _badgeContent: List<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupMemberInterfaceFragment.BadgeContent1>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _memberType = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _rank = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _key = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _slaText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _styleId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // badgeContent is a nullable JSON array of non-null objects: a JSON null gives null, and
          // an array gives a list. A null element inside the array is not accepted, because no
          // nullable() wraps the element adapter.
          8 -> _badgeContent = BadgeContent1.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // memberType, id and key use `!!`, so a member lacking any of them throws
      // NullPointerException. text, rank and the other fields pass through as null when absent.
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupMemberInterfaceFragment.Member(
        memberType = _memberType!!,
        id = _id!!,
        text = _text,
        rank = _rank,
        key = _key!!,
        slaText = _slaText,
        type = _type,
        styleId = _styleId,
        badgeContent = _badgeContent
      )
    }

    /**
     * Writes fields in RESPONSE_NAMES order and writes null explicitly for absent optional values.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupMemberInterfaceFragment.Member) {
      writer.name("memberType")
      StringAdapter.toJson(writer, customScalarAdapters, value.memberType)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)

      writer.name("rank")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.rank)

      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)

      writer.name("slaText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.slaText)

      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name("styleId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.styleId)

      writer.name("badgeContent")
      BadgeContent1.obj().list().nullable().toJson(writer, customScalarAdapters, value.badgeContent)
    }

    /**
     * This order differs from OnBadgeGroupMember's, where key comes before text and rank, so the
     * indices of the two adapters are not interchangeable.
     */
    val RESPONSE_NAMES: List<String> = listOf("memberType", "id", "text", "rank", "key", "slaText", "type", "styleId", "badgeContent")
  }

  /**
   * Reads the fields of a member whose __typename matched BadgeGroupMember. It runs on a rewound
   * reader, so the object's __typename key is still present, but selectName skips it because it is
   * not in RESPONSE_NAMES.
   */
  object OnBadgeGroupMember : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupMemberInterfaceFragment.OnBadgeGroupMember> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupMemberInterfaceFragment.OnBadgeGroupMember {
      var _memberType: String? = null
      var _id: String? = null
      var _key: String? = null
      var _text: String? = null
      var _rank: Int? = null
      var _type: String? = null
      var _textTemplate: String? = null
      var _textValues: List<String>? = null
      var _slaText: String? = null
      var _slaDate: String? = null
      var _slaDateISO: String? = null
      var _styleId: String? = null
      var _otherInfo: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupMemberInterfaceFragment.OtherInfo? = null
      var _templates: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupMemberInterfaceFragment.Templates? = null
      var _badgeContent: List<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupMemberInterfaceFragment.BadgeContent>? = null
      var _sla: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupMemberInterfaceFragment.Sla? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _memberType = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _key = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _rank = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _textTemplate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // textValues is a nullable list of non-null strings. A JSON null for the whole field
          // gives null, while a null element is not accepted by StringAdapter.
          7 -> _textValues = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          8 -> _slaText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> _slaDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> _slaDateISO = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> _styleId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Each obj() call handles the braces of the nested object and hands its fields to the
          // adapter of the same name further down in this file.
          12 -> _otherInfo = OtherInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          13 -> _templates = Templates.obj().nullable().fromJson(reader, customScalarAdapters)
          14 -> _badgeContent = BadgeContent.obj().list().nullable().fromJson(reader, customScalarAdapters)
          // badgeContent here uses the six-field BadgeContent, not the three-field BadgeContent1
          // that Member uses.
          15 -> _sla = Sla.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only memberType, id and key are required; the thirteen other fields default to null when
      // the JSON omits them.
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupMemberInterfaceFragment.OnBadgeGroupMember(
        memberType = _memberType!!,
        id = _id!!,
        key = _key!!,
        text = _text,
        rank = _rank,
        type = _type,
        textTemplate = _textTemplate,
        textValues = _textValues,
        slaText = _slaText,
        slaDate = _slaDate,
        slaDateISO = _slaDateISO,
        styleId = _styleId,
        otherInfo = _otherInfo,
        templates = _templates,
        badgeContent = _badgeContent,
        sla = _sla
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupMemberInterfaceFragment.OnBadgeGroupMember) {
      writer.name("memberType")
      StringAdapter.toJson(writer, customScalarAdapters, value.memberType)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)

      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)

      writer.name("rank")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.rank)

      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name("textTemplate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.textTemplate)

      writer.name("textValues")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.textValues)

      writer.name("slaText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.slaText)

      writer.name("slaDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.slaDate)

      writer.name("slaDateISO")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.slaDateISO)

      writer.name("styleId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.styleId)

      writer.name("otherInfo")
      OtherInfo.obj().nullable().toJson(writer, customScalarAdapters, value.otherInfo)

      writer.name("templates")
      Templates.obj().nullable().toJson(writer, customScalarAdapters, value.templates)

      writer.name("badgeContent")
      BadgeContent.obj().list().nullable().toJson(writer, customScalarAdapters, value.badgeContent)

      writer.name("sla")
      Sla.obj().nullable().toJson(writer, customScalarAdapters, value.sla)
    }

    /**
     * The sixteen names line up with when branches 0 to 15; for example, "sla" at index 15 maps to
     * _sla.
     */
    val RESPONSE_NAMES: List<String> = listOf("memberType", "id", "key", "text", "rank", "type", "textTemplate", "textValues", "slaText", "slaDate", "slaDateISO", "styleId", "otherInfo", "templates", "badgeContent", "sla")
  }

  /**
   * Reads a member whose __typename matched CompositeGroupMember: a required memberType, optional
   * join, suffix and styleId, and a members array of Member entries.
   */
  object OnCompositeGroupMember : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupMemberInterfaceFragment.OnCompositeGroupMember> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupMemberInterfaceFragment.OnCompositeGroupMember {
      var _memberType: String? = null
      var _join: String? = null
      var _suffix: String? = null
      var _styleId: String? = null
      var _members: List<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupMemberInterfaceFragment.Member?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _memberType = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _join = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _suffix = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _styleId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The wrappers apply from inside out: obj() reads each Member object, the first
          // nullable() allows null elements, list() reads the array, and the outer nullable()
          // allows the whole field to be null. So {"members":[null,{...}]} yields a two-item list
          // whose first item is null.
          4 -> _members = Member.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only memberType is required here; a composite member without a members key gets members =
      // null.
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupMemberInterfaceFragment.OnCompositeGroupMember(
        memberType = _memberType!!,
        join = _join,
        suffix = _suffix,
        styleId = _styleId,
        members = _members
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupMemberInterfaceFragment.OnCompositeGroupMember) {
      writer.name("memberType")
      StringAdapter.toJson(writer, customScalarAdapters, value.memberType)

      writer.name("join")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.join)

      writer.name("suffix")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.suffix)

      writer.name("styleId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.styleId)

      writer.name("members")
      Member.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.members)
    }

    val RESPONSE_NAMES: List<String> = listOf("memberType", "join", "suffix", "styleId", "members")
  }

  /**
   * Holds one optional string, so an empty JSON object {} yields an OtherInfo whose moqText is
   * null.
   */
  object OtherInfo : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupMemberInterfaceFragment.OtherInfo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupMemberInterfaceFragment.OtherInfo {
      var _moqText: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _moqText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupMemberInterfaceFragment.OtherInfo(
        moqText = _moqText
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupMemberInterfaceFragment.OtherInfo) {
      writer.name("moqText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.moqText)
    }

    val RESPONSE_NAMES: List<String> = listOf("moqText")
  }

  /**
   * Reads regular as any JSON value and requires faster and unscheduled as booleans. By contrast,
   * Templates uses the names regular and faster for optional strings.
   */
  object Sla : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupMemberInterfaceFragment.Sla> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupMemberInterfaceFragment.Sla {
      var _regular: Any? = null
      var _faster: Boolean? = null
      var _unscheduled: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableAnyAdapter accepts any JSON value, whether object, array, string, number,
          // boolean or null, and returns it untyped. Callers must therefore check the runtime type
          // of regular before using it.
          0 -> _regular = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> _faster = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _unscheduled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing or null faster or unscheduled throws NullPointerException through `!!`, whereas
      // regular may be absent.
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupMemberInterfaceFragment.Sla(
        regular = _regular,
        faster = _faster!!,
        unscheduled = _unscheduled!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupMemberInterfaceFragment.Sla) {
      writer.name("regular")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.regular)

      writer.name("faster")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.faster)

      writer.name("unscheduled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.unscheduled)
    }

    val RESPONSE_NAMES: List<String> = listOf("regular", "faster", "unscheduled")
  }

  /**
   * All three template strings are optional, so an empty object gives a Templates with every field
   * null.
   */
  object Templates : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupMemberInterfaceFragment.Templates> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupMemberInterfaceFragment.Templates {
      var _regular: String? = null
      var _faster: String? = null
      var _unavailable: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _regular = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _faster = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _unavailable = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupMemberInterfaceFragment.Templates(
        regular = _regular,
        faster = _faster,
        unavailable = _unavailable
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupMemberInterfaceFragment.Templates) {
      writer.name("regular")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.regular)

      writer.name("faster")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.faster)

      writer.name("unavailable")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.unavailable)
    }

    val RESPONSE_NAMES: List<String> = listOf("regular", "faster", "unavailable")
  }

  /**
   * Entry point for the whole fragment; it chooses between the two type-specific adapters by
   * reading __typename.
   */
  object UnifiedBadgeGroupMemberInterfaceFragment : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupMemberInterfaceFragment> {
    /**
     * The first pass reads only __typename and skips every other field. The type-specific adapters
     * need the reader moved back to the start of the object before they can read those fields.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupMemberInterfaceFragment {
      var _typename: String? = null
      var onBadgeGroupMember: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupMemberInterfaceFragment.OnBadgeGroupMember? = null
      var onCompositeGroupMember: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupMemberInterfaceFragment.OnCompositeGroupMember? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without __typename throws IllegalStateException with this message, because no
      // branch could be chosen without it.
      check(_typename != null) { "__typename was not found" }

      // possibleTypes with a single name matches when _typename equals that name. For example,
      // {"__typename":"BadgeGroupMember","memberType":"x","id":"1","key":"k"} fills
      // onBadgeGroupMember and leaves onCompositeGroupMember null, and a typename that matches
      // neither leaves both null.
      if (possibleTypes("BadgeGroupMember").evaluate(customScalarAdapters.adapterContext.variables(), _typename, customScalarAdapters.adapterContext, null)) {
        // The first pass has already consumed the object's fields, so without this rewind
        // OnBadgeGroupMember would find none left to read.
        reader.rewind()
        onBadgeGroupMember = OnBadgeGroupMember.fromJson(reader, customScalarAdapters)
      }
      // This check rewinds as well, so it reads from the start of the object whether or not the
      // first branch ran.
      if (possibleTypes("CompositeGroupMember").evaluate(customScalarAdapters.adapterContext.variables(), _typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onCompositeGroupMember = OnCompositeGroupMember.fromJson(reader, customScalarAdapters)
      }
      // __typename is kept as read so that toJson can write it back.
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupMemberInterfaceFragment(
        __typename = _typename,
        onBadgeGroupMember = onBadgeGroupMember,
        onCompositeGroupMember = onCompositeGroupMember
      )
    }

    /**
     * Writes __typename and then the fields of whichever type-specific value is non-null into the
     * same object, next to __typename rather than nested under a key. This matches how fromJson
     * read them from one object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.UnifiedBadgeGroupMemberInterfaceFragment) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onBadgeGroupMember != null) {
        OnBadgeGroupMember.toJson(writer, customScalarAdapters, value.onBadgeGroupMember)
      }
      if (value.onCompositeGroupMember != null) {
        OnCompositeGroupMember.toJson(writer, customScalarAdapters, value.onCompositeGroupMember)
      }
    }

    /**
     * Only __typename is named here, so the first pass of fromJson skips every other field.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
