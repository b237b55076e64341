package com.miroro.glass.auth.ui.phonecollector

/**
 * Taps that the phone collector screens report as page events, each under its analytics name.
 */
enum class Event(val eventName: String) {
    TAP_INPUT_VERIFICATION_CODE("verificationCode"),
    TAP_RESEND_VERIFICATION_CODE("resendCode"),
    TAP_CHANGE_PHONE_NUMBER("change"),
}

/**
 * A part of a page event that the screen's output sets itself; [value] may be left out, as for
 * spans that carry no extra pairs.
 */
class Provided<T>(val value: T? = null)

/**
 * What a screen's page event reports: the tapped [pair] and the extra pairs in [spans]. A part left
 * null is not provided, and an output without a pair reports nothing.
 */
data class PageEventOutput(
    val pair: Provided<Event>? = null,
    val spans: Provided<List<Pair<String, Any?>>>? = null,
)
