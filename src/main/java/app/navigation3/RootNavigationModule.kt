/*
 * Registers this module's navigation services with the platform registry: splash navigation from
 * the dependencies, the root Navigator, the bottom-sheet presenter and a model holder. It also
 * registers the bottom navigation controller, sharing the same dependencies, as the
 * NotificationsPresenter.
 */
package app.navigation3

import android.content.Context
import app.module3.Module
import app.module3.ServiceRegistry
import app.navigation6.Navigator
import app.navigation6.SingleFragmentNavigator
import app.navigation6.SplashNavigator
import app.notifications.presenter.NotificationsPresenter
import app.platform.registry.PlatformApiRegistry
import seller.navigation.NavigationDependencies

class RootNavigationModule(
    private val dependencies: NavigationDependencies,
) : Module {
    override val TAG = "RootNavigationModule"

    override fun initialize(context: Context, registry: ServiceRegistry) {
        // The cast throws ClassCastException unless the registry is a PlatformApiRegistry.
        with(registry as PlatformApiRegistry) {
            register(SplashNavigator::class.java) { dependencies.splashNavigationApiFactory() }
            register(
                Navigator::class.java,
                ::RootNavigationApiImpl
            )
            register(SingleFragmentNavigator::class.java, ::BottomSheetPresenter)
            register(ModelHolder::class.java) { ModelHolderImpl() }
            register(NotificationsPresenter::class.java) { BottomNavigationController(dependencies) }
        }
    }

    /**
     * Attaching needs no work; all setup happens in initialize.
     */
    override fun attach(context: Context) {}
}
