/*
 * Hosts bottom sheet content described by a BottomSheetConfig, which is stored in the fragment
 * arguments under ARG_CONFIG and cached on first read. onCreateView inflates the sheet binding and
 * an optional toolbar, then takes the content from createContentView or a layout resource,
 * depending on the config. onViewCreated then attaches either a single nested fragment or a
 * StateNavHostFragment, whose back stack drives the toolbar's up arrow and title. Back presses go
 * through backCallback, which asks dismissInterceptor first and, for nav graphs that delegate,
 * pops the nav stack before dismissing. Page state is restored in onCreate and saved in
 * onSaveInstanceState through the registry's PageHostService, and launched activities get extras
 * from ActivityResultHelper.
 */
package glass.platform.android.components.container

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import app.api2.ContextProvider
import app.api2.Option
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import diagnostics2.DiagnosticMetaData
import diagnostics2.Diagnostics
import events.EventSource
import glass.platform.android.components.container.BottomSheetConfig.NavGraphConfig
import glass.platform.android.components.container.BottomSheetConfig.SingleFragmentConfig
import glass.platform.android.components.container.BottomSheetConfig.WithToolbarConfig
import glass.platform.android.components.container.bottomsheet.BaseSheetToolbar
import glass.platform.sdk.R
import glass.platform.sdk.databinding.PlatformSdkBottomSheetDialogFragmentBinding
import lifecycle.LifecycleProperty
import logging.LogTagged
import androidx.navigation.Navigation
import analytics.pageview.PageHostService
import analytics.pageview.PageLifecycle
import analytics.pageview.ActivityResultHelper
import app.module3.ApiRegistry
import ui.bottomsheet.BottomSheetOnShowListener
import sheets.applyLayout
import viewutil.ParcelableBundleCompat

open class BaseBottomSheetDialogFragment2 : BottomSheetDialogFragment(), PageLifecycle, NavController.OnDestinationChangedListener, LogTagged, Option {

    /**
     * Set by newInstance or built in onCreateView from SingleFragmentConfig.nestedFragment; it is
     * held only in memory, so after recreation it is built again from the config.
     */
    private var contentFragment: Fragment? = null

    /**
     * Cache for getConfig; the persistent copy is the arguments entry under ARG_CONFIG, written by
     * setConfig.
     */
    private var config: BottomSheetConfig? = null

    /**
     * The lambda is evaluated by the delegate when it needs the lifecycle, not at construction, so
     * it reads viewLifecycleOwner only once a view exists.
     */
    private val bindingDelegate = LifecycleProperty<PlatformSdkBottomSheetDialogFragmentBinding>
        { viewLifecycleOwner.lifecycle }

    private var sheetBinding: PlatformSdkBottomSheetDialogFragmentBinding by bindingDelegate

    /**
     * Built on first use by TAG's failure logging, labelling diagnostics with the platform source
     * and the concrete class name.
     */
    private val logContext by lazy { DiagnosticMetaData(EventSource.PLATFORM, javaClass.name) }

    // optional lambda to intercept the dialog dismiss event. Return true to abort
    var dismissInterceptor: (DialogInterface.() -> Boolean)? = null
    /**
     * Extra handler that NavigationClickListener runs before navigating up; for WithToolbarConfig
     * sheets it is also set on the toolbar when non-null.
     */
    internal var navigationListener: View.OnClickListener? = null
    /**
     * Defaults to dismissing. NavigationClickListener calls it when navigateUp has nothing to pop,
     * and the nav-synced toolbar reads it at click time, so reassigning it later still takes
     * effect there.
     */
    internal var closeListener: View.OnClickListener = View.OnClickListener { dismiss() }
    /**
     * The inflated toolbar, or null when the config does not show one; it is assigned in
     * onCreateView.
     */
    var toolbar: BaseSheetToolbar? = null
        private set

