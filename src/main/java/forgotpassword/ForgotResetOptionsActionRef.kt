/*
 * Function reference that passes the given NavDirections to showDialog on the bound receiver.
 */
package forgotpassword

import com.miroro.glass.auth.ui.fyp.ForgotResetOptionsFragment
import kotlin.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import androidx.navigation.NavDirections

class ForgotResetOptionsActionRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : FunctionReferenceImpl(
    arity,
    receiver,
    owner,
    name,
    signature,
    flags
), Function1<NavDirections, Any?> {
    /**
     * The receiver must be a ForgotResetOptionsFragment; any other receiver throws
     * ClassCastException on the cast.
     */
    override fun invoke(directions: NavDirections) {
        (this.receiver as ForgotResetOptionsFragment).showDialog(directions)
    }
}
