/*
 * Base activity for seller screens that places a custom header layout inside the container's
 * toolbar, and restyles the system bars and toolbar on creation. setOptions drives the header and
 * toolbar by storing its ButtonOptions in the header root's tag. onResume reads them back through
 * toolbarOptions to pick the navigation icon, and setupNavigation ties the toolbar to the nav
 * host's controller. onResume also acts on FeatureFlags: it hands the print flag to a seller
 * action with a callback that clears it, and opens a feedback sheet once. attachBaseContext runs
 * before onCreate and keeps the context that printing and the toolbar background rely on.
 */
package com.miroro.glass.seller.common.shared.ui

import androidx.viewbinding.ViewBindings

import seller.access.SellerAccessMessageHandler
import seller.base.SellerActivityActions
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintManager
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsetsController
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import bindings.FulfillmentType2
import seller.ui.controls.ButtonOptions
import seller.ui.controls.OptionsController
import seller.ui.controls.StringCallback
import seller.feedback4.FeedbackFeature
import glass.platform.android.components.container.BaseActivity
import glass.platform.android.components.container.FragmentConfig
import glass.platform.android.components.container.StateNavHostFragment
import app.context.ThemedIcons
import kotlinx.coroutines.launch
import logging.Logger3 as Logger
import navhost.NavHostLookup
import picker.ClickThenBackListener
import picker.TitleUpdatingDestinationListener
import app.module3.ApiRegistry
import app.seller.util.FeatureFlags
import app.seller.util.SellerPdfDocumentAdapter
import statusbar.StatusBars
import app.styledtext.StringsHelper
import viewutil.getThemeColor
import viewutil.getThemeDimensionPixelSize
import app.context.DrawableSource
import home.ScreenViewModel
import java.util.Locale

/**
 * Implements OptionsController through setOptions and setEnabled, and StringCallback through
 * onValue, which prints a PDF.
 */
