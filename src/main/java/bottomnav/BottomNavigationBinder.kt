/*
 * Connects a bottom navigation view to a BottomNavigationManager while the lifecycle is started.
 * onStart attaches a fragment executor, replays commands the manager queued meanwhile, and links
 * view and manager both ways through a shared flag. onStop undoes each link, so later commands
 * queue again.
 */
package bottomnav

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.jvm.internal.Ref

/**
 * Binds [BottomNavigationView] to [BottomNavigationManager], wiring tab state to fragments and lifecycle.
 */
class BottomNavigationBinder(
    private val fragmentManager: FragmentManager,
    val lifecycle: Lifecycle,
    val navigationView: BottomNavigationView,
    val manager: BottomNavigationManager
) : DefaultLifecycleObserver {

    private val containerId = R.id.navigation_container

    init {
        lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        val fragmentExecutor = FragmentCommandExecutor(fragmentManager, containerId)
        manager.observers.add(fragmentExecutor)

        if (manager.pendingEvents.isNotEmpty()) {
            // A queued command stays in the list when execute returns false for it.
            manager.pendingEvents.removeAll { fragmentExecutor.execute(it) }
        }

        // Shared by the listener and the action so that selections the manager pushes into the
        // view are not reported back to it.
        val programmaticChange = Ref.BooleanRef()

        navigationView.setOnNavigationItemSelectedListener(
            NavigationItemListener(this, programmaticChange)
        )

        manager.onIndexSelected = SelectItemAction(this, programmaticChange)

        manager.onIndexSelected?.invoke(manager.currentIndex)
    }

    override fun onStop(owner: LifecycleOwner) {
        navigationView.setOnNavigationItemSelectedListener(null)
        manager.observers.clear()
        manager.onIndexSelected = null
    }
}
