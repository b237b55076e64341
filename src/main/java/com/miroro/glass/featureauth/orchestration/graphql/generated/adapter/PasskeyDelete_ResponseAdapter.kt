/*
 * Converts the JSON response of the PasskeyDelete operation to and from its Kotlin model classes,
 * with one nested adapter per object level. Reading starts at Data and goes down through Passkey
 * to Delete. Delete holds an errors list, parsed by Error, and an optional PasskeyInfo whose
 * passkeys list is parsed by Passkey1. Each fromJson gathers fields into local nullable variables
 * as the reader names them and then builds the model, while each toJson writes the same fields
 * back in RESPONSE_NAMES order. Nested objects are reached through obj(), which opens and closes
 * the JSON object around the inner adapter, so these adapters touch only the fields inside it.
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
import com.miroro.glass.featureauth.orchestration.graphql.generated.PasskeyDelete
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PasskeyDeleteErrorCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter.PasskeyDeleteErrorCode_ResponseAdapter

// This file was automatically generated

object PasskeyDelete_ResponseAdapter {
    /**
     * Top-level adapter for the operation's data object, whose single field, passkey, must be
     * present.
     */
    object Data : Adapter<PasskeyDelete.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PasskeyDelete.Data {
            var _passkey: PasskeyDelete.Passkey? = null
            while (true) {
                // selectName returns the position of the next field name within RESPONSE_NAMES, so
                // the branch numbers must stay in step with that list's order; any result without
                // a branch ends the loop.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _passkey = Passkey.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If the object had no passkey field, _passkey is still null and the !! throws
            // NullPointerException rather than building a partial Data.
            return PasskeyDelete.Data(
                passkey = _passkey!!
            )
        }
    
        /**
         * Writes only the name/value pair; the caller supplies the surrounding braces, just as
         * obj() does here for the nested Passkey.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PasskeyDelete.Data) {
            writer.name("passkey")
            Passkey.obj().toJson(writer, customScalarAdapters, value.passkey)
        }
    
        val RESPONSE_NAMES: List<String> = listOf("passkey")
    }
    
    /**
     * Second level, which wraps the delete result object in the same read-then-build pattern.
     */
    object Passkey : Adapter<PasskeyDelete.Passkey> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PasskeyDelete.Passkey {
            var _delete: PasskeyDelete.Delete? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _delete = Delete.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return PasskeyDelete.Passkey(
                delete = _delete!!
            )
        }
    
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PasskeyDelete.Passkey) {
            writer.name("delete")
            Delete.obj().toJson(writer, customScalarAdapters, value.delete)
        }
    
        val RESPONSE_NAMES: List<String> = listOf("delete")
    }
    
    /**
     * Holds the mutation outcome. errors is required but may be an empty array, while passkeyInfo
     * may be JSON null or missing.
     */
    object Delete : Adapter<PasskeyDelete.Delete> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PasskeyDelete.Delete {
            var _errors: List<PasskeyDelete.Error>? = null
            var _passkeyInfo: PasskeyDelete.PasskeyInfo? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // list() reads a JSON array and runs the obj()-wrapped Error adapter on each
                    // element, so an array of two objects gives a two-item list; an empty array
                    // gives an empty list, which still passes the !! below.
                    0 -> _errors = Error.obj().list().fromJson(reader, customScalarAdapters)
                    // nullable() turns a JSON null into null before PasskeyInfo is reached, so a
                    // null passkeyInfo parses without error.
                    1 -> _passkeyInfo = PasskeyInfo.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Unlike errors, passkeyInfo has no !!, so a missing field and a null field both yield
            // passkeyInfo = null.
            return PasskeyDelete.Delete(
                errors = _errors!!,
                passkeyInfo = _passkeyInfo
            )
        }
    
        /**
         * A null passkeyInfo is written as an explicit JSON null instead of being left out.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PasskeyDelete.Delete) {
            writer.name("errors")
            Error.obj().list().toJson(writer, customScalarAdapters, value.errors)
    
            writer.name("passkeyInfo")
            PasskeyInfo.obj().nullable().toJson(writer, customScalarAdapters, value.passkeyInfo)
        }
    
        val RESPONSE_NAMES: List<String> = listOf("errors", "passkeyInfo")
    }
    
    /**
     * Wraps the list of passkeys returned alongside the delete result.
     */
    object PasskeyInfo : Adapter<PasskeyDelete.PasskeyInfo> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PasskeyDelete.PasskeyInfo {
            var _passkeys: List<PasskeyDelete.Passkey1>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _passkeys = Passkey1.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return PasskeyDelete.PasskeyInfo(
                passkeys = _passkeys!!
            )
        }
    
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PasskeyDelete.PasskeyInfo) {
            writer.name("passkeys")
            Passkey1.obj().list().toJson(writer, customScalarAdapters, value.passkeys)
        }
    
        val RESPONSE_NAMES: List<String> = listOf("passkeys")
    }
    
    /**
     * One passkey entry, in which all four fields are required strings.
     */
    object Passkey1 : Adapter<PasskeyDelete.Passkey1> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PasskeyDelete.Passkey1 {
            var _credentialId: String? = null
            var _createdAt: String? = null
            var _deviceType: String? = null
            var _name: String? = null
            while (true) {
                // If a name appears twice in the object, the later value overwrites the earlier
                // one in its variable.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _credentialId = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _createdAt = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _deviceType = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing field makes its !! throw, and nothing here catches that, so one incomplete
            // entry fails the parse of the whole response.
            return PasskeyDelete.Passkey1(
                credentialId = _credentialId!!,
                createdAt = _createdAt!!,
                deviceType = _deviceType!!,
                name = _name!!
            )
        }
    
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PasskeyDelete.Passkey1) {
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
     * Error entry, in which code is required and message may be null.
     */
    object Error : Adapter<PasskeyDelete.Error> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PasskeyDelete.Error {
            var _code: PasskeyDeleteErrorCode? = null
            var _message: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The code value is turned into a PasskeyDeleteErrorCode by that enum's own
                    // response adapter.
                    0 -> _code = PasskeyDeleteErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Only code is forced with !!, so a missing or null message leaves message = null.
            return PasskeyDelete.Error(
                code = _code!!,
                message = _message
            )
        }
    
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PasskeyDelete.Error) {
            writer.name("code")
            PasskeyDeleteErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
    
            writer.name("message")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
        }
    
        /**
         * Index 0 is code and 1 is message, matching the when branches in fromJson.
         */
        val RESPONSE_NAMES: List<String> = listOf("code", "message")
    }
}
