/*
 * Moshi-serializable user record holding an id, name and display name.
 */
package com.miroro.glass.auth.domain.passkey

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class User(
    val id: String,
    val name: String,
    val displayName: String
)
