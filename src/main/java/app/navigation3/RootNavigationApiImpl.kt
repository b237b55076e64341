/*
 * Provides root navigation on top of a BottomNavigationManager that is kept in the activity's
 * ViewModel store and shared through the ModelHolder api in ApiRegistry. setupBottomNav has to run
 * first. It maps tabs to menu ids, clears stray fragments, binds the view, stores the manager in
 * ModelHolder and registers a BackPressHandler whose enabled state follows
 * hasMultipleFragmentsData. configure and attachFragment then reach that stored manager through
 * getNavigator. configure records actions with a NavigationStackBuilder and replays them later on
 * the main looper, and the manager's fragment stacks are changed directly while FragmentCommands
 * are published for the fragment side to carry out.
 */
package app.navigation3

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.core.app.ActivityOptionsCompat
import app.module3.ApiRegistry
import app.navigation6.HomeTab
import app.navigation6.NavigationId
import app.navigation6.Navigator
import app.navigation6.RouteFactory
import app.navigation6.TabConfig
import app.notifications.presenter.NotificationsPresenter
import bottomnav.BottomNavigationBinder
import bottomnav.BottomNavigationManager
import bottomnav.FragmentTag
import bottomnav.NavigationAddFragmentAction
import bottomnav.NavigationStackBuilder
import bottomnav.NavigationTabAction
import bottomnav.NavigationWhenTopFragment
import bottomnav.PopBackStackCommand
import bottomnav.TabFactoryMapper
import bottomnav.ViewModelResetAction
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.miroro.glass.seller.integration.SellerRootActivity
import deeplink.DeepLink
import diagnostics2.DiagnosticMetaData
import diagnostics2.Diagnostics
import diagnostics2.LogSink
import events.EventSource
import fragmentcommand.FragmentCommand
import java.util.EmptyStackException
import kotlin.jvm.internal.FunctionAdapter
import logging.Logger3

/**
 * Root navigation backed by the [BottomNavigationManager] of the seller root activity.
 */
class RootNavigationApiImpl : Navigator {

    /**
     * Null until setupBottomNav has stored a manager, or when no ModelHolder is registered; every
     * caller uses a safe call, so navigation then does nothing.
     */
    fun getNavigator(): BottomNavigationManager? =
        ApiRegistry.getApi(ModelHolder::class.java)?.model

