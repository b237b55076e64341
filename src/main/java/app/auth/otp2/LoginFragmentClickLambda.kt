package app.auth.otp2

import analytics.pageview.PageTracker
import android.text.InputFilter
import android.view.View
import app.module3.ApiRegistry
import com.miroro.glass.auth.ui.signIn.LoginFragment

/**
 * Index 0 tracks the close tap of [LoginFragment]; any other index
 * checks whether an input filter has the same class as [target].
 */
internal class LoginFragmentClickLambda(
    private val target: Any,
    private val int: Int
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        // The index picks the behaviour: 0 expects a View and a LoginFragment, any other index
        // expects two InputFilters.
        when (int) {
            0 -> {
                p1 as View
                val fragment = target as LoginFragment
                ApiRegistry.getPlatformApi(PageTracker::class.java).trackFragmentEvent(fragment, "close", LoginAnalyticsBuilder(fragment))
                return Unit
            }
            else -> return (p1 as InputFilter).javaClass == (target as InputFilter).javaClass
        }
    }

}
