package app.lanvodor.ui

import com.miroro.glass.tempo.shared.component.lanvodor.ui.view.LanvoDorView
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * This is a function reference with no arguments, bound to a LanvoDorView receiver.
 */
class LanvoDorViewRef(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), kotlin.jvm.functions.Function0<Any?> {
    /**
     * The receiver must be a LanvoDorView, or the cast throws.
     */
    override fun invoke(): Any? = LanvoDorView.getVisiblePosition(receiver as LanvoDorView)
}
