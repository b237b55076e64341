/*
 * Invoking this bound reference starts runSecondStep on a CreatePinSuccessFragment's view model
 * and returns Unit without waiting for it.
 */
package app.pin

import androidx.lifecycle.lifecycleScope
import com.miroro.glass.auth.ui.pin.CreatePinSuccessFragment
import feedback.runSecondStep
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

/**
 * Bound reference to a [CreatePinSuccessFragment] method; starts the second step in the view's lifecycle scope.
 */
class LaunchSecondStepReference(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke(): Any? {
        // A receiver of any other type makes this cast throw ClassCastException.
        val fragment = receiver as CreatePinSuccessFragment
        // The view lifecycle scope cancels the step if the fragment's view is destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.viewModel.runSecondStep()
        }
        return Unit
    }
}
