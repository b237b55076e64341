/*
 * Each call returns a new Lazy that, on first access, fetches the fragment's view model of the
 * provider's class.
 */
package base

import com.miroro.glass.auth.ui.AuthTempoBaseFragment

internal class ViewModelLazyFactory(val fragment: AuthTempoBaseFragment, val provider: BaseStateViewModel<*, *>) :() -> Lazy<Any?>  {
    override fun invoke () : Lazy<Any?> {
        return lazy(FragmentLazyViewModelInit(fragment, provider))
    }
}
