/*
 * Hosts every page of the app in one shared container activity that builds its own layout, applies
 * the current theme to the system bars and hosts a single page fragment. onCreate inflates the
 * container, checks that each required view is present and stores them in a ContainerBinding, then
 * switches between a full-height layout and a toolbar layout according to FragmentConfig.
 * applyStatusAndNavigationBarTheme reads the binding and the config and runs once during creation
 * and again whenever the theme keys change. The binding exists only between onCreate and
 * onDestroy. Page state is saved and restored through PageHostService, and outgoing intents get
 * extras from ActivityResultHelper.
 */
package glass.platform.android.components.container

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import androidx.window.layout.WindowMetricsCalculator
import design.foundation.colors.ColorPalette
import design.foundation.colors.ColorTokens
import compat.DefaultBarsAppearance
import compat.ThemedBarsAppearance
import contentlayout.ContentLayoutProvider
import contentview.ContentViewProvider
import databinding.ContainerBinding
import devicetype.DeviceTypeInfo
import diagnostics2.DiagnosticMetaData
import diagnostics2.Diagnostics
import diagnostics2.LogSink
import events.EventSource
import glass.platform.analytics.page.PageAnalyticsFragmentLifecycleCallback
import glass.platform.android.components.widgets.AppBarLayout
import glass.platform.android.components.widgets.NavigationHeaderSeparator
import glass.platform.android.components.widgets.Toolbar
import glass.platform.android.components.widgets.ToolbarLayout
import glass.platform.performance.PagePerformanceFragmentLifecycleCallback
import glass.platform.performance.memory.FragmentSavedStateLifecycleCallback
import glass.platform.performance.memory.FragmentStackStateLifecycleCallback
import glass.platform.performance.tracker.FragmentTrackingLifecycleCallback
import viewutil.WindowInsetsPaddingListener
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import logging.LogTagged
import logging.Logger3
import logging.Logger2 as TagHolder
import navigation.NavigationAction
import analytics.pageview.ActivityResultHelper
import analytics.pageview.PageHostService
import analytics.pageview.PageLifecycle
import app.module3.ApiRegistry
import app.styledtext.StringsHelper
import app.api2.Attacher
import app.api2.ContextProvider
import app.api2.ContextUtil
import app.api2.DefaultQualifier
import app.api2.Labeled
import app.api2.ThemeableAppComponentImpl
import views.ViewFinder

/**
 * Base for page activities: subclasses pass a log tag and a FragmentConfig, and the layout, bars
 * and fragment setup all follow from that config.
 */
