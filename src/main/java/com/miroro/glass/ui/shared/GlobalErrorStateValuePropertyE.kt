/*
 * Property reference whose get() casts the bound receiver to ErrorType and returns its value;
 * other receiver types throw ClassCastException.
 */
package com.miroro.glass.ui.shared

import kotlin.jvm.internal.PropertyReference0Impl

class GlobalErrorStateValuePropertyE(
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int
) : PropertyReference0Impl(receiver, owner, name, signature, flags) {
    override fun get(): Any? = (receiver as GlobalErrorStateView.ErrorType).value
}
