package com.lanvotro.instrument

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.Lambda

internal object WhitelistSemantics : Lambda<Unit>(1), (SemanticsPropertyReceiver) -> Unit {

    internal fun applyWhitelistSemantics(receiver: SemanticsPropertyReceiver) {
        // Marks the node with "LanvoTroWhitelist" = true; a new key instance is built on
        // every call.
        receiver.set(SemanticsPropertyKey<Boolean>("LanvoTroWhitelist"), true)
    }

    override fun invoke(receiver: SemanticsPropertyReceiver) = applyWhitelistSemantics(receiver)
}
