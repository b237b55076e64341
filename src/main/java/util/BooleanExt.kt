@file:JvmName("BooleanExt")

package util

/** The extension form of BooleanExtKt.orFalse for Kotlin callers: null counts as false. */
fun Boolean?.orFalse(): Boolean = BooleanExtKt.orFalse(this)
