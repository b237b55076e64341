/*
 * Provides a base for fragments: it gives each one a logging tag, a coroutine scope that carries a
 * diagnostics context element, and a single place that routes screen titles to an enclosing bottom
 * sheet or to the activity. Layout inflation is passed through the platform ContextProvider. While
 * the view is at least STARTED, every emission from that provider's observeKeys detaches and
 * re-attaches the fragment so its view is built again. Activity launches from any subclass run
 * ActivityResultHelper.applyExtras on the intent first.
 */
package glass.platform.android.components.container

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.api2.ContextProvider
import app.api2.Tag2
import app.api2.PageThemeScope
import app.bottomsheet.BottomSheetUtils
import diagnostics2.Diagnostics
import diagnostics2.LogExceptionHandler
import events.EventSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import logging.LogTagged
import logging.Logger2
import analytics.pageview.ActivityResultHelper
import app.module3.ApiRegistry
import app.styledtext.StringsHelper

@SuppressLint("BaseFragmentRequired") // it is "base" fragment itself
abstract class BaseFragment(
    tag: String,
    @LayoutRes contentLayoutId: Int = 0,
) : Fragment(contentLayoutId), LogTagged, Tag2 {
    private val tagInfo: Logger2 = Logger2(tag)

    /** The fragment's lifecycle scope combined with the context element from [logger] */
    private val scope: Lazy<CoroutineScope> = lazy {
        // The scope is built on the first getScope call, so coroutines launched in it carry the
        // LogExceptionHandler element and are cancelled together with the fragment's
        // lifecycleScope.
        lifecycleScope + logger.value
    }

    /** Provided [CoroutineScope] for processing a sub-task in scope i.e. to perform a request, a subscription, etc
     *
     * @see [lifecycleScope]
     * */
    fun getScope(): CoroutineScope = scope.value

    /** Coroutine context element provided by [Diagnostics.forComponent] for this fragment */
    private val logger: Lazy<LogExceptionHandler>

    init {
        // The lazy wrapper defers Diagnostics.forComponent until first use, so `this` is handed
        // over only after construction has finished.
        logger = lazy {
            Diagnostics.forComponent(
                this,
                EventSource.PLATFORM,
                "%s"
            )
        }
    }

    /* Sets the toolbar title of the current screen depending on the container it is presented in
     * - bottom sheet: BaseBottomSheetDialogFragment2 gets the title, BaseBottomSheetDialogFragment is left as is
     * - standalone view: the activity's action bar and title
     * */
    fun setTitleRes(@StringRes titleRes: Int) {
        setTitle(StringsHelper.getString(titleRes))
    }

    fun setTitle(title: String) {
        // Walks up the parent fragments until the first bottom-sheet container. The `break` inside
        // `when` leaves the loop with parentOfParents still non-null, which stops the activity
        // title from being set below.
        var parentOfParents: Fragment? = this.parentFragment
        while (parentOfParents != null) {
            parentOfParents = when (parentOfParents) {
                is BaseBottomSheetDialogFragment -> break
                is BaseBottomSheetDialogFragment2 -> {
                    BottomSheetUtils.setToolbarTitle(this, title)
                    break
                }
                else -> parentOfParents.parentFragment
            }
        }

        // This is reached with null only when no bottom-sheet ancestor exists. For example, a
        // fragment nested in a plain parent fragment inside an activity walks up to null and sets
        // both the action bar title and the activity title.
        if (parentOfParents == null) {
            (activity as? AppCompatActivity)?.supportActionBar?.title = title
            activity?.title = title
        }
    }

    override val TAG: String get() {
        return tagInfo.tag
    }

    /**
     * It is final so that no subclass can skip the ContextProvider wrapping of the inflater.
     */
    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater: LayoutInflater = super.onGetLayoutInflater(savedInstanceState)

        return ApiRegistry.getPlatformApi(ContextProvider::class.java)
            .inflateWith(layoutInflater, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this@BaseFragment.view ?: return

        // The collector is tied to the view lifecycle. Detaching the fragment destroys that view
        // and cancels this collector, and the re-attached view's onViewCreated launches a fresh
        // one.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(
                Lifecycle.State.STARTED
            ) {
                ApiRegistry.getPlatformApi(ContextProvider::class.java)
                    .observeKeys(PageThemeScope(0, intArrayOf().toSet()))
                    .collect {
                        // On every emission the fragment is detached and attached again,
                        // so that its view is created anew
                        parentFragment?.let { parent ->
                            val manager = parent.childFragmentManager
                            // Detach and attach run as two separate transactions, and commitNow
                            // executes each at once. This means the old view is torn down before
                            // the new one is created.
                            manager.beginTransaction().run {
                                detach(this@BaseFragment)
                                commitNow()
                            }
                            manager.beginTransaction().run {
                                attach(this@BaseFragment)
                                commitNow()
                            }
                        } ?: run {
                            // With no parent fragment, the activity's fragment manager is used
                            // instead. If there is no activity, the emission is ignored.
                            activity?.supportFragmentManager?.let { manager ->
                                manager.beginTransaction().run {
                                    detach(this@BaseFragment)
                                    commitNow()
                                }
                                manager.beginTransaction().run {
                                    attach(this@BaseFragment)
                                    commitNow()
                                }
                            }
                        }
                    }
            }
        }
    }

    /**
     * Both launch overrides are final so that every intent started from a subclass passes through
     * applyExtras first.
     */
    final override fun startActivity(intent: Intent, options: Bundle?) {
        ActivityResultHelper.applyExtras(this, intent)
        super.startActivity(intent, options)
    }

    @Deprecated("Deprecated in Java")
    final override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        ActivityResultHelper.applyExtras(this, intent)
        super.startActivityForResult(intent, requestCode, options)
    }
}
