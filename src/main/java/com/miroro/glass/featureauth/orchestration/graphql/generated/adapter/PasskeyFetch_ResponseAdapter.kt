/*
 * Maps the JSON response of the PasskeyFetch query to and from its Kotlin models, with a separate
 * adapter for each nesting level. Parsing enters at Data, moves through Passkey to Fetch, and then
 * splits into a list of Error entries and an optional PasskeyInfo carrying a list of Passkey1
 * entries. Each fromJson loops over the object's fields, stores each one in a local variable, and
 * enforces required fields with !! when it builds the model. Each toJson writes the fields in
 * RESPONSE_NAMES order, and obj() adds the surrounding braces when one adapter calls another.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.PasskeyFetch
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PasskeyFetchErrorCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter.PasskeyFetchErrorCode_ResponseAdapter

// This file was automatically generated

object PasskeyFetch_ResponseAdapter {
    /**
     * Root adapter for the query's data object, whose passkey field must be present.
     */
    object Data : Adapter<PasskeyFetch.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PasskeyFetch.Data {
            var _passkey: PasskeyFetch.Passkey? = null
            while (true) {
                // The returned index refers to RESPONSE_NAMES, so reordering that list without
                // changing these branches would store values in the wrong variables; any unhandled
                // result exits the loop.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _passkey = Passkey.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A response without passkey leaves _passkey null, and the !! then throws
            // NullPointerException.
            return PasskeyFetch.Data(
                passkey = _passkey!!
            )
        }
    
        /**
         * Emits only the field, because the enclosing object is opened by obj() at the caller.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PasskeyFetch.Data) {
            writer.name("passkey")
            Passkey.obj().toJson(writer, customScalarAdapters, value.passkey)
        }
    
        val RESPONSE_NAMES: List<String> = listOf("passkey")
    }
    
    /**
     * Middle level, which holds the fetch result object.
     */
    object Passkey : Adapter<PasskeyFetch.Passkey> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PasskeyFetch.Passkey {
            var _fetch: PasskeyFetch.Fetch? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _fetch = Fetch.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return PasskeyFetch.Passkey(
                fetch = _fetch!!
            )
        }
    
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PasskeyFetch.Passkey) {
            writer.name("fetch")
            Fetch.obj().toJson(writer, customScalarAdapters, value.fetch)
        }
    
        val RESPONSE_NAMES: List<String> = listOf("fetch")
    }
    
    /**
     * Fetch outcome: errors must be present, even if it is an empty array, while passkeyInfo is
     * optional.
     */
    object Fetch : Adapter<PasskeyFetch.Fetch> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PasskeyFetch.Fetch {
            var _errors: List<PasskeyFetch.Error>? = null
            var _passkeyInfo: PasskeyFetch.PasskeyInfo? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Each element of the JSON array is parsed as an object by Error, so [] gives
                    // an empty list, which is not null and passes the !! below.
                    0 -> _errors = Error.obj().list().fromJson(reader, customScalarAdapters)
                    // A JSON null here becomes null through nullable() without reaching the
                    // PasskeyInfo adapter.
                    1 -> _passkeyInfo = PasskeyInfo.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // passkeyInfo is not forced, so it ends up null both when the field is missing and
            // when it is null.
            return PasskeyFetch.Fetch(
                errors = _errors!!,
                passkeyInfo = _passkeyInfo
            )
        }
    
        /**
         * passkeyInfo is always written, so a null value shows up as "passkeyInfo": null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PasskeyFetch.Fetch) {
            writer.name("errors")
            Error.obj().list().toJson(writer, customScalarAdapters, value.errors)
    
            writer.name("passkeyInfo")
            PasskeyInfo.obj().nullable().toJson(writer, customScalarAdapters, value.passkeyInfo)
        }
    
        val RESPONSE_NAMES: List<String> = listOf("errors", "passkeyInfo")
    }
    
    /**
     * Container for the fetched passkey list, which is required.
     */
    object PasskeyInfo : Adapter<PasskeyFetch.PasskeyInfo> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PasskeyFetch.PasskeyInfo {
            var _passkeys: List<PasskeyFetch.Passkey1>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _passkeys = Passkey1.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return PasskeyFetch.PasskeyInfo(
                passkeys = _passkeys!!
            )
        }
    
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PasskeyFetch.PasskeyInfo) {
            writer.name("passkeys")
            Passkey1.obj().list().toJson(writer, customScalarAdapters, value.passkeys)
        }
    
        val RESPONSE_NAMES: List<String> = listOf("passkeys")
    }
    
    /**
     * A single fetched passkey with four required string fields.
     */
    object Passkey1 : Adapter<PasskeyFetch.Passkey1> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PasskeyFetch.Passkey1 {
            var _credentialId: String? = null
            var _createdAt: String? = null
            var _deviceType: String? = null
            var _name: String? = null
            while (true) {
                // A repeated field name simply replaces the value stored earlier.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _credentialId = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _createdAt = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _deviceType = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing field throws at its !!, and the exception propagates through the list and
            // parent adapters.
            return PasskeyFetch.Passkey1(
                credentialId = _credentialId!!,
                createdAt = _createdAt!!,
                deviceType = _deviceType!!,
                name = _name!!
            )
        }
    
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PasskeyFetch.Passkey1) {
            writer.name("credentialId")
            StringAdapter.toJson(writer, customScalarAdapters, value.credentialId)
    
            writer.name("createdAt")
            StringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    
            writer.name("deviceType")
            StringAdapter.toJson(writer, customScalarAdapters, value.deviceType)
    
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
        }
    
        val RESPONSE_NAMES: List<String> = listOf("credentialId", "createdAt", "deviceType", "name")
    }
    
    /**
     * Error entry with a required enum code and an optional message.
     */
    object Error : Adapter<PasskeyFetch.Error> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PasskeyFetch.Error {
            var _code: PasskeyFetchErrorCode? = null
            var _message: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Decoding from string to enum is handed to the PasskeyFetchErrorCode adapter.
                    0 -> _code = PasskeyFetchErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // code is forced with !!, but message stays null when it is missing or null.
            return PasskeyFetch.Error(
                code = _code!!,
                message = _message
            )
        }
    
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PasskeyFetch.Error) {
            writer.name("code")
            PasskeyFetchErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
    
            writer.name("message")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
        }
    
        /**
         * Positions 0 and 1 are the when branches for code and message in fromJson.
         */
        val RESPONSE_NAMES: List<String> = listOf("code", "message")
    }
}
