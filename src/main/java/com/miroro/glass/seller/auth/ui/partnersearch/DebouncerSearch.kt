package com.miroro.glass.seller.auth.ui.partnersearch

import app.search.Debouncer
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job

/**
 * The running partner search of the screen: the debouncer's job, which the next query cancels
 * before it starts its own.
 */
var Debouncer.searchJob: Job?
    get() = job
    set(value) {
        job = value
    }

/** Runs the debouncer's action for [query] at once, without its delay. */
suspend fun Debouncer.search(query: String) {
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> action.invoke(query, continuation) }
}
