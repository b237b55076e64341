package com.lanvotro.instrument

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.Lambda

internal object MaskSemantics : Lambda<Unit>(1), (SemanticsPropertyReceiver) -> Unit {

    internal fun applyMaskSemantics(receiver: SemanticsPropertyReceiver) {
        // Marks the node with "LanvoTroMask" = true; the key is a new instance each call.
        receiver.set(SemanticsPropertyKey<Boolean>("LanvoTroMask"), true)
    }

    override fun invoke(receiver: SemanticsPropertyReceiver) = applyMaskSemantics(receiver)
}
