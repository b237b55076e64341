/*
 * A function reference bound to a GetStartedFragment that handles the actionChangeClicked value.
 * It clears that key from the current back-stack entry's saved state, then calls
 * onChangeNumberClicked when the value is true.
 */
package app.auth.nav

import com.miroro.glass.auth.ui.phonecollector.GetStartedFragment
import kotlin.jvm.internal.FunctionReferenceImpl
import androidx.navigation.fragment.NavHostFragment

class GetStartedChangeClickedObserver(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Boolean?, Any?> {

    override fun invoke(changeClicked: Boolean?) {
        val f = this.receiver as GetStartedFragment
        // If there is no current entry, nothing is removed, but the check below still runs.
        val backStackEntry = NavHostFragment.findNavController(f).currentBackStackEntry
        // The value removed here is discarded; only the observed argument decides whether the change
        // handler runs.
        backStackEntry?.savedStateHandle?.remove<Boolean>("actionChangeClicked")
        // Null and false both skip the handler; only an exact true calls it.
        if (changeClicked == true) {
            f.onChangeNumberClicked()
        }
    }
}
