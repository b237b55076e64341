package services

import app.module3.ApiRegistry

/** The registered [T] (ApiRegistry.requireApi), in the reified form that Kotlin callers use. */
inline fun <reified T : Any> requireApi(): T = ApiRegistry.requireApi(T::class.java)