@SuppressLint("BaseActivityRequired")
abstract class BaseActivity(
    tag: String,
    protected val config: FragmentConfig = FragmentConfig(),
) : AppCompatActivity(),
    PageLifecycle,
    LogTagged,
    Labeled {

    /**
     * Backs TAG, so every log line from this activity and its subclasses carries the tag passed to
     * the constructor.
     */
    private val tagHolder = TagHolder(tag)

    /**
     * Supplies the value returned by getLabel, built from the same tag.
     */
    private val pageInfo = ThemeableAppComponentImpl(tag)

    /**
     * Work launched here is cancelled with the activity's lifecycle, and failures go to
     * exceptionHandler. Both properties are lazy, so declaring the handler below this one causes
     * no initialization-order problem.
     */
    protected val coroutineScope by lazy { lifecycleScope + exceptionHandler }

    private val exceptionHandler by lazy { Diagnostics.forComponent(this, EventSource.PLATFORM, "%s") }

    /**
     * Set in onCreate and cleared in onDestroy. Outside that window every binding!! access in this
     * class throws.
     */
    @JvmField
    internal var binding: ContainerBinding? = null

    /**
     * Non-null view of binding for subclasses. Reading it before onCreate or after onDestroy
     * throws a NullPointerException.
     */
    protected val containerBinding: ContainerBinding
        get() = binding!!

    override val TAG: String
        get() = tagHolder.tag

    final override fun getLabel(): String = pageInfo.label

    /**
     * All three setContentView overloads ignore their argument, so a subclass cannot replace the
     * container. onCreate installs the content through super.setContentView.
     */
    final override fun setContentView(layoutResId: Int) {
        // do nothing
    }

    override fun setContentView(view: View?) {
        // do nothing
    }

    final override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        // do nothing
    }

    /**
     * Calls PageHostService after the platform finish has run.
     */
    override fun finish() {
        super.finish()
        ApiRegistry.getPlatformApi(PageHostService::class.java).attachToActivity(this)
    }

    /**
     * Final, so subclasses cannot change back handling here and it always goes to the AppCompat
     * default.
     */
    @Deprecated("Deprecated in Java")
    final override fun onBackPressed() {
        super.onBackPressed()
    }

    @SuppressLint("SourceLockedOrientationActivity", "VisibleForTests")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is turned on before super.onCreate, ahead of any window setup in this
        // method.
        enableEdgeToEdge()

        // The navigation hook runs before super.onCreate, so it takes effect before fragments are
        // restored.
        ApiRegistry.getApi(NavigationAction::class.java)?.prepare()
        super.onCreate(savedInstanceState)

        // The theme resource id comes from ContextProvider for this activity and is applied before
        // the layout is inflated, so the views pick up its attributes.
        val themeId = ApiRegistry.getPlatformApi(ContextProvider::class.java).getOrder(this@BaseActivity)
        setTheme(themeId)

        // Portrait is locked only when the device-type flag is false and the orientation check
        // allows it. Otherwise the manifest or system orientation stays in force.
        if (!ApiRegistry.getPlatformApi(DeviceTypeInfo::class.java).resourceFlag() && canSetOrientationOreo()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // The layout is inflated with no parent. Each lookup below fails fast through missingView
        // when a required child is absent, instead of failing later.
        val content = layoutInflater.inflate(R.layout.view_container, null, false)
        val appBar = ViewFinder.find(R.id.appBar, content) as AppBarLayout? ?: missingView(content, R.id.appBar)
        val stub = ViewFinder.find(R.id.navContainerStub, content) as ViewStub? ?: missingView(content, R.id.navContainerStub)
        ViewFinder.find(2131362304, content) as LinearLayout? ?: missingView(content, 2131362304)
        ViewFinder.find(R.id.anchor, content) as FrameLayout? ?: missingView(content, R.id.anchor)
        // The root itself is the CoordinatorLayout. It is passed twice to ContainerBinding, once
        // as root and once as coordinator.
        val coordinator = content as CoordinatorLayout
        val separator =
            ViewFinder.find(R.id.navHeaderSeparator, content) as NavigationHeaderSeparator?
                ?: missingView(content, R.id.navHeaderSeparator)
        val container =
            ViewFinder.find(R.id.fragmentContainer, content) as FrameLayout?
                ?: missingView(content, R.id.fragmentContainer)
        ViewFinder.find(R.id.toolbar, content) as Toolbar? ?: missingView(content, R.id.toolbar)
        ViewFinder.find(R.id.toolbar_layout, content) as ToolbarLayout? ?: missingView(content, R.id.toolbar_layout)

        binding = ContainerBinding(coordinator, appBar, stub, coordinator, separator, container)

        // The result is not used here. The provider is called only for its side effects.
        ApiRegistry.getApi(ContentViewProvider::class.java)?.createContentView()

        val finalContentView = ApiRegistry.getApi(ContentLayoutProvider::class.java)?.createContentLayout()

        // A layout from ContentLayoutProvider takes precedence. The container root is used only
        // when no provider exists or it returns null.
        super.setContentView(finalContentView ?: binding!!.root)

        // Full-height pages hide the toolbar, separator, app bar and navigation stub, remove the
        // container's scrolling behavior, and draw under a fixed status bar color.
        if (config.isFullHeight) {
            binding!!.appBar.toolbarLayout.isVisible = false
            binding!!.separator.isVisible = false
            binding!!.appBar.isVisible = false
            binding!!.stub.isVisible = false
            (binding!!.container.layoutParams as CoordinatorLayout.LayoutParams).behavior = null
            with(window) {
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                statusBarColor = getColor(R.color.colorCDSBluePrimary)
            }
            // The insets listener pads the coordinator, so content stays clear of the system bars
            // even though the layout is full screen.
            ViewCompat.setOnApplyWindowInsetsListener(
                binding!!.coordinator,
                WindowInsetsPaddingListener(true, binding!!.coordinator, true, false, true, true),
            )
        } else {
            // A page's custom toolbar view, when configured, is added into the toolbar layout
            // before that toolbar becomes the support action bar.
            config.config?.let {
                binding!!.appBar.toolbarLayout.addView(it.inflateToolbar(binding!!.appBar.toolbarLayout))
            }
            setSupportActionBar(binding!!.appBar.toolbar)
            // Non-full-height pages get their theme applied at once. Full-height pages keep the
            // colors set above until a theme key changes.
            applyStatusAndNavigationBarTheme()
        }

        // Dismissable pages inflate the stub into a bottom view that hides on scroll. Since
        // inflate replaces the stub, this runs only once per creation.
        if (config.isDismissable) {
            val navView = binding!!.stub.inflate()
            (navView.layoutParams as CoordinatorLayout.LayoutParams)
                .behavior = FixedHideBottomViewOnScrollBehavior<View>()
            navView.requestLayout()
        }

        config.fragmentFactory?.let { fragmentCreator ->
            if (savedInstanceState == null) {
                val fragment = fragmentCreator()
                supportFragmentManager.commit {
                    add(R.id.fragmentContainer, fragment, TAG)
                    show(fragment)
                }
            }
        }

        // Saved state wins over intent extras. On a first launch the extras seed PageHostService
        // instead.
        val activityState = savedInstanceState ?: intent.extras

        ApiRegistry.getPlatformApi(PageHostService::class.java).restoreState(this, activityState)

        // Each callback is registered non-recursively (false), so it observes only fragments owned
        // directly by this activity, not their child fragments.
        with(supportFragmentManager) {
            registerFragmentLifecycleCallbacks(
                PageAnalyticsFragmentLifecycleCallback(),
                false,
            )
            registerFragmentLifecycleCallbacks(
                PagePerformanceFragmentLifecycleCallback(),
                false,
            )
            registerFragmentLifecycleCallbacks(
                FragmentStackStateLifecycleCallback(),
                false,
            )
            registerFragmentLifecycleCallbacks(
                FragmentSavedStateLifecycleCallback(),
                false,
            )
            registerFragmentLifecycleCallbacks(
                FragmentTrackingLifecycleCallback(),
                false,
            )
        }

        // Any support action bar gets the close string as its title, in both layout modes.
        supportActionBar?.title = StringsHelper.getString(R.string.close)

        // Re-applies the bar theme each time the observed theme keys emit, for as long as the
        // lifecycle scope is active.
        coroutineScope.launch {
            ApiRegistry
                .getPlatformApi(ContextProvider::class.java)
                .observeKeys(DefaultQualifier.INSTANCE)
                .collect {
                    Logger3.debug(TAG, "onNavigationThemeChanged")
                    applyStatusAndNavigationBarTheme()
                }
        }
    }

    // Raised when the inflated container layout lacks a required child view
    private fun missingView(view: View, id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

    /**
     * check device for api 26 (Oreo) before setting orientation.
     * This setting is different in Oreo than other devices
     *
     * @return whether the orientation can be set
     */
    private fun canSetOrientationOreo(): Boolean {
        // Only API 26 needs the extra checks. Every other API level may set the orientation.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            return true
        }

        var isTranslucentOrFloating = false

        // The translucency check is read through reflection. Any failure is logged and treated as
        // not translucent, so the window-bounds test below decides.
        try {
            val method =
                ActivityInfo::class.java.getMethod(
                    "isTranslucentOrFloating",
                    TypedArray::class.java,
                )
            method.isAccessible = true
            isTranslucentOrFloating = (method.invoke(null, window.windowStyle) as? Boolean ?: false)
            method.isAccessible = false
        } catch (e: Exception) {
            ApiRegistry.getPlatformApi(LogSink::class.java)
                .logError(
                    DiagnosticMetaData(
                        listOf(
                            "BaseActivity",
                            "canSetOrientationOreo",
                        ),
                    ),
                    "SetOrientationFailure",
                    "Exception thrown when checking if the orientation can be set.",
                    e,
                )
            isTranslucentOrFloating = false
        }
        // Translucent or floating windows and multi-window mode never get a forced orientation.
        if (isTranslucentOrFloating || isInMultiWindowMode) {
            return false
        }
        // Orientation is set only when the window fills its maximum bounds. For example, current
        // bounds 0,0-1080,2280 equal to maximum bounds allow it, while a split-screen half of
        // 1080x1140 does not.
        val calculator = WindowMetricsCalculator.getOrCreate()
        return calculator.computeCurrentWindowMetrics(this).bounds == calculator.computeMaximumWindowMetrics(this).bounds
    }

    final override fun onDestroy() {
        // The binding is dropped before the platform teardown, so later access through
        // containerBinding throws rather than reaching detached views.
        binding = null
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // PageHostService writes into the same bundle that onCreate later passes to restoreState.
        super.onSaveInstanceState(outState)
        ApiRegistry.getPlatformApi(PageHostService::class.java).saveState(this, outState)
    }

    final override fun onStart() {
        // The platform onStart is passed as a block to runWhenReady, which decides when it
        // actually runs.
        runWhenReady {
            super.onStart()
        }
    }

    final override fun startActivity(intent: Intent, options: Bundle?) {
        // Both start paths add the helper's extras to the intent before it is sent.
        ActivityResultHelper.applyExtras(this, intent)
        super.startActivity(intent, options)
    }

    @Deprecated("Deprecated in Java")
    final override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        ActivityResultHelper.applyExtras(this, intent)
        super.startActivityForResult(intent, requestCode, options)
    }

    /**
     * Derives status-bar, navigation-bar, app-bar and separator colors from the wrapped context's
     * theme. It is safe to call repeatedly, since each call overwrites the previous values.
     */
    @Suppress("DEPRECATION")
    fun applyStatusAndNavigationBarTheme() {
        @SuppressLint("RestrictedApi")
        val context = ContextUtil.wrapWithProvider(this)
        if (!config.isFullHeight) {
            val statusBarValue = TypedValue()
            context.theme.resolveAttribute(android.R.attr.windowLightStatusBar, statusBarValue, true)
            // A resolved boolean attribute is nonzero when true, so a nonzero value selects dark
            // status-bar icons.
            val statusBarAppearance = statusBarValue.data != 0
            WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = statusBarAppearance
            window.statusBarColor = ColorTokens.statusBar.getColor(context)

            val navigationBarAppearance =
                if (Build.VERSION.SDK_INT >= 27) {
                    val navigationBarValue = TypedValue()
                    context.theme.resolveAttribute(android.R.attr.windowLightNavigationBar, navigationBarValue, true)
                    navigationBarValue.data != 0
                } else {
                    // Below API 27 the light navigation-bar flag is set without reading the
                    // attribute.
                    true
                }

            WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightNavigationBars =
                navigationBarAppearance

            // Only direct children of the root that implement Attacher receive the themed context.
            // Deeper descendants are not visited.
            binding!!.root
                .children
                .filter { test -> test is Attacher }
                .forEach {
                    (it as Attacher).attach(context)
                }
        }

        // The default look is detected by comparing the status-bar color resource with one fixed
        // color. If they match, body, header and navigation colors fall back to ColorPalette
        // defaults; otherwise themed tokens are used.
        val isDefault = ColorTokens.statusBar.getColorRes(context) == R.color.colorCDSBluePrimary
        val bodyColor = if (isDefault) ColorPalette.primaryBackground else ColorTokens.navigationTopFill
        val headerColor = if (isDefault) ColorPalette.primaryBackground else ColorTokens.statusBar
        val navColor = if (isDefault) ColorPalette.defaultNavigationBar() else ColorPalette.themedNavigationBar()
        val navDividerColor = if (isDefault) ColorPalette.defaultNavigationBar() else ColorTokens.divider

        // From API 30 the platform insets controller also gets the default or themed bar
        // appearance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (isDefault) {
                window.insetsController?.let { controller ->
                    DefaultBarsAppearance.apply(controller)
                }
            } else {
                window.insetsController?.let { controller ->
                    ThemedBarsAppearance.apply(controller)
                }
            }
        }

        // Themed pages get a behavior that keeps the content clear of the app bar; default and
        // full-height pages drop it.
        if (isDefault || config.isFullHeight) {
            (binding!!.container.layoutParams as CoordinatorLayout.LayoutParams).behavior = null
        } else {
            val behavior = EnsureContentNotHiddenScrollingViewBehavior()
            (binding!!.container.layoutParams as CoordinatorLayout.LayoutParams).behavior = behavior
        }

        with(window) {
            navigationBarColor = navColor.getColor(context)

            // Navigation-bar divider colors exist only from API 28.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                navigationBarDividerColor = navDividerColor.getColor(context)
            }
        }

        with(binding!!.appBar) {
            setBackgroundColor(bodyColor.getColor(context))
            toolbar.setBackgroundColor(bodyColor.getColor(context))
        }

        with(window) {
            // Full-height pages keep the status bar color set in onCreate.
            if (!config.isFullHeight) statusBarColor = headerColor.getColor(context)
        }
        // The separator shows only on themed pages that are not full height. For example,
        // isDefault true or isFullHeight true hides it.
        binding!!.separator.isVisible = !isDefault && !config.isFullHeight

        // The inset listener is replaced each time, so it always matches the current default or
        // themed look; full-height pages keep their own.
        if (!config.isFullHeight) ViewCompat.setOnApplyWindowInsetsListener(binding!!.coordinator, InsetsPaddingListener(isDefault, this))
    }
}
