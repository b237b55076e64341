/*
 * Converts the JSON response of the get_messages_conversationList query to and from its Kotlin
 * model classes, with one nested adapter object per selection level. Parsing goes down from Data
 * to Get_messages_conversationList, then to each Incident, then to IncidentMeta and
 * StatisticIncidentMeta. Each level passes a nested object to the next adapter through obj(),
 * which opens and closes that JSON object around the inner adapter. Every field is nullable, so a
 * key missing from the JSON leaves its property null instead of failing. Writing follows the same
 * chain and emits every key in RESPONSE_NAMES order, writing null as a JSON null.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter

object Get_messages_conversationList_ResponseAdapter {
    // Model types are written out in full: the nested adapter Get_messages_conversationList hides the operation class here.
    object Data : Adapter<com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_conversationList.Data> {
        /**
         * A name's position in this list is the index selectName returns, and the when branches
         * below match on that index, so reordering names without renumbering the branches would
         * put values into the wrong variables.
         */
        val RESPONSE_NAMES = listOf("get_messages_conversationList")
        
        /**
         * Reads names until selectName gives an index with no branch, which ends the loop. If the
         * key is absent or null, the result is a Data whose get_messages_conversationList is null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_conversationList.Data {
            var _get_messages_conversationList: com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_conversationList.Get_messages_conversationList_2? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // nullable() lets a JSON null stand in for the object; otherwise obj() hands
                    // the nested object to the Get_messages_conversationList adapter below.
                    0 -> _get_messages_conversationList = Get_messages_conversationList.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_conversationList.Data(
            get_messages_conversationList = _get_messages_conversationList
            )
        }
        
        override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_conversationList.Data
        ) {
            // The key is written even when the value is null, so the output always contains it.
            writer.name("get_messages_conversationList")
            Get_messages_conversationList.obj().nullable().toJson(writer, customScalarAdapters, value.get_messages_conversationList)
        }
    }
    object Get_messages_conversationList : Adapter<com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_conversationList.Get_messages_conversationList_2> {
        /**
         * Index 0 is totalCount and 1 is incidents, matching the branches in fromJson.
         */
        val RESPONSE_NAMES = listOf("totalCount", "incidents")
        
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_conversationList.Get_messages_conversationList_2 {
            var _totalCount: Int? = null
            var _incidents: List<com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_conversationList.Incident?>? = null
            // Keys can arrive in any order. Because each branch is a plain assignment, a repeated
            // key overwrites the earlier value.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    // Read from the inside out: the inner nullable() allows null entries, list()
                    // reads the array, and the outer nullable() allows the whole array to be null.
                    // For example, [ {…}, null ] yields a two-element list whose second entry is
                    // null.
                    1 -> _incidents = Incident.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // totalCount is kept as sent and is not checked against the size of incidents; either
            // can be null on its own.
            return com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_conversationList.Get_messages_conversationList_2(
            totalCount = _totalCount,
            incidents = _incidents
            )
        }
        
        override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_conversationList.Get_messages_conversationList_2
        ) {
            writer.name("totalCount")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
            writer.name("incidents")
            // Uses the same adapter chain as fromJson, so a null list is written as null and null
            // entries stay null inside the array.
            Incident.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.incidents)
        }
    }
    object Incident : Adapter<com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_conversationList.Incident> {
        /**
         * Index 0 is incidentMeta and 1 is statisticIncidentMeta.
         */
        val RESPONSE_NAMES = listOf("incidentMeta", "statisticIncidentMeta")
        
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_conversationList.Incident {
            var _incidentMeta: com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_conversationList.IncidentMeta? = null
            var _statisticIncidentMeta: com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_conversationList.StatisticIncidentMeta? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The two halves of an Incident are read independently, so either can be null
                    // while the other is filled.
                    0 -> _incidentMeta = IncidentMeta.obj().nullable().fromJson(reader, customScalarAdapters)
                    1 -> _statisticIncidentMeta = StatisticIncidentMeta.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_conversationList.Incident(
            incidentMeta = _incidentMeta,
            statisticIncidentMeta = _statisticIncidentMeta
            )
        }
        
        override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_conversationList.Incident
        ) {
            writer.name("incidentMeta")
            IncidentMeta.obj().nullable().toJson(writer, customScalarAdapters, value.incidentMeta)
            writer.name("statisticIncidentMeta")
            StatisticIncidentMeta.obj().nullable().toJson(writer, customScalarAdapters, value.statisticIncidentMeta)
        }
    }
    object IncidentMeta : Adapter<com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_conversationList.IncidentMeta> {
        /**
         * Ten names. The when branches 0 to 9 in fromJson follow this exact order, and toJson
         * writes the keys in the same order.
         */
        val RESPONSE_NAMES = listOf("customerOrderNo", "purchaseOrderNo", "commType", "latestMessage", "contactReason", "incidentId", "customerName", "createdAt", "subject", "incidentTags")
        
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_conversationList.IncidentMeta {
            var _customerOrderNo: String? = null
            var _purchaseOrderNo: String? = null
            var _commType: String? = null
            var _latestMessage: String? = null
            var _contactReason: String? = null
            var _incidentId: String? = null
            var _customerName: String? = null
            // createdAt is the only untyped field here; every other field is a String, a list of
            // Strings, or nothing at all.
            var _createdAt: Any? = null
            var _subject: String? = null
            var _incidentTags: List<String?>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _customerOrderNo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _purchaseOrderNo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _commType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _latestMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _contactReason = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> _incidentId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> _customerName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // NullableAnyAdapter keeps createdAt as whatever value the JSON reader
                    // produced for it, so callers must check its runtime type before using it as a
                    // date.
                    7 -> _createdAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    8 -> _subject = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Both the tag array and each tag in it may be null. An empty array gives an
                    // empty list, which is distinct from null.
                    9 -> _incidentTags = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_conversationList.IncidentMeta(
            customerOrderNo = _customerOrderNo,
            purchaseOrderNo = _purchaseOrderNo,
            commType = _commType,
            latestMessage = _latestMessage,
            contactReason = _contactReason,
            incidentId = _incidentId,
            customerName = _customerName,
            createdAt = _createdAt,
            subject = _subject,
            incidentTags = _incidentTags
            )
        }
        
        /**
         * Writes all ten keys in RESPONSE_NAMES order, each one present even when its value is
         * null.
         */
        override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_conversationList.IncidentMeta
        ) {
            writer.name("customerOrderNo")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.customerOrderNo)
            writer.name("purchaseOrderNo")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.purchaseOrderNo)
            writer.name("commType")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.commType)
            writer.name("latestMessage")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.latestMessage)
            writer.name("contactReason")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.contactReason)
            writer.name("incidentId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.incidentId)
            writer.name("customerName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.customerName)
            writer.name("createdAt")
            // createdAt is written back with the same untyped adapter that read it.
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
            writer.name("subject")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.subject)
            writer.name("incidentTags")
            // A null incidentTags list is written as null, not as an empty array.
            NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.incidentTags)
        }
    }
    object StatisticIncidentMeta : Adapter<com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_conversationList.StatisticIncidentMeta> {
        /**
         * Index 0 is tags, 1 is status and 2 is unreadCount.
         */
        val RESPONSE_NAMES = listOf("tags", "status", "unreadCount")
        
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_conversationList.StatisticIncidentMeta {
            var _tags: List<String?>? = null
            var _status: String? = null
            var _unreadCount: Int? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // tags is read the same way as IncidentMeta.incidentTags: both the array and
                    // its entries may be null.
                    0 -> _tags = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                    1 -> _status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // An absent or null unreadCount stays null here and is not defaulted to 0, so
                    // callers must decide how to show a missing count.
                    2 -> _unreadCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_conversationList.StatisticIncidentMeta(
            tags = _tags,
            status = _status,
            unreadCount = _unreadCount
            )
        }
        
        override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_conversationList.StatisticIncidentMeta
        ) {
            // Writes tags, status and unreadCount in that order, writing each key even when its
            // value is null.
            writer.name("tags")
            NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.tags)
            writer.name("status")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
            writer.name("unreadCount")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.unreadCount)
        }
    }
}
