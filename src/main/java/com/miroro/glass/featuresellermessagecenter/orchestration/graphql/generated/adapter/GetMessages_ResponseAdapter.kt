/*
 * Turns the message-list query response into a tree of GetMessages objects and writes that tree
 * back to JSON. Data reads one top-level field and passes it to Get_messages_messageList, which
 * splits into one IncidentMeta object and a list of Message objects. Each Message may in turn hold
 * one Message1 and a list of Attachment objects. Every fromJson fills nullable locals in a
 * selectName loop and then makes one constructor call, and every toJson writes all names in a
 * fixed order. Each nested object goes through obj(), which moves the reader into and out of that
 * object around the child adapter.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.GetMessages
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GetMessages_ResponseAdapter {
  object Data: Adapter<GetMessages.Data> {
    /**
     * selectName returns the position of the matched name in this list, which is why the single
     * branch in fromJson is 0.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "get_messages_messageList"
      )

    /**
     * Same read loop as the other adapters: it runs until selectName reports a result other than
     * 0.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMessages.Data {
      var _get_messages_messageList: GetMessages.Get_messages_messageList? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // Only the wrapping object is nullable here, not a list: a JSON null yields a Data whose
          // get_messages_messageList is null.
          0 -> _get_messages_messageList = Get_messages_messageList.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMessages.Data(
        get_messages_messageList = _get_messages_messageList
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMessages.Data) {
      writer.name("get_messages_messageList")
      // nullable() writes a JSON null for a missing list object instead of omitting the name, so
      // the written JSON always contains this key.
      Get_messages_messageList.obj().nullable().toJson(writer, customScalarAdapters, value.get_messages_messageList)
    }
  }

  object Get_messages_messageList: Adapter<GetMessages.Get_messages_messageList> {
    /**
     * Order matters: index 0 feeds incidentMeta and index 1 feeds messages in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "incidentMeta",
        "messages"
      )

    /**
     * Each field is stored by the index selectName reports, and one that never appears leaves its
     * local null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMessages.Get_messages_messageList {
      var _incidentMeta: GetMessages.IncidentMeta? = null
      var _messages: List<GetMessages.Message?>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _incidentMeta = IncidentMeta.obj().nullable().fromJson(reader, customScalarAdapters)
          // Same nesting as the template list: the messages array and each entry in it may be
          // null, so a reply of [null] becomes a list holding one null Message.
          1 -> _messages = Message.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMessages.Get_messages_messageList(
        incidentMeta = _incidentMeta,
        messages = _messages
      )
    }

    /**
     * Writes incidentMeta before messages, whatever order they were read in.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMessages.Get_messages_messageList) {
      writer.name("incidentMeta")
      IncidentMeta.obj().nullable().toJson(writer, customScalarAdapters, value.incidentMeta)
      writer.name("messages")
      Message.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.messages)
    }
  }

  object IncidentMeta: Adapter<GetMessages.IncidentMeta> {
    /**
     * Twelve names, indexed 0 to 11. The when branches in fromJson use these numbers, so inserting
     * a name in the middle shifts every later branch.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "customerOrderNo",
        "purchaseOrderNo",
        "commType",
        "itemId",
        "itemTitle",
        "orderDate",
        "contactReason",
        "incidentId",
        "customerName",
        "createdAt",
        "subject",
        "incidentTags"
      )

    /**
     * Each local starts at null and stays null if its field never appears, so an object holding
     * none of these names produces an IncidentMeta with every property null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMessages.IncidentMeta {
      var _customerOrderNo: String? = null
      var _purchaseOrderNo: String? = null
      var _commType: String? = null
      var _itemId: String? = null
      var _itemTitle: String? = null
      // orderDate and createdAt go through NullableAnyAdapter, so they hold whatever value the
      // reader yields, such as a string or number. This adapter does no date parsing.
      var _orderDate: Any? = null
      var _contactReason: String? = null
      var _incidentId: String? = null
      var _customerName: String? = null
      var _createdAt: Any? = null
      var _subject: String? = null
      var _incidentTags: List<String?>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _customerOrderNo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _purchaseOrderNo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _commType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _itemId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _itemTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _orderDate = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          6 -> _contactReason = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _incidentId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _customerName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> _createdAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          10 -> _subject = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // incidentTags is a nullable list of nullable strings, so ["a", null] keeps the null
          // entry at position 1.
          11 -> _incidentTags = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMessages.IncidentMeta(
        customerOrderNo = _customerOrderNo,
        purchaseOrderNo = _purchaseOrderNo,
        commType = _commType,
        itemId = _itemId,
        itemTitle = _itemTitle,
        orderDate = _orderDate,
        contactReason = _contactReason,
        incidentId = _incidentId,
        customerName = _customerName,
        createdAt = _createdAt,
        subject = _subject,
        incidentTags = _incidentTags
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMessages.IncidentMeta) {
      writer.name("customerOrderNo")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.customerOrderNo)
      writer.name("purchaseOrderNo")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.purchaseOrderNo)
      writer.name("commType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.commType)
      writer.name("itemId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.itemId)
      writer.name("itemTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.itemTitle)
      writer.name("orderDate")
      // NullableAnyAdapter writes the value according to its runtime type, so an orderDate read as
      // a string is written back as a string.
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.orderDate)
      writer.name("contactReason")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.contactReason)
      writer.name("incidentId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.incidentId)
      writer.name("customerName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.customerName)
      writer.name("createdAt")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("subject")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subject)
      writer.name("incidentTags")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.incidentTags)
    }
  }

  object Message: Adapter<GetMessages.Message> {
    /**
     * Indexes 0 to 8 here must stay aligned with branches 0 to 8 in fromJson below.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "messageId",
        "fromName",
        "message",
        "createdAt",
        "status",
        "deliveryErrorCode",
        "deliveryErrorMsg",
        "commType",
        "attachments"
      )

    /**
     * Reads one message entry. The nested message object goes to Message1 and the attachments list
     * goes to Attachment. The other fields are flat strings, except createdAt, which is an untyped
     * value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMessages.Message {
      var _messageId: String? = null
      var _fromName: String? = null
      var _message: GetMessages.Message1? = null
      var _createdAt: Any? = null
      var _status: String? = null
      var _deliveryErrorCode: String? = null
      var _deliveryErrorMsg: String? = null
      var _commType: String? = null
      var _attachments: List<GetMessages.Attachment?>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _messageId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _fromName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // message is an object, not text: Message1 supplies its strippedText, contactReason and
          // templateCode. A JSON null leaves message null.
          2 -> _message = Message1.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _createdAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          4 -> _status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _deliveryErrorCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _deliveryErrorMsg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _commType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // A message with no attachments may arrive as null or as an empty array. The first gives
          // attachments null and the second an empty list, and the adapter keeps the two cases
          // apart.
          8 -> _attachments = Attachment.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMessages.Message(
        messageId = _messageId,
        fromName = _fromName,
        message = _message,
        createdAt = _createdAt,
        status = _status,
        deliveryErrorCode = _deliveryErrorCode,
        deliveryErrorMsg = _deliveryErrorMsg,
        commType = _commType,
        attachments = _attachments
      )
    }

    /**
     * Writes all nine names even when values are null, in the same order as RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMessages.Message) {
      writer.name("messageId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.messageId)
      writer.name("fromName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fromName)
      writer.name("message")
      Message1.obj().nullable().toJson(writer, customScalarAdapters, value.message)
      writer.name("createdAt")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("status")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("deliveryErrorCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.deliveryErrorCode)
      writer.name("deliveryErrorMsg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.deliveryErrorMsg)
      writer.name("commType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.commType)
      writer.name("attachments")
      Attachment.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.attachments)
    }
  }

  /**
   * Reads the object under a Message's message field. Its contactReason is separate from the one
   * on IncidentMeta.
   */
  object Message1: Adapter<GetMessages.Message1> {
    val RESPONSE_NAMES: List<String> = listOf(
        "strippedText",
        "contactReason",
        "templateCode"
      )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMessages.Message1 {
      var _strippedText: String? = null
      var _contactReason: String? = null
      var _templateCode: String? = null
      // One branch per name. Any other selectName result ends the loop, and the object is built
      // from what was read.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _strippedText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _contactReason = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _templateCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMessages.Message1(
        strippedText = _strippedText,
        contactReason = _contactReason,
        templateCode = _templateCode
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMessages.Message1) {
      writer.name("strippedText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.strippedText)
      writer.name("contactReason")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.contactReason)
      writer.name("templateCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.templateCode)
    }
  }

  /**
   * Reads one attachment entry: two nullable strings, fileName and attachmentId.
   */
  object Attachment: Adapter<GetMessages.Attachment> {
    val RESPONSE_NAMES: List<String> = listOf(
        "fileName",
        "attachmentId"
      )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMessages.Attachment {
      var _fileName: String? = null
      var _attachmentId: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _fileName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _attachmentId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMessages.Attachment(
        fileName = _fileName,
        attachmentId = _attachmentId
      )
    }

    /**
     * Each attachment is written with both names, and a null value becomes JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMessages.Attachment) {
      writer.name("fileName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fileName)
      writer.name("attachmentId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.attachmentId)
    }
  }
}
