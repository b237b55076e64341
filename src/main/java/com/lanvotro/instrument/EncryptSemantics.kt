package com.lanvotro.instrument

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.Lambda

internal object EncryptSemantics : Lambda<Unit>(1), (SemanticsPropertyReceiver) -> Unit {

    internal fun applyEncryptSemantics(receiver: SemanticsPropertyReceiver) {
        // The key is created fresh on every call, so any reader must match it by the name
        // "LanvoTroEncrypt" alone.
        receiver.set(SemanticsPropertyKey<Boolean>("LanvoTroEncrypt"), true)
    }

    override fun invoke(receiver: SemanticsPropertyReceiver) = applyEncryptSemantics(receiver)
}
