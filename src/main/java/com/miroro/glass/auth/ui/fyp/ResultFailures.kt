package com.miroro.glass.auth.ui.fyp

import app.result.ErrorResult
import app.result.Result2
import com.miroro.glass.auth.domain.AuthFailure

/** Whether the request has finished with an error. */
internal val Result2<*>.failed: Boolean
    get() = this is ErrorResult && result.isFailure()

/**
 * The sign-in service's failure that the request finished with; null while it runs, after a
 * success, or when the error is of another kind (no network, server error).
 */
internal val Result2<*>.failure: AuthFailure?
    get() = (this as? ErrorResult)?.result?.takeIf { it.isFailure() }?.error as? AuthFailure
