/*
 * A function reference bound to a GetStartedFragment receiver that passes each NavDirections it
 * gets to that fragment's showDialog.
 */
package app.auth.nav

import com.miroro.glass.auth.ui.phonecollector.GetStartedFragment
import kotlin.jvm.internal.FunctionReferenceImpl
import androidx.navigation.NavDirections

class GetStartedActionReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<NavDirections, Any?> {
    override fun invoke(directions: NavDirections) {
        // The receiver is cast on each call, so a receiver of any other type fails only when the
        // reference is invoked.
        val receiver = this.receiver
        (receiver as GetStartedFragment).showDialog(directions)
    }
}
