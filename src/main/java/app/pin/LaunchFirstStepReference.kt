/*
 * When this bound function reference is invoked, it runs the first-step runner of a
 * CreatePinSuccessFragment's view model.
 */
package app.pin

import androidx.lifecycle.lifecycleScope
import com.miroro.glass.auth.ui.pin.CreatePinSuccessFragment
import feedback.firstStepRunner
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

/**
 * Bound reference to a [CreatePinSuccessFragment] method; starts the first step in the view's lifecycle scope.
 */
class LaunchFirstStepReference(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke(): Any? {
        // The bound receiver must be that fragment, or the cast throws.
        val fragment = receiver as CreatePinSuccessFragment
        // Because the coroutine runs in the view lifecycle scope, it is cancelled when the view is
        // destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.viewModel.firstStepRunner.execute()
        }
        return Unit
    }
}