abstract class SellerBaseActivity @JvmOverloads constructor(
    logTag: String,
    config: FragmentConfig = FragmentConfig(0)
) : BaseActivity(logTag, config), OptionsController, StringCallback {

    /**
     * Built on first access. The header is inflated without a parent and is attached to the
     * toolbar in onCreate.
     */
    val sellerBinding: FulfillmentType2 by lazy {
        val theLayoutInflater = layoutInflater
        val sellerCommonTypeableActivityView =
            theLayoutInflater.inflate(R.layout.seller_common_typeable_activity_layout, null, false)

        // Every child view of the layout is required
        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: " +
                    sellerCommonTypeableActivityView.resources.getResourceName(id)
        )

        val sellerIcon =
            ViewBindings.findChildViewById<LinearLayout>(sellerCommonTypeableActivityView, R.id.seller_icon)
                ?: throw missingView(R.id.seller_icon)
        val sellerTvx =
            ViewBindings.findChildViewById<TextView>(sellerCommonTypeableActivityView, R.id.seller_tvx_layout_text)
                ?: throw missingView(R.id.seller_tvx_layout_text)
        // Checked for presence only; not kept in the binding.
        ViewBindings.findChildViewById<LinearLayout>(sellerCommonTypeableActivityView, R.id.seller_hamburger)
            ?: throw missingView(R.id.seller_hamburger)
        val topFilterOption =
            ViewBindings.findChildViewById<TextView>(sellerCommonTypeableActivityView, R.id.topFilterOption)
                ?: throw missingView(R.id.topFilterOption)
        // sellerTvx becomes the binding's sellerText, whose visibility setOptions controls.
        FulfillmentType2(
            sellerCommonTypeableActivityView as LinearLayout,
            sellerIcon,
            sellerTvx,
            topFilterOption
        )
    }

    /**
     * Returned by the viewModelStore override, so view models scoped to this activity are held
     * here instead of in the superclass's store.
     */
    private val sellerViewModelStore = ViewModelStore()

    var screenLabel: String = ""

    /** The container's toolbar, which BaseActivity makes the support action bar. */
    val toolbar: Toolbar by lazy { findViewById<Toolbar>(R.id.toolbar)!!.also {
        // A zero start inset with a navigation icon keeps the header from being pushed further
        // right when a back or info icon is shown.
        it.setContentInsetStartWithNavigation(0)
    } }

    val toolbarOptions: ButtonOptions
        get() = when {
            // setOptions is the shown writer of this tag. Until it runs, each read returns a fresh
            // default ButtonOptions.
            sellerBinding.root.tag != null -> sellerBinding.root.tag as ButtonOptions
            else -> ButtonOptions()
        }

    /**
     * The unmodified context passed to attachBaseContext, before the font-scale override. It is
     * null until that call.
     */
    private var attachedContext: Context? = null

    /**
     * Lets setupNavigation remove its previous listener from the controller that listener was
     * added to.
     */
    private var titleListener: Pair<NavController, TitleUpdatingDestinationListener>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so anything the superclass formats during creation uses US
        // conventions; onResume sets it again.
        Locale.setDefault(Locale.US)
        super.onCreate(savedInstanceState)
        // -1 is MATCH_PARENT for both width and height, so the header fills the toolbar.
        toolbar.addView(sellerBinding.root, ViewGroup.LayoutParams(-1, -1))
        val window = this.window
        window.setStatusBarColor(Color.WHITE)
        when {
            // Below API 30 the light status bar is requested through the older system UI flag.
            // From API 30 it goes through the window insets controller, and is skipped if that
            // controller is null.
            Build.VERSION.SDK_INT < 30 ->
                window.getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)

            else -> {
                val insetsController: WindowInsetsController? = window.getInsetsController()
                when {
                    insetsController != null ->
                        StatusBars.setLightAppearance(insetsController)
                }
            }
        }

        val navigationWindow: Window? = getWindow()
        when {
            navigationWindow != null ->
                navigationWindow.navigationBarColor = Color.WHITE
            else -> Unit
        }
        // Right padding comes from Screen_Margin_Right and bottom padding from Screen_Margin.
        // setEnabled(true) repeats this, and setEnabled(false) drops the bottom padding.
        toolbar.setPadding(
            0,
            0,
            this.getThemeDimensionPixelSize(R.attr.Screen_Margin_Right),
            this.getThemeDimensionPixelSize(R.attr.Screen_Margin)
        )
        applyToolbarBackground()
    }

    final override fun attachBaseContext(newBase: Context) {
        // Saved before the override is applied, so attachedContext keeps the original
        // configuration.
        attachedContext = newBase
        val configuration = Configuration(newBase.resources.configuration)
        // Sets the font scale on a copy of the configuration before building a context from it,
        // so system font scaling is ignored.
        configuration.fontScale = 1.0f
        // Overrides only the font scale, on a copy of the configuration. The copy itself is what
        // keeps the incoming context's configuration unchanged.
        super.attachBaseContext(newBase.createConfigurationContext(configuration))
    }

    override fun onResume() {
        // Reapplied on every resume because the default locale is process-wide.
        Locale.setDefault(Locale.US)
        super.onResume()
        when {
            toolbarOptions.isSelected -> {
                // Worked cases: not dismissible and at the graph's start destination gives false.
                // Dismissible, on any other destination, or with no current destination gives
                // true.
                val isCompatibleNavStack: Boolean
                when {
                    toolbarOptions.isDismissible ||
                            NavHostLookup.findNavController(this).currentDestination == null ||
                            NavHostLookup.findNavController(this)
                                .graph
                                .startDestinationId !=
                            NavHostLookup.findNavController(this).currentDestination!!.id ->
                        isCompatibleNavStack = true
                    else -> isCompatibleNavStack = false
                }
                val isAccessRevoked: Boolean = toolbarOptions.isEnabledOption
                // When isEnabledOption is true, the check-circle icon is used whatever the nav
                // stack is.
                updateNavigationIcon(isCompatibleNavStack, isAccessRevoked)
            }
        }
        when {
            // Runs only while the platform ScreenViewModel reports that it is loading.
            ApiRegistry.getPlatformApi(ScreenViewModel::class.java).isLoading() -> {
                val accessMessageHandler = ApiRegistry.getApi(SellerAccessMessageHandler::class.java)
                if (accessMessageHandler != null) {
                    // The second lookup's != true treats a missing handler, or a false result, as
                    // not blocked. So blocked passes false, and every other case passes true.
                    accessMessageHandler.setAccessMessageShown(
                        ApiRegistry.getApi(SellerAccessMessageHandler::class.java)?.isAccessBlocked() != true
                    )
                }
            }
        }
        when {
            FeatureFlags.isEnabled -> {
                // The flag is only read here. ClearPrintFlagAction, passed along with the seller
                // action, is what turns it off when invoked; until then, every resume launches
                // another action.
                coroutineScope.launch {
                    ApiRegistry.getPlatformApi(SellerActivityActions::class.java)
                        .handleSellerAction(this@SellerBaseActivity, ClearPrintFlagAction)
                }
            }
        }
        when {
            FeatureFlags.isVisible -> {
                val feedbackApi = ApiRegistry.getApi(FeedbackFeature::class.java)
                if (feedbackApi != null) {
                    val uuid = ""
                    // Created before any nav host is searched for, so the sheet entry exists even
                    // if none is found.
                    val feedbackNavEntry = feedbackApi.createFeedbackSheet(0, null, uuid)

                    // Only the top-level fragments of the activity's manager are searched.
                    val sellerHomeFragment = this.supportFragmentManager.fragments.find { fragment ->
                        fragment is SellerNavFragment
                    }

                    when {
                        sellerHomeFragment != null -> {
                            val navController = NavHostLookup.findNavController(this)
                            var parentFragment: Fragment? = sellerHomeFragment.parentFragment

                            // Try to find a StateNavHostFragment among the parents
                            while (parentFragment != null && parentFragment !is StateNavHostFragment) {
                                parentFragment = parentFragment.parentFragment
                            }
                            var stateNavHostFragment: StateNavHostFragment? =
                                parentFragment as? StateNavHostFragment

                            // Otherwise fall back to the nested nav host of the seller fragment
                            if (stateNavHostFragment == null) {
                                stateNavHostFragment =
                                    sellerHomeFragment.childFragmentManager.findFragmentById(
                                        R.id.nav_host_fragment
                                    ) as? StateNavHostFragment
                                if (stateNavHostFragment == null) {
                                    Logger.log("getStateNavHostFragment", "StateNavHostFragment not found")
                                }
                            }

                            if (stateNavHostFragment != null) {
                                try {
                                    // The sub-graph is added before navigating so that the
                                    // destination id exists in the graph. Any exception from
                                    // either step is logged, and the sheet is not shown.
                                    stateNavHostFragment.addSubGraph(feedbackNavEntry)
                                    navController.navigate(
                                        feedbackNavEntry.destinationId,
                                        feedbackNavEntry.navArgs.arguments
                                    )
                                } catch (e: Exception) {
                                    Logger.logError("addOrSetGraphInflater", e.toString(), null)
                                }
                            }
                        }
                    }

                    // Cleared whether or not the sheet was shown, but only when the feedback API
                    // exists. Without that API the flag stays set, and the next resume tries
                    // again.
                    FeatureFlags.isVisible = false
                }
            }
        }
    }

    final override fun onSupportNavigateUp(): Boolean {
        // Lets the nav controller pop first; super handles Up only when the controller has nothing
        // to pop.
        return NavHostLookup.findNavController(this).navigateUp() ||
                super.onSupportNavigateUp()
    }

    final override fun setOptions(options: ButtonOptions) {
        // Stored in the tag so toolbarOptions, and therefore onResume, can read the latest options
        // back.
        sellerBinding.root.tag = options
        sellerBinding.sellerIcon.visibility = when {
            options.isCollapsible -> View.VISIBLE
            else -> View.GONE
        }
        sellerBinding.sellerText.visibility = when {
            options.isCollapsible -> View.VISIBLE
            else -> View.GONE
        }
        // Access is treated as not revoked here. The result is the info icon when dismissible, and
        // an unchanged icon otherwise.
        updateNavigationIcon(options.isDismissible, false)
        sellerBinding.topFilterOption.visibility = when {
            options.isSelected -> View.VISIBLE
            else -> View.GONE
        }

        when {
            // A selected option hands the title over to setupNavigation's destination listener.
            // Otherwise the label, or empty text when it is null, becomes the toolbar title.
            options.isSelected ->
                setupNavigation(options.subtitle, options.onClick)
            else -> toolbar.title = options.label ?: ""
        }
    }

    /**
     * Function for printing a PDF document using an Android device's print manager.
     * The function retrieves the print manager system service from the context attached in
     * attachBaseContext and then creates a PrintDocumentAdapter using the provided pdfUrl parameter.
     * Finally, it creates a print job using the print manager service and passes in the created
     * adapter and print attributes.
     *
     */
    final override fun onValue(pdfUrl: String) {

        // Stays null before attachBaseContext, or when the service is not a PrintManager. In that
        // case the adapter is still built, but nothing is printed.
        val printManager = when {
            attachedContext != null ->
                attachedContext?.getSystemService(Context.PRINT_SERVICE) as? PrintManager?
            else -> null
        }

        try {
            val printAdapter = SellerPdfDocumentAdapter(pdfUrl)
            val printAttributesBuilder = PrintAttributes.Builder()
            val printAttributes = printAttributesBuilder.build()
            printManager?.print("Document", printAdapter, printAttributes)
        } catch (e: Exception) {
            // Failures while building the adapter or starting the print job are logged by their
            // message and not rethrown.
            Logger.logError(
                TAG,
                e.message.toString(),
                null
            )
        }
    }

    /**
     * True restores the onCreate padding, the themed background and the separator. False removes
     * the bottom padding and the separator and paints the plain Surface_Default colour.
     */
    final override fun setEnabled(visible: Boolean) {
        when {
            visible -> {
                containerBinding.separator.visibility = View.VISIBLE
                toolbar.setPadding(
                    0,
                    0,
                    this.getThemeDimensionPixelSize(R.attr.Screen_Margin_Right),
                    this.getThemeDimensionPixelSize(R.attr.Screen_Margin)
                )
                applyToolbarBackground()
            }

            else -> {
                toolbar.setPadding(
                    0,
                    0,
                    this.getThemeDimensionPixelSize(R.attr.Screen_Margin_Right),
                    0
                )
                containerBinding.separator.visibility = View.GONE
                toolbar.setBackgroundColor(
                    this.getThemeColor(R.attr.Surface_Default)
                )
            }
        }
    }

    /**
     * Every caller gets the same sellerViewModelStore instance, since it is a single val held by
     * the activity.
     */
    final override val viewModelStore: ViewModelStore
        get() = sellerViewModelStore

    /**
     * Does nothing while attachedContext is null, which can only be before attachBaseContext has
     * run.
     */
    fun applyToolbarBackground() {
        val context = attachedContext
        when {
            context != null ->
                toolbar.setBackgroundResource(
                    ThemedIcons.toolbarBackground.getTitleResId(context)
                )
        }
    }

    /** What the toolbar shows: the back arrow and the toolbar itself. */
    class NavigationState {
        /**
         * By default the toolbar is shown without a back arrow, until setNavigationVisibility
         * changes it.
         */
        @JvmField
        var isBackVisible: Boolean = false

        @JvmField
        var isNavVisible: Boolean = true
    }

    /** Kept by setNavigationVisibility; the destination listener reads it on each destination. */
    val navigationState = NavigationState()

    /** Shows or hides the toolbar's back arrow and the toolbar, and remembers both. */
    fun setNavigationVisibility(isBackVisible: Boolean, isNavVisible: Boolean) {
        navigationState.isBackVisible = isBackVisible
        navigationState.isNavVisible = isNavVisible
        // With no support action bar, only the toolbar's visibility changes, but both values are
        // still recorded.
        supportActionBar?.setDisplayHomeAsUpEnabled(isBackVisible)
        toolbar.visibility = if (isNavVisible) View.VISIBLE else View.GONE
    }

    fun setupNavigation(subtitleLabel: String?, onClick: (View) -> Unit) {
        // Goes from the container's nav_host_fragment view to the fragment that owns it, then to
        // that fragment's child with the same id. The non-null assertion and the hard cast throw
        // if the view is missing or that child is not a StateNavHostFragment.
        val navHostFragment = containerBinding.container
            .findViewById<View>(R.id.nav_host_fragment)!!
            .findFragment<Fragment>()
            .childFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as StateNavHostFragment
        val navController = navHostFragment.navController
        // Built from the whole graph, so the graph's start destination counts as top level and
        // shows no Up arrow.
        val appBarConfiguration = AppBarConfiguration(navController.graph)
        setupActionBarWithNavController(navController, appBarConfiguration)
        toolbar.setNavigationOnClickListener(ClickThenBackListener(onClick, this))
        // Each call replaces the previous destination listener.
        titleListener?.let { (controller, listener) -> controller.removeOnDestinationChangedListener(listener) }
        val listener = TitleUpdatingDestinationListener(subtitleLabel, navController, this, navHostFragment)
        navController.addOnDestinationChangedListener(listener)
        // Kept so the next call can detach this listener, even if that call resolves a different
        // controller.
        titleListener = navController to listener
    }

    override fun isEnabled(): Boolean {
        return false
    }

    /**
     * Worked cases: (any, true) sets the check-circle icon with the feedback description. (true,
     * false) sets the info-circle icon with the back description. (false, false) leaves the
     * toolbar's icon and description untouched.
     */
    fun updateNavigationIcon(isCompatibleNavStack: Boolean, isAccessRevoked: Boolean) {
        var navIcon: Drawable? = null
        val navigationIcon = when {
            isAccessRevoked ->
                ThemedIcons.checkCircleIcon
            else ->
                when {
                    isCompatibleNavStack ->
                        ThemedIcons.infoCircleIcon
                    else -> null
                }
        }
        when {
            navigationIcon != null -> {
                val context = toolbar.context
                val titleId = navigationIcon.getTitleResId(context)
                // If the drawable cannot be loaded, navIcon stays null: the toolbar's icon is
                // cleared, and the description is still set.
                navIcon = ResourcesCompat.getDrawable(
                    context.resources,
                    titleId,
                    null
                )?.apply {
                    // SRC_IN keeps the icon's shape and turns every opaque pixel black.
                    setColorFilter(
                        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            Color.BLACK,
                            BlendModeCompat.SRC_IN
                        )
                    )
                }
                toolbar.navigationIcon = navIcon
                toolbar.setNavigationContentDescription(
                    StringsHelper.getString(
                        when {
                            isAccessRevoked ->
                                R.string.seller_back_feedback_button_content_description
                            else -> R.string.seller_back_button_content_description
                        }
                    )
                )
            }
        }
    }
}