    /**
     * Launches SellerRootActivity with the deep link's URI as intent data; a tab is turned into
     * the key that NotificationsPresenter gives for it and passed as the default-tab extra.
     */
    override fun navigateTo(context: Context, tab: HomeTab?, deepLink: DeepLink?) {
        val i = Intent(context, SellerRootActivity::class.java)
            .setData(deepLink?.uri)
        if (tab != null) {
            val desiredTabKey = ApiRegistry.getPlatformApi(NotificationsPresenter::class.java).keyForType(tab)
            i.putExtra(".DefaultTab", desiredTabKey)
        }
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity; CLEAR_TASK
        // also clears that task, so the root activity starts fresh.
        if (context !is Activity) {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        // Zero for both animation resources means no enter or exit animation.
        val options = ActivityOptionsCompat.makeCustomAnimation(context, 0, 0)
        i.putExtra("EXTRA_IS_POP_OVER", false)
        context.startActivity(i, options.toBundle())
    }

    override fun configure(context: Context, config: (RouteFactory.() -> Unit)) {
        // walks the ContextWrapper chain until an Activity is found
        fun Context.tryFindActivity(): Activity? {
            var c: Context? = this
            while (c != null) {
                if (c is Activity) {
                    return c
                }
                c = (c as? ContextWrapper)?.baseContext
            }
            return null
        }

        // When the context does not lead to a SellerRootActivity, the root activity is launched
        // first, but the actions below are still queued and run against whatever manager
        // ModelHolder holds when the posted block runs.
        val activity = context.tryFindActivity()
        if (activity !is SellerRootActivity) {
            navigateTo(context, null, null)
        }

        // The config lambda runs at once on the calling thread and only records actions; no
        // fragment is touched until postNavAction.
        val builder = NavigationStackBuilder().apply(config)
        val actions = builder.actions

        // Only the first tab action is checked. If its tab has no entry in tabIndices, or there is
        // no navigator yet, an assertion is reported and the whole action list is dropped.
        val firstTab = actions.filterIsInstance<NavigationTabAction>().firstOrNull()
        if (firstTab != null) {
            val hasTab = (getNavigator()?.tabIndices?.get(firstTab.tab)) != null
            Diagnostics.assertTrue(
                hasTab,
                DiagnosticMetaData(EventSource.PLATFORM, "NAV_TO_TAB_WITH_NO_IMPLEMENTATION"),
                "Attempting to navigate to a Tab ${firstTab.tab.name} that does not have an implementation. Check dependencies and use 'isTabEnabled()' to check for Tab before navigation."
            )
            if (!hasTab) {
                return
            }
        }

        // Replays the recorded actions in order against the current manager, so later actions see
        // the tab and stack changes made by earlier ones.
        fun postNavAction() {
            getNavigator()?.run {

                actions.forEach { action ->
                    when (action) {
                        is NavigationTabAction -> {
                            val index = getTabIndex(action.tab)
                            // Read before setCurrentTab changes currentIndex, so selecting the tab
                            // that is already shown does not publish ShowExistingCommand again.
                            val alreadyOn = this.currentIndex == index
                            setCurrentTab(index)
                            // A missing or empty stack means the tab has no fragments yet. Its
                            // factory builds the root with no saved state, and return@forEach
                            // moves on to the next action, not out of the loop; getValue throws if
                            // the index has no factory.
                            fragmentStacks.stacksByKey[index]?.stack?.takeIf {
                                it.isNotEmpty()
                            } ?: run {
                                // tab isn't in the backstack yet, need to add a new fragment
                                val factory = tabFactories.getValue(index)
                                val data = factory.invoke(null)
                                addFragmentToTab(
                                    fragment = data.fragment,
                                    tabIndex = index,
                                    isDetachable = data.isDetachable,
                                    version = null
                                )
                                return@forEach
                            }

                            // Show the existing top fragment (skipped if already on the tab)
                            fragmentStacks.moveToEnd(index)

                            // After moveToEnd, the tag returned by peek is shown only when coming
                            // from another tab.
                            if (!alreadyOn) {
                                val existingTag = fragmentStacks.peek()
                                existingTag?.run {
                                    publishEvent(
                                        FragmentCommand.ShowExistingCommand(this)
                                    )
                                }
                            }
                        }
                        is PopBackStackCommand -> {
                            when (action.mode) {
                                PopBackStackCommand.PopMode.POP_INCLUSIVE -> {
                                    // Inclusive pops hand the current tab, the true flag and the
                                    // action's saved state to updateTabStack.
                                    updateTabStack(
                                        getTabByIndex(currentIndex),
                                        true,
                                        action.state
                                    )
                                }
                                PopBackStackCommand.PopMode.POP_EXCLUSIVE -> {
                                    // Everything above the tab's root is collected; for items
                                    // [root, a, b] the list is [a, b], and two pops follow.
                                    val list = fragmentStacks.copyItemsForKey(currentIndex)
                                        ?.let { it.subList(1, it.size) }.orEmpty()
                                    if (list.isNotEmpty()) {
                                        repeat(list.size) {
                                            fragmentStacks.pop()
                                        }
                                        // The flag is refreshed here only if something was popped;
                                        // the update after the loop covers the rest.
                                        updateMultipleFragmentsFlag()
                                    }
                                    // With an empty list the command removes nothing and only
                                    // shows the remaining top tag.
                                    val topTag = fragmentStacks.peek()
                                    topTag?.run {
                                        // remove the fragments above the root of this tab
                                        publishEvent(
                                            FragmentCommand.RemoveAllAndShowExistingCommand(
                                                list,
                                                FragmentCommand.ShowExistingCommand(this)
                                            )
                                        )
                                    }
                                }
                            }
                        }
                        is NavigationAddFragmentAction -> {
                            // Added fragments always go on the current tab, are detachable and
                            // carry an all-zero version.
                            addFragmentToTab(
                                fragment = action.fragment,
                                tabIndex = currentIndex,
                                isDetachable = true,
                                version = FragmentTag.Version(0, 0, 0, 0)
                            )
                        }
                        is NavigationWhenTopFragment<*> -> {
                            // A separate generic helper is needed so the star-projected action
                            // gets a concrete type for WhenTopCommand.
                            publishEvent(whenTopCommand(action))
                        }
                    }
                }

                // Runs once after all actions so the back handler's enabled state matches the
                // final stacks.
                updateMultipleFragmentsFlag()
            }
        }
        // Calls off the main thread are logged as errors but still go ahead, because the actions
        // are posted to the main looper anyway.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ApiRegistry.getPlatformApi(LogSink::class.java).logError(
                DiagnosticMetaData(
                    EventSource.PLATFORM,
                    "RootNavigationApiImpl",
                    mapOf("thread" to Thread.currentThread().name)
                ),
                "ROOT_NAVIGATION_FROM_BACKGROUND_THREAD",
                "ROOT_NAVIGATION_FROM_BACKGROUND_THREAD",
                RuntimeException("ROOT_NAVIGATION_FROM_BACKGROUND_THREAD")
            )
        }
        // Posting defers the replay to a later main-looper message, so even on the main thread
        // configure returns before any action runs.
        Handler(Looper.getMainLooper()).post(CallbackRunnable(::postNavAction))
    }

    /**
     * Adds a ViewBehaviorReset observer for the bottom navigation view to the fragment's
     * lifecycle; it does nothing without a navigator or a binding.
     */
    override fun attachFragment(fragment: Fragment) {
        getNavigator()?.run {
            navigationBinding?.navigationView?.also { navigationView ->
                fragment.lifecycle.addObserver(BottomNavigationManager.ViewBehaviorReset(navigationView))
            }
        }
    }


    override fun setupBottomNav(
        activity: FragmentActivity,
        bottomNavView: BottomNavigationView,
        tabs: LinkedHashMap<HomeTab, Pair<Int, TabConfig>>,
        activeTab: HomeTab,
        onTabSelected: TabSelectionListener
    ) {
        // Menu item ids become tab indices; for tabs {HOME to (10, cfg)} this gives tabToRoot HOME
        // to 10 and idToFactory 10 to cfg.factory.
        val idToFactory = mutableMapOf<Int, (Parcelable?) -> Fragment>()
        val tabToRoot = mutableMapOf<HomeTab, Int>()
        tabs.keys.forEach { tab ->
            tabs[tab]?.let { (id, config) ->
                tabToRoot[tab] = id
                idToFactory[id] = config.factory
            }
        }
        // ViewModelProvider gives back the same manager after the activity is recreated, so its
        // stacks outlive a configuration change.
        val existing = ViewModelProvider(activity).get(BottomNavigationManager::class.java)
        val mappedEntries = mutableMapOf<Int, TabFactoryMapper>()
        idToFactory.entries.forEach { entry ->
            mappedEntries[entry.key] = TabFactoryMapper(entry)
        }

        // if the manager is created new and there's no stack, lets make sure we get rid of any rogue
        // fragments in this host
        val stacks = existing.fragmentStacks
        val allTags = stacks.stacksByKey.keys.mapNotNull {
            stacks.copyItemsForKey(it)
        }.flatMap { it.toList() }


        // Empty stacks mean no fragment is tracked. Any fragment whose tag parses as a valid
        // FragmentTag is then left over from an earlier start and is removed; allowStateLoss lets
        // the commit go through even after state was saved.
        if (allTags.isEmpty()) {
            val strayFragments = activity.supportFragmentManager.fragments
            strayFragments.forEach { f ->
                FragmentTag.FragmentTagParser.parse(f.tag).takeIf { it.valid }?.also {
                    Logger3.log("BottomNavigationManager", "Removing fragment from previous start: $it")
                    activity.supportFragmentManager.commit(allowStateLoss = true) {
                        remove(f)
                    }
                }
            }
        }
        // Must be set before getTabIndex, which looks the tab up through these indices.
        existing.tabIndices = tabToRoot
        val activeTabId = existing.getTabIndex(activeTab)
        // Menu items without a factory are hidden, not removed, so they still count in the
        // active-tab check below.
        val list = bottomNavView.menu.run {
            (0 until size()).map {
                getItem(it)
            }
        }.onEach { menuItem ->
            // hide menu items without a tab implementation
            if (mappedEntries[menuItem.itemId] == null) {
                menuItem.run { isVisible = false }
            }
        }

        val hasActiveItem = list.any { it.itemId == activeTabId }
        if (!hasActiveItem) {
            // Thrown when the active tab's id matches no menu item id.
            throw IllegalArgumentException("defaultTab was not found in the BottomNavigationView")
        }

        existing.tabFactories = mappedEntries
        existing.onTabSelected = onTabSelected
        // detach a previous binding from its lifecycle
        existing.navigationBinding?.run {
            // Stops the binder from an earlier activity from getting lifecycle events before the
            // new binder replaces it.
            lifecycle.removeObserver(this)
        }
        existing.navigationBinding = BottomNavigationBinder(
            fragmentManager = activity.supportFragmentManager,
            lifecycle = activity.lifecycle,
            navigationView = bottomNavView,
            manager = existing
        )

        // publish our inital state
        val currentIndex = existing.currentIndex
        // The listener gets the current index before any selection, so a fresh manager reports -1
        // here.
        existing.updateMultipleFragmentsFlag()
        onTabSelected.invoke(NavigationId(currentIndex))

        // -1 means no tab has been selected yet, so the active tab is selected now.
        if (existing.currentIndex == -1) {
            existing.selectTab(activeTab, null)
        }
        // Taken again after selectTab, which may have added a root, so the command lists every
        // tracked tag.
        val updatedFragments = stacks.stacksByKey.keys.mapNotNull {
            stacks.copyItemsForKey(it)
        }.flatMap { it.toList() }
        existing.publishEvent(FragmentCommand.RemoveOtherFragmentsCommand(updatedFragments))
        // Stored before the handler is built, because getNavigator reads the manager back from
        // ModelHolder.
        ApiRegistry.getApi(ModelHolder::class.java)?.model = existing
        val backHandler = BackPressHandler(getNavigator())
        val data = getNavigator()?.hasMultipleFragmentsData
        if (data != null) {
            val onChange = BackHandlerCallback(backHandler)
            // Observing with the activity as owner ends the observation along with the activity.
            data.observe(activity, FunctionObserverAdapter(onChange))
        }
        // The handler starts disabled and is enabled only while the observed data reports true.
        activity.onBackPressedDispatcher.addCallback(backHandler)
    }

    /**
     * Two adapters around the same function are equal and hash alike, so removing an observer
     * works with a new adapter instance.
     */
    class FunctionObserverAdapter(private val callback: Function1<Boolean, Unit>) : Observer<Boolean>, FunctionAdapter {

        override fun onChanged(value: Boolean) {
            callback.invoke(value)
        }

        override fun equals(other: Any?): Boolean {
            return when {
                other !is Observer<*> || other !is FunctionAdapter -> false
                else -> callback == other.functionDelegate
            }
        }

        override fun getFunctionDelegate(): Function<*> = callback

        override fun hashCode(): Int  = callback.hashCode()

    }

    /**
     * Pops the top fragment on back press and shows the fragment that becomes the new top.
     */
    class BackPressHandler(val navigator: BottomNavigationManager?) :
        OnBackPressedCallback(false) {

        /**
         * Pops the top tag, then takes the last tag of the first non-empty stack as the new top.
         * If no stack has entries, no command is published, even though a tag was popped. The flag
         * is refreshed either way, so the handler turns off once one fragment remains. When the
         * new top is on another tab, that tab is selected first; ShowAndRemoveCommand then shows
         * the new top and removes the popped tag.
         */
        override fun handleOnBackPressed() {
            navigator?.run {
                val fragmentToRemove = fragmentStacks.pop()
                val topTag: Pair<Int, FragmentTag>? = try {
                    fragmentStacks.firstNonEmptyEntry().let { (key, entry) ->
                        key to entry.stack.peekLast()
                    }
                } catch (ese: EmptyStackException) {
                    // no top fragment on the backstack :(
                    null
                }
                updateMultipleFragmentsFlag()

                topTag
                    ?.also { (index, tag) ->
                        if (currentIndex != index) {
                            // only call if tab is actually different
                            setCurrentTab(index)
                        }
                        fragmentToRemove?.also { old ->
                            publishEvent(
                                FragmentCommand.ShowAndRemoveCommand(
                                    showTag = tag,
                                    removeTag = old
                                )
                            )
                        }
                    }
            }
        }
    }

    /**
     * The command for a NavigationWhenTopFragment: its action runs on the visible fragment of its
     * class, else its fallback runs; either may be left out.
     */
    private fun <T : Fragment> whenTopCommand(action: NavigationWhenTopFragment<T>) =
        FragmentCommand.WhenTopCommand(
            clazz = action.clazz,
            action = { fragment: T -> action.action?.invoke(fragment) },
            otherwise = { action.otherwise?.invoke() },
        )
}
