/*
 * Keeps a stack of fragment tags per tab index and turns tab switches and stack changes into
 * fragment commands. Tab switches wait in pendingChanges and are flushed with the next published
 * command. Each command is wrapped with its events into a deferred command, which every attached
 * executor runs or pendingEvents holds until one attaches. A LiveData flag tracks whether more
 * than one fragment exists across all tabs.
 */
package bottomnav

import android.os.Parcelable
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.material.bottomnavigation.BottomNavigationView
import diagnostics2.DiagnosticMetaData
import diagnostics2.LogSink
import events.EventSource
import fragmentcommand.DeferredExecutionCommand
import fragmentcommand.FragmentCommand
import java.lang.ref.WeakReference
import logging.Logger3
import app.navigation6.HomeTab
import app.navigation6.NavigationId
import app.module3.ApiRegistry
import app.viewmodel.ScopedViewModel

class BottomNavigationManager : ScopedViewModel("BottomNavigationManager") {

    /**
     * Called from each executed deferred command with the index current when it runs, not when it
     * was published.
     */
    var onTabSelected: ((NavigationId) -> Unit)? = null

    /**
     * Set by the binder while it is started and cleared on stop; setCurrentTab uses it to move the
     * view's selection.
     */
    var onIndexSelected: ((Int) -> Unit)? = null

    /**
     * A null map, or a tab missing from it, makes getTabIndex return -1.
     */
    var tabIndices: Map<HomeTab, Int>? = null
    /**
     * Must be assigned before selectTab or updateTabStack needs a root fragment; getValue throws
     * for an index with no factory.
     */
    lateinit var tabFactories: Map<Int, (Parcelable?) -> FragmentInfo>
    var navigationBinding: BottomNavigationBinder? = null
    /**
     * Deferred commands published while no executor is attached; the binder drains this in
     * onStart.
     */
    val pendingEvents = mutableListOf<DeferredExecutionCommand>()

    val observers = mutableListOf<FragmentCommandExecutor>()

    // Fragment backstack management
    internal val fragmentStacks = KeyedStackMap<Int, FragmentTag>()
    /**
     * TabSwitched events waiting to be sent with the next published command.
     */
    private val pendingChanges = mutableListOf<FragmentEvent>()
    var currentIndex = -1
    private val hasMultipleFragments = MutableLiveData(false)
    val hasMultipleFragmentsData: LiveData<Boolean> = hasMultipleFragments
    /**
     * Holds the view only weakly, so this observer does not keep it alive, and on create and
     * destroy removes any CoordinatorLayout behavior; other layout params are left alone.
     */
    class ViewBehaviorReset(view: BottomNavigationView) : DefaultLifecycleObserver {
        private val viewRef = WeakReference<View>(view)

        override fun onCreate(owner: LifecycleOwner) {
            resetBehavior()
        }

        override fun onDestroy(owner: LifecycleOwner) {
            resetBehavior()
        }

        private fun resetBehavior() {
            viewRef.get()?.apply {
                (layoutParams as? CoordinatorLayout.LayoutParams)?.apply {
                    behavior = null
                }
            }
        }
    }

    fun addFragmentToTab(
        fragment: Fragment,
        tabIndex: Int,
        isDetachable: Boolean,
        version: FragmentTag.Version? = null
    ) {
        val fragmentTag = FragmentTag(fragment, isDetachable, version)
        // Set the current tab first to trigger event
        if (currentIndex != tabIndex) {
            // The TabSwitched recorded here is flushed by the add command published below.
            setCurrentTab(tabIndex)
        }

        fragmentStacks.getOrPut(tabIndex) { LifoDeque() }.push(fragmentTag)
        publishEvent(FragmentCommand.AddAndShowCommand(fragment, fragmentTag))
        val homeTabsActual = getTabByIndex(tabIndex)
        val logSink = ApiRegistry.getPlatformApi(LogSink::class.java)
        val metaData = DiagnosticMetaData(
            EventSource.PLATFORM, "BottomNavigationManager", hashMapOf(
                "tab" to homeTabsActual.name,
                "numberOfFragments" to fragmentStacks.copyItemsForKey(tabIndex)?.size
            )
        )
        logSink.logEvent("tabStatusEventType", metaData, "New Fragment was added to tab. Checking status.")
        if(fragmentStacks.copyItemsForKey(tabIndex) != null){
            getTabByIndex(tabIndex)
        }
    }

