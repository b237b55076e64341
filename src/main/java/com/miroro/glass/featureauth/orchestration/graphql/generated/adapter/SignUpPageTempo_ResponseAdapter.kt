/*
 * Converts the SignUpPageTempo response between JSON and Kotlin data classes, with one adapter
 * object per nested type. Data reads contentLayout, which holds a host, a list of modules and a
 * list of layouts. Each module carries a matchedTrigger and a configs object, and configs is
 * filled from a fragment adapter only when its __typename matches. Every fromJson gathers fields
 * into local variables while the reader yields a listed name, then builds the data class. Every
 * toJson writes the same fields back in RESPONSE_NAMES order.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import com.miroro.glass.featureauth.orchestration.graphql.generated.SignUpPageTempo
import com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment
import com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "PrivatePropertyName", "REDUNDANT_PROJECTION",
    "RemoveRedundantBackticks")
/**
 * The nested adapters hold no state. Other adapters reach them through obj(), which opens and
 * closes the surrounding JSON object around the fields that each fromJson and toJson handles.
 */
public object SignUpPageTempo_ResponseAdapter {
  /**
   * Adapter for [Data]
   */
  public object Data : Adapter<SignUpPageTempo.Data> {
    /**
     * The position of each name in this list is the index selectName returns, so in every adapter
     * the order must match the branches of the when in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("contentLayout")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignUpPageTempo.Data {
      var _contentLayout: SignUpPageTempo.ContentLayout? = null
      // The loop runs until selectName gives an index with no branch. A field missing from the
      // JSON leaves its variable null, so Data can end up with a null contentLayout.
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a Kotlin null instead of passing it to the object
          // adapter.
          0 ->           _contentLayout = ContentLayout.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SignUpPageTempo.Data(
        contentLayout = _contentLayout
      )
    }

    /**
     * Each name must be written before its value. Null values are still written as JSON null, so
     * every key appears in the output.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SignUpPageTempo.Data
    ) {
      writer.name("contentLayout")
      ContentLayout.obj(false).nullable().toJson(writer, customScalarAdapters, value.contentLayout)
    }
  }

  /**
   * Adapter for [ContentLayout]
   */
  public object ContentLayout : Adapter<SignUpPageTempo.ContentLayout> {
    public val RESPONSE_NAMES: List<String> = listOf("host", "modules", "layouts")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignUpPageTempo.ContentLayout {
      var _host: String? = null
      var _modules: List<SignUpPageTempo.Module?>? = null
      var _layouts: List<SignUpPageTempo.Layout?>? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _host = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // There are two nullable layers here. A JSON null for modules gives a null list, and an
          // array such as [{...}, null] gives a two-element list whose second entry is null.
          1 -> _modules = Module.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          2 -> _layouts = Layout.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SignUpPageTempo.ContentLayout(
        host = _host,
        modules = _modules,
        layouts = _layouts
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SignUpPageTempo.ContentLayout
    ) {
      writer.name("host")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.host)

      writer.name("modules")
      Module.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.modules)

      writer.name("layouts")
      Layout.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.layouts)
    }
  }

  /**
   * Adapter for [Module]
   */
  public object Module : Adapter<SignUpPageTempo.Module> {
    public val RESPONSE_NAMES: List<String> = listOf("matchedTrigger", "moduleId", "name", "type",
        "configs")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignUpPageTempo.Module {
      var _matchedTrigger: SignUpPageTempo.MatchedTrigger? = null
      var _moduleId: String? = null
      var _name: String? = null
      var _type: String? = null
      var _configs: SignUpPageTempo.Configs? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _matchedTrigger = MatchedTrigger.obj(false).fromJson(reader, customScalarAdapters)
          1 -> _moduleId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the configs object so that Configs.fromJson can rewind and read it a
          // second time for the fragment.
          4 -> _configs = Configs.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All five fields are required. If any of them is absent from the JSON, its variable is
      // still null and !! throws NullPointerException.
      return SignUpPageTempo.Module(
        matchedTrigger = _matchedTrigger!!,
        moduleId = _moduleId!!,
        name = _name!!,
        type = _type!!,
        configs = _configs!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SignUpPageTempo.Module
    ) {
      writer.name("matchedTrigger")
      MatchedTrigger.obj(false).toJson(writer, customScalarAdapters, value.matchedTrigger)

      writer.name("moduleId")
      StringAdapter.toJson(writer, customScalarAdapters, value.moduleId)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name("configs")
      Configs.obj(true).toJson(writer, customScalarAdapters, value.configs)
    }
  }

  /**
   * Adapter for [Configs]
   */
  public object Configs : Adapter<SignUpPageTempo.Configs> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignUpPageTempo.Configs {
      var __typename: String? = null
      var mobileSignUpConfigsFragment: MobileSignUpConfigsFragment? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // On this first pass only __typename is captured. The fragment's own fields are read
          // later, after the rewind.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The typename decides whether the fragment applies, so a configs object without it cannot
      // be parsed.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // Read the fragment only when the typename matches its type condition
      if (possibleTypes("TempoWM_GLASSMobileSignUpConfigs").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // This returns to the start of the buffered object so the fragment adapter sees every
        // field, including those already passed. For any other typename the fragment stays null.
        reader.rewind()
        mobileSignUpConfigsFragment = MobileSignUpConfigsFragmentImpl_ResponseAdapter.MobileSignUpConfigsFragment.fromJson(reader, customScalarAdapters)
      }


      return SignUpPageTempo.Configs(
        __typename = __typename,
        mobileSignUpConfigsFragment = mobileSignUpConfigsFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SignUpPageTempo.Configs
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written into the same JSON object right after __typename, not
      // under a nested key. A null fragment adds nothing beyond the typename.
      value.mobileSignUpConfigsFragment?.let { MobileSignUpConfigsFragmentImpl_ResponseAdapter.MobileSignUpConfigsFragment.toJson(writer, customScalarAdapters, it) }
    }
  }

  /**
   * Adapter for [MatchedTrigger]
   */
  public object MatchedTrigger : Adapter<SignUpPageTempo.MatchedTrigger> {
    public val RESPONSE_NAMES: List<String> = listOf("pageType", "zone")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignUpPageTempo.MatchedTrigger {
      var _pageType: String? = null
      var _zone: String? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _pageType = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _zone = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // pageType and zone are both required, and either one missing makes !! throw.
      return SignUpPageTempo.MatchedTrigger(
        pageType = _pageType!!,
        zone = _zone!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SignUpPageTempo.MatchedTrigger
    ) {
      writer.name("pageType")
      StringAdapter.toJson(writer, customScalarAdapters, value.pageType)

      writer.name("zone")
      StringAdapter.toJson(writer, customScalarAdapters, value.zone)
    }
  }

  /**
   * Adapter for [Layout]
   */
  public object Layout : Adapter<SignUpPageTempo.Layout> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "layout")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignUpPageTempo.Layout {
      var _id: String? = null
      var _layout: Any? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // layout is untyped: NullableAnyAdapter returns whatever JSON value appears, such as a
          // map, a list, a scalar or null, and toJson writes it back in the same shape.
          1 -> _layout = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SignUpPageTempo.Layout(
        id = _id,
        layout = _layout
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SignUpPageTempo.Layout
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("layout")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.layout)
    }
  }
}
