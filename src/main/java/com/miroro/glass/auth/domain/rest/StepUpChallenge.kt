package com.miroro.glass.auth.domain.rest

import com.squareup.moshi.JsonClass

import android.os.Parcelable

import com.miroro.glass.auth.service.wire.StepUpResponse

import glass.platform.auth.api.ClientContext

import kotlinx.parcelize.Parcelize

/**
 * Data class to hold sessionResponse and clientContext from StepUp backend
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class StepUpChallenge(
    val sessionResponse: StepUpResponse,
    val clientContext: ClientContext
) : Parcelable