    /**
     * Enabled from construction, registered in onCreateDialog with this fragment as lifecycle
     * owner, and disabled in onDismiss. The interceptor runs on every back press, even when the
     * dialog then dismisses.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Without a dialog there is nothing to dismiss, and the interceptor is not called.
            val dialog = dialog ?: return
            val shouldAbort = dismissInterceptor?.invoke(dialog) ?: false
            val config = getConfig()
            when {
                // Navhost config has custom back navigation logic
                config is NavGraphConfig && config.delegatePopBackStack && !shouldAbort -> {
                    // popBackStack returns false at the start destination. For example, a stack of
                    // [start] pops nothing and the sheet closes, while [start, detail] goes back
                    // to start and stays open.
                    if (!Navigation.findNavController(getBinding().contentContainer).popBackStack()) {
                        dialog.dismiss()
                    }
                }

                // Covers every other config and any nav graph that does not delegate; when the
                // interceptor returns true, no branch runs and the sheet stays open.
                !shouldAbort -> dialog.dismiss()
            }
        }
    }

    /**
     * Final so subclasses keep the show listener, back handling and window flags set up here.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // getConfig throws when no config was provided, so the dialog cannot be created without
        // one.
        getConfig()?.let {
            dialog.setOnShowListener(BottomSheetOnShowListener(it, this))
        }

        activity?.onBackPressedDispatcher?.addCallback(this, backCallback)

        // Back key events on the dialog window go to BackKeyListener, alongside the dispatcher
        // callback registered above.
        dialog.setOnKeyListener(BackKeyListener(this))

        (getConfig() as? SingleFragmentConfig)?.let { config ->
            dialog.window?.let { window ->
                if (config.statusBarScrim) {
                    // With statusBarScrim, the window draws edge to edge behind the system bars
                    // instead of being inset by the decor view.
                    WindowCompat.setDecorFitsSystemWindows(window, false)
                }
                if (config.uiHideNavBar) {
                    // Only the navigation bar is hidden; the status bar is left as it is.
                    WindowCompat.getInsetsController(window, window.decorView).hide(WindowInsetsCompat.Type.navigationBars())
                }
            }
        }

        return dialog
    }

    /**
     * Get the fragment in this dialog
     * For single config, returns the inner fragment as-is
     * For Navhost config, returns the current inner fragment
     */
    fun getContentFragment(): Fragment? {
        val frag = childFragmentManager.findFragmentById(R.id.content_fragment)
        return if (frag is NavHostFragment) {
            // The nav host's child manager holds the current destination's fragment; index 0 is
            // taken, and null is returned when it has none.
            frag.childFragmentManager.fragments.getOrNull(0)
        } else {
            frag
        }
    }

    /**
     * getBottomSheetBehavior
     * get the bottom sheet behavior.
     * Null when there is no dialog or no bottom sheet view in it.
     */
    fun getBottomSheetBehavior(): BottomSheetBehavior<ViewGroup>? {
        return getDialog()?.findViewById<ViewGroup>(R.id.design_bottom_sheet)
            ?.let { BottomSheetBehavior.from(it) }
    }

    fun getConfig(): BottomSheetConfig {
        // Reads the cache first, then the arguments, and caches what it finds; it throws only when
        // both are missing.
        return config ?: arguments?.let {
            ParcelableBundleCompat.getParcelable(it, BottomSheetConfig::class.java, ARG_CONFIG)
        }?.also {
            config = it
        } ?: throw IllegalArgumentException("Must provide a bottom sheet config within ${this.javaClass.name}")
    }

    @VisibleForTesting
    private fun getBinding() = sheetBinding

    /*****
     * createContentView
     * creates a view for laying out the contents of the bottom sheet.
     * for simple cases (less lifecycle/callback/replacement complexity),
     * this can be used instead of fragment managers and nav graphs
     */
    open fun createContentView(inflater: LayoutInflater, layout: FrameLayout): View? {
        return null
    }

    /**
     * Lays the sheet out again under [ResetTopMarginConfig]: the default margin above the toolbar
     * and no content top margin, whatever this sheet's own config asks. The config itself is kept.
     * Call it once the view exists (from the content's onViewCreated).
     */
    fun resetBottomSheetContentTopMargin() {
        applyLayout(this, getBinding(), ResetTopMarginConfig(getConfig()), toolbar)
    }

