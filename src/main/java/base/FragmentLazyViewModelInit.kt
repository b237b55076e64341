package base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Lazy initializer: the fragment's view model of the provider's class.
 */
internal class FragmentLazyViewModelInit(val fragment: Fragment, val provider: BaseStateViewModel<*, *>) : () -> Any {
    override fun invoke(): Any {
        return ViewModelProvider(fragment).get(provider.providerClazz)
    }
}