    fun publishEvent(command: FragmentCommand) {
        // Each command kind maps to the events it implies; for example, RemoveAllAndAddCommand
        // removing tags A and B and adding C gives FragmentRemoved(A, C), FragmentRemoved(B, C),
        // NewFragmentAdded(C's fragment).
        val newEvents: List<FragmentEvent> = when (command) {
            is FragmentCommand.AddAndShowCommand -> listOf(
                FragmentEvent.NewFragmentAdded(command.fragment)
            )

            is FragmentCommand.ShowAndRemoveCommand -> listOf(
                FragmentEvent.FragmentRemoved(
                    command.removeTag.fragmentClassName,
                    command.showTag.fragmentClassName
                )
            )

            is FragmentCommand.NoOpFragmentCommand, is FragmentCommand.WhenTopCommand<*>, is FragmentCommand.ShowExistingCommand -> emptyList()
            // Removals that show no other fragment: the removed one is reported with nothing shown.
            // Which fragments RemoveOtherFragmentsCommand removes only its executor finds out.
            is FragmentCommand.RemoveOtherFragmentsCommand -> emptyList()
            is FragmentCommand.RemoveFragmentCommand -> listOf(FragmentEvent.FragmentRemoved(command.removeTag.fragmentClassName, null))
            is FragmentCommand.RemoveFragmentByTagCommand -> listOf(FragmentEvent.FragmentRemoved(command.remove.fragmentClassName, null))
            is FragmentCommand.RemoveAllAndAddCommand -> command.remove.map {
                FragmentEvent.FragmentRemoved(
                    it.fragmentClassName,
                    command.addCommand.tag.fragmentClassName
                )
            } + listOf(
                FragmentEvent.NewFragmentAdded(command.addCommand.fragment)
            )

            is FragmentCommand.RemoveAllAndShowExistingCommand -> command.remove.map {
                FragmentEvent.FragmentRemoved(
                    it.fragmentClassName,
                    command.showCommand.tag.fragmentClassName
                )
            }
        }

        // Consume and clear the pendingChanges
        val currentEvents = pendingChanges + newEvents
        // Cleared right after copying, so each recorded switch goes out with exactly one command.
        pendingChanges.clear()

        // The action runs later on the executor; it logs every event and reports the tab index
        // that is current at that time.
        val executor = DeferredExecutionCommand(command) {
            currentEvents.forEach { xEvent ->
                Logger3.log("BottomNavigationManager","Info Publisher.onNext(${xEvent})")

            }
            onTabSelected?.let { callback ->
                val index = currentIndex
                fragmentStacks.copyItems()
                callback(NavigationId(index))
            }
        }

        // With no executor attached the command waits in pendingEvents; with several, each one
        // executes the same command.
        if (observers.isEmpty()) {
            pendingEvents.add(executor)
        } else {
            observers.forEach { observer ->
                observer.execute(executor)
            }
        }
        updateMultipleFragmentsFlag()
    }




    /**
     * Returns -1 when tabIndices is null or has no entry for the tab.
     */
    fun getTabIndex(tab: HomeTab): Int {
        return tabIndices?.get(tab) ?: -1
    }

