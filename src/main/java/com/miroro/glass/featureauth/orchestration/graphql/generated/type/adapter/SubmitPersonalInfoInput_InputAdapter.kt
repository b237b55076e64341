/*
 * Serializes a SubmitPersonalInfoInput into GraphQL request variables. It writes name/value pairs
 * into an object the caller has already opened, for example through obj(). The required string
 * fields are passed to StringAdapter every time. Each Optional field is written only when it is
 * Optional.Present, and the nested address and organization values are handed to their own input
 * adapters.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.SubmitPersonalInfoInput

public object SubmitPersonalInfoInput_InputAdapter : Adapter<SubmitPersonalInfoInput> {
  /**
   * Input types only travel from client to server, so reading one back from a response is treated
   * as a programming error and throws IllegalStateException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SubmitPersonalInfoInput,
  ) {
    // An Optional.Absent field leaves its key out entirely, while Optional.Present(null) writes
    // "address": null. The present(), nullable() and obj() chain unwraps the Optional, emits null
    // or opens a nested object, and then delegates the contents to AddressIAP_InputAdapter.
    if (value.address is Optional.Present) {
        writer.name("address")
        AddressIAP_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.address)
      }
    // Keys are emitted in alphabetical order, with required and optional fields mixed together;
    // birthDate and the other StringAdapter fields are non-null, so they are always written.
    writer.name("birthDate")
    StringAdapter.toJson(writer, customScalarAdapters, value.birthDate)
    writer.name("clientId")
    StringAdapter.toJson(writer, customScalarAdapters, value.clientId)
    writer.name("cohort")
    StringAdapter.toJson(writer, customScalarAdapters, value.cohort)
    if (value.dischargeDate is Optional.Present) {
        writer.name("dischargeDate")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.dischargeDate)
      }
    if (value.ebtCardNumber is Optional.Present) {
        writer.name("ebtCardNumber")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.ebtCardNumber)
      }
    writer.name("email")
    StringAdapter.toJson(writer, customScalarAdapters, value.email)
    writer.name("firstName")
    StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
    writer.name("lastName")
    StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
    if (value.organization is Optional.Present) {
        writer.name("organization")
        OrganizationIAP_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.organization)
      }
    if (value.phoneNumber is Optional.Present) {
        writer.name("phoneNumber")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.phoneNumber)
      }
    if (value.program is Optional.Present) {
        writer.name("program")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.program)
      }
    if (value.provider is Optional.Present) {
        writer.name("provider")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.provider)
      }
    if (value.status is Optional.Present) {
        writer.name("status")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.status)
      }
    if (value.tier is Optional.Present) {
        writer.name("tier")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.tier)
      }
    // Written last and unconditionally, so every serialized object contains the seven required
    // keys birthDate, clientId, cohort, email, firstName, lastName and verificationId.
    writer.name("verificationId")
    StringAdapter.toJson(writer, customScalarAdapters, value.verificationId)
  }
}
