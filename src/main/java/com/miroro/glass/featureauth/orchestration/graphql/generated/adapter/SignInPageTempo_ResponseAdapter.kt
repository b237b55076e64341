/*
 * Converts the sign-in page query response between JSON and the SignInPageTempo model classes,
 * using one nested adapter per response object. Parsing starts at Data and goes down through
 * ContentLayout into lists of Module and Layout, and each Module reads its MatchedTrigger and
 * Configs. Each fromJson walks the fields of the current object with selectName against its
 * RESPONSE_NAMES, keeps the values in local variables, and then builds the model. Each toJson
 * writes the same fields back in list order. Configs needs a buffered reader so it can read the
 * type name first and then rewind for the fragment adapter.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.miroro.glass.featureauth.orchestration.graphql.generated.SignInPageTempo
import com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignInConfigsFragment
import com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignInConfigsFragmentImpl_ResponseAdapter

/**
 * The nested objects hold no mutable state, only their constant name lists, so one instance of
 * each serves every parse.
 */
object SignInPageTempo_ResponseAdapter {
    object Data : Adapter<SignInPageTempo.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                SignInPageTempo.Data {
            var _contentLayout: SignInPageTempo.ContentLayout? = null

            while (true) {
                // selectName returns the position of the matched name in RESPONSE_NAMES, so the
                // case numbers must stay in step with that list's order. Any other result is
                // treated as the end of the object and stops the loop.
                when (reader.selectName(RESPONSE_NAMES)) {
                    // nullable() lets the whole contentLayout be JSON null, which yields null
                    // without calling ContentLayout.
                    0 -> _contentLayout = ContentLayout.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If contentLayout never appears, it stays null rather than failing.
            return SignInPageTempo.Data(
                contentLayout = _contentLayout
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignInPageTempo.Data) {
            // Only name/value pairs are written here; the obj() wrapper that calls this adapter
            // opens and closes the surrounding object.
            writer.name("contentLayout")
            ContentLayout.obj().nullable().toJson(writer, customScalarAdapters, value.contentLayout)
        }

        /**
         * Index 0 in this list is case 0 in fromJson above.
         */
        val RESPONSE_NAMES = listOf("contentLayout")
    }

    object ContentLayout : Adapter<SignInPageTempo.ContentLayout> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                SignInPageTempo.ContentLayout {
            var _host: String? = null
            var _modules: List<SignInPageTempo.Module?>? = null
            var _layouts: List<SignInPageTempo.Layout?>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _host = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Both the list and each element may be null, so "modules": [null, {...}]
                    // yields a two-element list whose first entry is null.
                    1 -> _modules = Module.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    2 -> _layouts = Layout.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return SignInPageTempo.ContentLayout(
                host = _host,
                modules = _modules,
                layouts = _layouts
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignInPageTempo.ContentLayout) {
            writer.name("host")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.host)
            writer.name("modules")
            Module.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.modules)
            writer.name("layouts")
            Layout.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.layouts)
        }

        /**
         * Positions 0, 1 and 2 map to host, modules and layouts in the when above.
         */
        val RESPONSE_NAMES = listOf("host", "modules", "layouts")
    }

    object Module : Adapter<SignInPageTempo.Module> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                SignInPageTempo.Module {
            var _matchedTrigger: SignInPageTempo.MatchedTrigger? = null
            var _moduleId: String? = null
            var _name: String? = null
            var _type: String? = null
            var _configs: SignInPageTempo.Configs? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // MatchedTrigger is not wrapped in nullable(), so this field must hold an
                    // object.
                    0 -> _matchedTrigger = MatchedTrigger.obj().fromJson(reader, customScalarAdapters)
                    1 -> _moduleId = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) buffers the configs object so that Configs.fromJson can call
                    // reader.rewind() after reading __typename and let the fragment adapter read
                    // the same fields again.
                    4 -> _configs = Configs.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // All five fields are required; if any is missing from the JSON, its !! throws
            // NullPointerException here.
            return SignInPageTempo.Module(
                matchedTrigger = _matchedTrigger!!,
                moduleId = _moduleId!!,
                name = _name!!,
                type = _type!!,
                configs = _configs!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignInPageTempo.Module) {
            writer.name("matchedTrigger")
            MatchedTrigger.obj().toJson(writer, customScalarAdapters, value.matchedTrigger)
            writer.name("moduleId")
            StringAdapter.toJson(writer, customScalarAdapters, value.moduleId)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("type")
            StringAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name("configs")
            // Configs.toJson writes the fragment's fields flat inside this same object, after
            // __typename.
            Configs.obj(true).toJson(writer, customScalarAdapters, value.configs)
        }

        val RESPONSE_NAMES = listOf("matchedTrigger", "moduleId", "name", "type", "configs")
    }

    object MatchedTrigger : Adapter<SignInPageTempo.MatchedTrigger> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                SignInPageTempo.MatchedTrigger {
            var _pageType: String? = null
            var _zone: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _pageType = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _zone = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both fields are required; a missing pageType or zone throws at its !!.
            return SignInPageTempo.MatchedTrigger(
                pageType = _pageType!!,
                zone = _zone!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignInPageTempo.MatchedTrigger) {
            writer.name("pageType")
            StringAdapter.toJson(writer, customScalarAdapters, value.pageType)
            writer.name("zone")
            StringAdapter.toJson(writer, customScalarAdapters, value.zone)
        }

        val RESPONSE_NAMES = listOf("pageType", "zone")
    }

    object Configs : Adapter<SignInPageTempo.Configs> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                SignInPageTempo.Configs {
            var __typename: String? = null
            var mobileSignInConfigsFragment: MobileSignInConfigsFragment? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Only __typename is collected on this first pass; the fragment's own fields
                    // are read after the rewind below.
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Without __typename the type check below cannot be made, so parsing fails with
            // IllegalStateException.
            if (__typename == null) {
                throw IllegalStateException("__typename was not found")
            }
            // The fragment is parsed only when __typename matches the listed type. For any other
            // type name, mobileSignInConfigsFragment stays null and only __typename is kept.
            if (possibleTypes("TempoWM_GLASSMobileSignInConfigs").evaluate(
                    customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                // Rewinding returns to the start of the buffered object so the fragment adapter
                // sees every field, including __typename, which was already read.
                reader.rewind()
                mobileSignInConfigsFragment = MobileSignInConfigsFragmentImpl_ResponseAdapter.MobileSignInConfigsFragment.fromJson(reader,
                    customScalarAdapters)
            }
            return SignInPageTempo.Configs(
                __typename = __typename,
                mobileSignInConfigsFragment = mobileSignInConfigsFragment
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignInPageTempo.Configs) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // A null fragment writes nothing beyond __typename, matching a parse where the type
            // did not match.
            if (value.mobileSignInConfigsFragment != null) {
                MobileSignInConfigsFragmentImpl_ResponseAdapter.MobileSignInConfigsFragment.toJson(writer, customScalarAdapters, value.mobileSignInConfigsFragment)
            }
        }

        val RESPONSE_NAMES = listOf("__typename")
    }

    object Layout : Adapter<SignInPageTempo.Layout> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                SignInPageTempo.Layout {
            var _id: String? = null
            // layout has no model class; NullableAnyAdapter keeps whatever JSON value arrives,
            // such as a map, list or scalar.
            var _layout: Any? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A null or absent id both end as null.
                    0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _layout = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return SignInPageTempo.Layout(
                id = _id,
                layout = _layout
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignInPageTempo.Layout) {
            writer.name("id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("layout")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.layout)
        }

        val RESPONSE_NAMES = listOf("id", "layout")
    }
}