    fun updateTabStack(
        tab: HomeTab,
        deactivated: Boolean,
        initialState: Parcelable?
    ) {
        // An unmapped tab gives -1, and tabFactories.getValue(-1) then throws unless a factory is
        // stored under -1.
        val index = getTabIndex(tab)

        if (deactivated) {
            // Replace the tab's whole stack with a freshly created root fragment.
            val fragmentInfo = tabFactories.getValue(index).invoke(initialState)
            val fragment = fragmentInfo.fragment
            val isDetachable = fragmentInfo.isDetachable

            // Taken before remove so the old tags can still be named in the removal command.
            val itemsToRemove = fragmentStacks.copyItemsForKey(index) ?: emptyList()
            fragmentStacks.remove(index)
            
            if (currentIndex != index) {
                setCurrentTab(index)
            }
            val fragmentTag = FragmentTag(fragment, isDetachable, null)
            fragmentStacks.getOrPut(index) { LifoDeque() }.push(fragmentTag)
            publishEvent(
                FragmentCommand.RemoveAllAndAddCommand(
                    itemsToRemove,
                    FragmentCommand.AddAndShowCommand(fragment, fragmentTag)
                )
            )
        } else {
            // Select the tab, then drop every fragment above the root of its stack.
            selectTab(tab, initialState)

            // Everything after the first item of the copied stack; for three items that is the
            // last two, and a one-item stack gives an empty list, so no pop and no event.
            val itemsToRemove =
                fragmentStacks.copyItemsForKey(index)?.run { subList(1, size) } ?: emptyList()

            if (itemsToRemove.isNotEmpty()) {
                repeat(itemsToRemove.size) {
                    fragmentStacks.pop()
                }

                // Refreshed here because the publishEvent below runs only if peek finds a
                // fragment.
                updateMultipleFragmentsFlag()

                // If all items were removed, there's no event to be published. Otherwise, let's
                // remove and show.
                fragmentStacks.peek()?.let {
                    publishEvent(
                        FragmentCommand.RemoveAllAndShowExistingCommand(
                            itemsToRemove,
                            FragmentCommand.ShowExistingCommand(it)
                        )
                    )
                }
            }
        }
    }

    internal fun setCurrentTab(index: Int) {
        // Records the pair before currentIndex is overwritten; switching from 0 to 2 records
        // TabSwitched(2, 0).
        pendingChanges += FragmentEvent.TabSwitched(index, currentIndex)
        currentIndex = index

        // -1 means no tab is selected, so there is nothing to select in the view.
        if (index != -1) {
            // While no binder is started this is null and the view is not updated.
            onIndexSelected?.invoke(index)
        }
    }

    fun selectTab(tab: HomeTab, initialState: Parcelable?) {
        val index = getTabIndex(tab)
        // Re-selecting the current tab does nothing, not even a ShowExistingCommand.
        if (currentIndex != index) {
            setCurrentTab(index)
            // Check if stack has items
            val tabStack = fragmentStacks[index]
            if (tabStack == null || tabStack.isEmpty()) {
                // Stack is missing or empty: create the tab's root fragment and show it
                val fragmentInfo = tabFactories.getValue(index).invoke(initialState)
                // currentIndex already equals index here, so addFragmentToTab pushes and publishes
                // without switching again.
                addFragmentToTab(
                    fragmentInfo.fragment,
                    index,
                    fragmentInfo.isDetachable,
                    null
                )
            } else {
                // Stack has items: bring it to the front and show its top fragment
                fragmentStacks.moveToEnd(index)
                fragmentStacks.peek()?.let {
                    // ShowExistingCommand adds no events of its own, so this publish carries only
                    // the TabSwitched recorded above.
                    publishEvent(FragmentCommand.ShowExistingCommand(it))
                }
            }
            // Update multi-fragment status
            updateMultipleFragmentsFlag()
        }
    }

    /**
     * Reverse lookup in [tabIndices]: returns the tab mapped to [index],
     * or [HomeTab.TAB_1] if no tab is mapped to it.
     */
    fun getTabByIndex(index: Int): HomeTab {
        return tabIndices?.entries?.firstOrNull { it.value == index }?.key ?: HomeTab.TAB_1
    }


    /**
     * Counts fragments across all tabs, so one fragment in each of two tabs already gives true.
     */
    internal fun updateMultipleFragmentsFlag() {
        val totalFragments = fragmentStacks.stacksByKey.values
            .sumOf { stack -> stack.size }

        hasMultipleFragments.value = totalFragments > 1
    }
}
