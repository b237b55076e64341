package com.miroro.glass.auth.ui.fyp

import app.result.ErrorResult
import app.result.Result2
import com.miroro.glass.auth.domain.AuthFailure

/** Whether the request has finished with an error. */
internal val Result2<*>.failed: Boolean
    get() = this is ErrorResult && result.isFailure()

/**
 * The failure that the request finished with, as an [AuthFailure]: the sign-in service's own, or, for
 * an error of another kind (a refusal answered as a server error, no network), one that displays its
 * message; null while it runs or after a success.
 */
internal val Result2<*>.failure: AuthFailure?
    get() = (this as? ErrorResult)?.result?.takeIf { it.isFailure() }?.error
        ?.let { it as? AuthFailure ?: AuthFailure.ErrorDisplayMessage(message = it.message) }
