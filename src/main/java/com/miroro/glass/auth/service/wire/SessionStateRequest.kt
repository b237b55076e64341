/*
 * Request body that carries an operation, a name, a phone number, a postal address and MetaData;
 * dob alone is optional and defaults to null.
 */
package com.miroro.glass.auth.service.wire

import com.squareup.moshi.JsonClass
import glass.platform.auth.api.PersonName
import glass.platform.auth.api.PostalAddress

@JsonClass(generateAdapter = true)
data class SessionStateRequest(
  val operation: String,
  val personName: PersonName,
  val dob: String? = null,
  val phoneNumber: String,
  val postalAddress: PostalAddress,
  val meta: MetaData
)