    /** Closes the sheet, as its close button does. */
    fun dismissSheet() {
        dismiss()
    }

    fun runWhenStarted(action: (() -> Unit)?) {
        super<PageLifecycle>.runWhenReady(action)
    }

    /**
     * Stores the config both in memory and in the arguments, creating the bundle if needed, so it
     * survives recreation and getConfig can read it back.
     */
    fun setConfig(config: BottomSheetConfig) {
        var newConfig = config
        // When the start destination args are this fragment's own arguments, they are copied
        // without ARG_CONFIG, so the config does not end up inside its own start args; e.g.
        // arguments {ARG_CONFIG, id=5} give start args {id=5}.
        if (arguments != null && config is NavGraphConfig && config.startDestinationArgs == arguments) {
            val args = bundleOf()
            args.putAll(arguments)
            args.remove(ARG_CONFIG)
            newConfig = config.copy(startDestinationArgs = args)
        }
        this.config = newConfig
        if (arguments == null) arguments = bundleOf()
        arguments?.putParcelable(ARG_CONFIG, this.config)
    }

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // Shows the up arrow only when there is an entry to go back to: hidden at the start
        // destination, shown one level down.
        toolbar?.setNavVisibility(controller.previousBackStackEntry != null)
    }

    override val TAG: String get() {
        // Any failure from getConfig, such as a missing config, is logged, and the tag falls back
        // to UNKNOWN instead of throwing.
        return runCatching {
            getConfig()?.fragmentTag
        }.onFailure {
            Diagnostics.logException(it, logContext, null)
        }.getOrNull() ?: "UNKNOWN"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores page state from saved state after recreation, or from the arguments on first
        // creation.
        ApiRegistry.getPlatformApi(PageHostService::class.java).restoreState(
            this,
            savedInstanceState ?: arguments
        )
    }

    /**
     * Final so the binding, toolbar and content are always set up this way; subclasses supply
     * views through createContentView.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The sheet's views merge into the container; a dialog gives none, so they go into a column of their own.
        sheetBinding = PlatformSdkBottomSheetDialogFragmentBinding.inflate(
            inflater,
            container ?: LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL },
        )

        val config = getConfig()
        // A fragment given to newInstance is kept; the config's factory runs only when none was
        // set.
        if (config is SingleFragmentConfig && contentFragment == null) {
            contentFragment = config.nestedFragment?.invoke()
        }

        val binding = getBinding()
        // The stub is inflated only for sheets that show a toolbar, so toolbar stays null
        // otherwise.
        val toolbar = if (config.shouldShowToolbar) {
            binding.toolbarStub.inflate() as BaseSheetToolbar
        } else null
        applyLayout(this, binding, config, toolbar)
        // Each title change lays the sheet out again with the same binding, config and toolbar.
        toolbar?.onTitleChange = {
            applyLayout(this, binding, config, toolbar)
        }
        this.toolbar = toolbar

        val view = createContentView(inflater, binding.contentContainer)
        // A view from createContentView takes precedence over a layout resource in the config; a
        // merge layout's binding has already inflated it into the container, which it returns.
        if (view != null) { if (view !== binding.contentContainer) binding.contentContainer.addView(view) }
        // if provided with a config, inflate
        else if (getConfig() is BottomSheetConfig.AndroidLayoutConfig) {
            // Attached to the container at once, so the layout's root gets the container's layout
            // params.
            inflater.inflate(
                (getConfig() as BottomSheetConfig.AndroidLayoutConfig).contentLayoutResId,
                binding.contentContainer,
                true
            )
        } else if (config is NavGraphConfig && config.useParentMaxHeightContainer) {
            // The nav host's container takes the height its parent allows instead of wrapping.
            binding.contentFragment.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        return getBinding().root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Disabled first, so back presses after dismissal no longer reach this sheet's callback
        // while the fragment is still alive.
        backCallback.isEnabled = false
        super.onDismiss(dialog)
    }

    /**
     * Views inflated through this fragment's inflater, including the one passed to onCreateView,
     * go through the ContextProvider's wrapping.
     */
    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return ApiRegistry.getPlatformApi(ContextProvider::class.java)
            .inflateWith(inflater, this)
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written after the superclass has saved its state, into the same bundle that onCreate
        // later restores from.
        ApiRegistry.getPlatformApi(PageHostService::class.java).saveState(this, outState)
    }

    override fun onStart() {
        // Page readiness is signalled before the superclass starts and shows the dialog.
        runWhenStarted(null)
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val config = getConfig()
        when (config) {
            is SingleFragmentConfig -> contentFragment?.let {
                // A plain commit runs asynchronously, so the nested fragment is not yet attached
                // when onViewCreated returns; replace also swaps out any fragment the child
                // manager restored.
                childFragmentManager.beginTransaction()
                    .replace(R.id.content_fragment, it, null)
                    .commit()
            }
            is NavGraphConfig -> {
                // After recreation the child manager has already restored the nav host, so it is
                // reused instead of a second one being added.
                var nestedNavHostFragment = childFragmentManager.findFragmentById(R.id.content_fragment) as? StateNavHostFragment
                val navController = if (nestedNavHostFragment == null) {
                    nestedNavHostFragment = StateNavHostFragment()
                    // Added at once: its nav controller needs it attached, and sheets look it up
                    // right after this returns.
                    childFragmentManager.beginTransaction()
                        .replace(R.id.content_fragment, nestedNavHostFragment, null)
                        .commitNow()
                    nestedNavHostFragment.navController
                } else {
                    nestedNavHostFragment.navController
                }

                // The graph is set only on a fresh start; with saved state, the existing nav host
                // keeps what it restored.
                if (savedInstanceState == null) {
                    (getConfig() as? NavGraphConfig)?.let {
                        nestedNavHostFragment.setGraph(it.navGraphResId, it.startDestinationArgs, it.startDestination)
                    }
                }

                if (config.syncToolbarWithNavigation) {
                    toolbar?.let {
                        // Up clicks navigate within the graph and fall back to closing; the close
                        // wrapper reads closeListener when it is clicked.
                        it.setOnNavigationListener(NavigationClickListener(navController, this))
                        it.setOnCloseListener { closeListener.onClick(it) }
                        // Keeps the toolbar title and up arrow in step with each destination
                        // change.
                        navController.addOnDestinationChangedListener(NavigationTitleListener(it, this))
                    }
                }
            }
            // Layout and view-binding configs have no nested fragment to add.
            else -> Unit
        }

        (config as? WithToolbarConfig)?.let { config ->
            toolbar?.apply {
                // These settings apply to any config that carries toolbar fields, after the
                // nav-synced listeners above have been set.
                setTitle(config.pageTitle)
                setAccessibilityTitle(config.accessibilityPageTitle)
                setNavVisibility(config.shouldShowUpNavArrow)
                setCloseVisibility(config.shouldShowClose)

                // Passes the closeListener value held at this moment, so a later reassignment does
                // not reach this toolbar.
                setOnCloseListener(closeListener)
                navigationListener?.let { setOnNavigationListener(it) }
                // Lays the sheet out again now that the title and buttons are set.
                applyLayout(this@BaseBottomSheetDialogFragment2, getBinding(), config, this)
            }
        }
    }

    final override fun startActivity(intent: Intent, options: Bundle?) {
        // Extras are added to the intent before launch; the method is final, so subclasses cannot
        // skip this.
        ActivityResultHelper.applyExtras(this, intent)
        super.startActivity(intent, options)
    }

    @Deprecated("Deprecated in Java")
    final override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        ActivityResultHelper.applyExtras(this, intent)
        super.startActivityForResult(intent, requestCode, options)
    }

    companion object {
        const val ARG_CONFIG = "ARG_CONFIG"

        /** A sheet showing [contentFragment] under [config]; a null fragment is built from the config. */
        fun newInstance(contentFragment: Fragment?, config: BottomSheetConfig): BaseBottomSheetDialogFragment2 =
            BaseBottomSheetDialogFragment2().also {
                // Only the config goes into the arguments; the fragment reference is held in
                // memory on this instance.
                it.contentFragment = contentFragment
                it.setConfig(config)
            }
    }
}
