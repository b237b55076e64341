package base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Lazy initializer; provider is stored but invoke never reads it.
 */
internal class FragmentLazyViewModelInit(val fragment: Fragment, val provider: BaseStateViewModel<*, *>) : () -> Any {
    override fun invoke(): Any {
        ViewModelProvider(fragment).a(null)
        // No view model is ever produced here; the initializer always fails.
        throw NullPointerException()
    }
}
