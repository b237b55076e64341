/*
 * Reading takes one JSON string and hands it to safeValueOf on the companion. Writing emits
 * rawValue, so a value that is written and read again passes through the same raw string.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.CheckDorreRiaErrorCode

/**
 * Maps CheckDorreRiaErrorCode to and from the string the server sends.
 */
public object CheckDorreRiaErrorCode_ResponseAdapter :
    Adapter<CheckDorreRiaErrorCode> {
  /**
   * A null from nextString makes the !! throw NullPointerException instead of producing a code.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CheckDorreRiaErrorCode = CheckDorreRiaErrorCode.Companion.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CheckDorreRiaErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
