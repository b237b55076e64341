package app.auth.nav

import com.miroro.glass.auth.ui.phonecollector.GetStartedFragment
import kotlin.jvm.internal.FunctionReferenceImpl
import androidx.navigation.fragment.NavHostFragment

class GetStartedChangeClickedObserver(i: Int, o: Any?, c: Class<*>, s: String, s1: String, i1: Int) : FunctionReferenceImpl(i, o, c, s, s1, i1), Function1<Boolean?, Any?> {

    override fun invoke(p1: Boolean?) {
        // The receiver must be a GetStartedFragment; any other receiver throws ClassCastException
        // before the navigation lookup.
        val f = this.receiver as GetStartedFragment
        val backStackEntry = NavHostFragment.findNavController(f).currentBackStackEntry
        // The value removed here is discarded; only the observed argument decides whether the change
        // handler runs.
        backStackEntry?.savedStateHandle?.remove<Boolean>("actionChangeClicked")
        // Null and false both skip the handler, so only an explicit true reacts.
        if (p1 == true) {
            f.onChangeNumberClicked()
        }
    }
}
