/*
 * Turns the JSON response of the read_fulfilmentCenter_getAllFC field into nested Kotlin objects
 * and writes those objects back out as JSON. Data reads the top-level key and hands each list
 * element to Read_fulfilmentCenter_getAllFC. That adapter hands its distributorCore object to
 * DistributorCore, which reads four scalars. Each fromJson matches keys through reader.selectName
 * against its own RESPONSE_NAMES, so the order of every RESPONSE_NAMES list must stay aligned with
 * its when branches. Each toJson writes keys in that same fixed order.
 */
package com.miroro.glass.featureselleritem.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object Read_fulfilmentCenter_getAllFC_ResponseAdapter {
    public object Data :
            Adapter<com.miroro.glass.featureselleritem.orchestration.graphql.generated.Read_fulfilmentCenter_getAllFC.Data> {
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                com.miroro.glass.featureselleritem.orchestration.graphql.generated.Read_fulfilmentCenter_getAllFC.Data {
            // Starts null and stays null if the key never appears, so a response without this key
            // yields Data with a null list rather than an error.
            var _read_fulfilmentCenter_getAllFC: List<com.miroro.glass.featureselleritem.orchestration.graphql.generated.Read_fulfilmentCenter_getAllFC.FulfilmentCenter?>? = null
            // The loop keeps consuming keys until selectName returns something other than 0. If
            // the key occurs twice, the later value wins because the variable is simply
            // reassigned.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Read from the outside in, the adapter chain accepts a list that may be null,
                    // whose elements are objects that may each be null; for example [null,
                    // {"distributorCore": null}] yields a two-element list holding null and a
                    // FulfilmentCenter with a null distributorCore.
                    0 -> _read_fulfilmentCenter_getAllFC =
                            Read_fulfilmentCenter_getAllFC.obj().nullable().list().nullable()
                                .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.miroro.glass.featureselleritem.orchestration.graphql.generated.Read_fulfilmentCenter_getAllFC.Data(
                read_fulfilmentCenter_getAllFC = _read_fulfilmentCenter_getAllFC
            )
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: com.miroro.glass.featureselleritem.orchestration.graphql.generated.Read_fulfilmentCenter_getAllFC.Data,
        ) {
            // The key is always written; when the list is null, the outer nullable adapter emits a
            // JSON null for it.
            writer.name("read_fulfilmentCenter_getAllFC")
            Read_fulfilmentCenter_getAllFC.obj().nullable().list().nullable()
                .toJson(writer, customScalarAdapters, value.read_fulfilmentCenter_getAllFC)
        }

        public val RESPONSE_NAMES: List<String> = listOf("read_fulfilmentCenter_getAllFC")
    }

    public object Read_fulfilmentCenter_getAllFC :
            Adapter<com.miroro.glass.featureselleritem.orchestration.graphql.generated.Read_fulfilmentCenter_getAllFC.FulfilmentCenter> {
        /**
         * Data calls this through its obj() wrapper, which consumes the surrounding braces, so
         * this method reads only the inner keys and stops at the first result that is not index 0.
         */
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                com.miroro.glass.featureselleritem.orchestration.graphql.generated.Read_fulfilmentCenter_getAllFC.FulfilmentCenter {
            var _distributorCore: com.miroro.glass.featureselleritem.orchestration.graphql.generated.Read_fulfilmentCenter_getAllFC.DistributorCore? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _distributorCore =
                            DistributorCore.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.miroro.glass.featureselleritem.orchestration.graphql.generated.Read_fulfilmentCenter_getAllFC.FulfilmentCenter(
                distributorCore = _distributorCore
            )
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: com.miroro.glass.featureselleritem.orchestration.graphql.generated.Read_fulfilmentCenter_getAllFC.FulfilmentCenter,
        ) {
            writer.name("distributorCore")
            DistributorCore.obj().nullable().toJson(writer, customScalarAdapters,
                value.distributorCore)
        }

        public val RESPONSE_NAMES: List<String> = listOf("distributorCore")
    }

    public object DistributorCore :
            Adapter<com.miroro.glass.featureselleritem.orchestration.graphql.generated.Read_fulfilmentCenter_getAllFC.DistributorCore> {
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                com.miroro.glass.featureselleritem.orchestration.graphql.generated.Read_fulfilmentCenter_getAllFC.DistributorCore {
            // All four start null, so any absent key produces a null property in the result, and
            // no field is required.
            var _distributorId: String? = null
            var _distributorName: String? = null
            var _nodeType: String? = null
            var _active: Boolean? = null
            while (true) {
                // Branch indices 0 to 3 follow the order of RESPONSE_NAMES below; reordering or
                // inserting a name there without changing these branches would store values in the
                // wrong variables.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _distributorId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _distributorName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _nodeType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _active = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.miroro.glass.featureselleritem.orchestration.graphql.generated.Read_fulfilmentCenter_getAllFC.DistributorCore(
                distributorId = _distributorId,
                distributorName = _distributorName,
                nodeType = _nodeType,
                active = _active
            )
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: com.miroro.glass.featureselleritem.orchestration.graphql.generated.Read_fulfilmentCenter_getAllFC.DistributorCore,
        ) {
            // All four keys are written in fixed order, with the nullable adapters emitting JSON
            // null for null values.
            writer.name("distributorId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.distributorId)

            writer.name("distributorName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.distributorName)

            writer.name("nodeType")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.nodeType)

            writer.name("active")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.active)
        }

        public val RESPONSE_NAMES: List<String> = listOf(
        "distributorId",
        "distributorName",
        "nodeType",
        "active")
    }
}
