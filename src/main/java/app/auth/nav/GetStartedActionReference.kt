package app.auth.nav

import com.miroro.glass.auth.ui.phonecollector.GetStartedFragment
import kotlin.jvm.internal.FunctionReferenceImpl
import androidx.navigation.NavDirections

class GetStartedActionReference(i: Int, o: Any?, c: Class<*>, s: String, s1: String, i1: Int) : FunctionReferenceImpl(i, o, c, s, s1, i1), Function1<NavDirections, Any?> {
    override fun invoke(p1: NavDirections) {
        // The receiver is cast on every call, so binding this reference to anything other than a
        // GetStartedFragment fails with ClassCastException.
        val receiver = this.receiver
        (receiver as GetStartedFragment).showDialog(p1)
    }
}
