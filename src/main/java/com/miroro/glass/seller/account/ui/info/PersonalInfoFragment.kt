/*
 * Shows a seller's personal info as a list of rows, with a shimmer placeholder while loading, and
 * opens the name or password edit flow when the view model asks for it. In onViewCreated, three
 * LiveData observers connect it to the view model. profileData starts the edit flows through
 * launchers registered at construction. menuData builds the list adapter once the items arrive.
 * loadingData switches the shimmer on and off. A "networkCall" timing phase starts after the
 * observers are attached and ends on the loaded menu, and a "renderPage" phase then times the
 * adapter setup.
 */
package com.miroro.glass.seller.account.ui.info

import analytics.pageview.ActivityResultHelper
import analytics.pageview.AnalyticsPageData
import analytics.pageview.PageTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.viewModels
import com.miroro.glass.seller.account.ui.account.model.Profile
import com.miroro.glass.seller.common.shared.ui.SellerCommonAuthBaseFragment
import com.miroro.glass.seller.common.shared.ui.SellerGlobalErrorStateView
import seller.contracts.EditNameContract
import seller.contracts.EditPasswordContract
import seller.ui.controls.ButtonOptions
import databinding.SellerAccountPersonalInfoFragmentBinding
import seller.account.event.AccountEvent
import event.MenuState
import glass.platform.design.components.WcpAlert
import seller.info.InfoFragment
import seller.account.infomenu.PersonalInfoViewModel
import lifecycle.LifecycleProperty
import personalinfo.InfoItemDecoration
import personalinfo.PersonalInfoActionHandler
import personalinfo.ProfileChangeListener
import app.module3.ApiRegistry
import app.seller.state2.SellerBaseViewModel
import app.account.tracking.NameEditClickTracker
import app.account.tracking.PasswordEditClickTracker
import app.account.tracking.PersonalInfoPageTracker

class PersonalInfoFragment : SellerCommonAuthBaseFragment("PersonalInfoFragment") {
    val viewModel by viewModels<PersonalInfoViewModel>()
    /**
     * The binding is scoped to the view lifecycle and assigned in onCreateView, so every binding
     * read below must happen while the view exists.
     */
    var binding by LifecycleProperty<SellerAccountPersonalInfoFragmentBinding> { viewLifecycleOwner.lifecycle }
    /**
     * Both launchers are fields so they are registered while the fragment is constructed, as the
     * Activity Result API requires before the fragment is created; edit results go to the listener
     * and handler passed here.
     */
    val nameEditLauncher: ActivityResultLauncher<Profile> =
        ActivityResultHelper.registerWithExtras(this, EditNameContract(), ProfileChangeListener(this)) as ActivityResultLauncher<Profile>
    val passwordEditLauncher: ActivityResultLauncher<Unit> =
        ActivityResultHelper.registerWithExtras(this, EditPasswordContract(), PersonalInfoActionHandler(this)) as ActivityResultLauncher<Unit>
    override fun alert(): WcpAlert = binding.alert
    override fun globalErrorView(): SellerGlobalErrorStateView = binding.errorStateView
    override fun pageName(): String {
        return "personalInfo"
    }

    override fun sellerViewModel(): SellerBaseViewModel {
        return viewModel
    }

    override fun onLoadingChanged(show: Boolean) {
        // Here this means not loading: show=true gives false, so the shimmer becomes VISIBLE and
        // the list GONE; show=false reverses both.
        with(!show) {
            binding.shimmerLayout.visibility = if (this) View.GONE else View.VISIBLE
            binding.recyclerView.visibility = if (this) View.VISIBLE else View.GONE
        }
    }

    /**
     * Initial and retry loads both just ask the view model to reload the profile; the two flags
     * are not read.
     */
    override fun showLoading(isInitial: Boolean, isRetry: Boolean) {
        viewModel.loadProfile()
    }

    /**
     * show=true makes the container visible, animates the shimmer and hides the list; show=false
     * stops the animation and reveals the list.
     */
    fun setShimmerVisible(show: Boolean) {
        binding.contentLayout.visibility = if (show) View.VISIBLE else View.GONE
        if (show) binding.shimmerLayout.startShimmer() else binding.shimmerLayout.stopShimmer()
        binding.recyclerView.visibility = if (show) View.GONE else View.VISIBLE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SellerAccountPersonalInfoFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyOptions(ButtonOptions(null, false, true, true, false, null, null))
        ApiRegistry.getPlatformApi(PageTracker::class.java)
            .bindFragmentEvents(this@PersonalInfoFragment, PersonalInfoPageTracker(properties = analyticsAttributes()))
        with(viewModel) {
            profileData.observe(viewLifecycleOwner) {
                when (it) {
                    is AccountEvent.NavigateToNameFragment -> {
                        ApiRegistry.getPlatformApi(PageTracker::class.java)
                            .trackViewEvent(
                                binding.root,
                                "nameEditClick",
                                NameEditClickTracker(properties = analyticsAttributes())
                            )
                        // The profile from the event is the launcher input; the edit result comes
                        // back through ProfileChangeListener.
                        nameEditLauncher.launch(it.profile)
                    }

                    is AccountEvent.NavigateToPasswordFragment -> {
                        ApiRegistry.getPlatformApi(PageTracker::class.java)
                            .trackViewEvent(
                                binding.root,
                                "passwordEditClick",
                                PasswordEditClickTracker(properties = analyticsAttributes())
                            )
                        // The password flow needs no input, so Unit is passed.
                        passwordEditLauncher.launch(Unit)
                    }

                    // The loaded profile reaches the screen through menuData, which lists its rows.
                    is AccountEvent.LoadAccountInfo -> Unit
                }
            }
            menuData.observe(viewLifecycleOwner) {
                when (it) {
                    is MenuState.Loaded -> run {
                        // This closes the phase opened at the end of onViewCreated; observers only
                        // fire once the lifecycle starts, so the start always comes first.
                        performanceTracker.endPhases("networkCall")
                        performanceTracker.startPhases("renderPage")
                        setShimmerVisible(false)
                        binding.recyclerView.visibility = View.VISIBLE
                        binding.recyclerView.apply {
                            adapter = InfoFragment(it.items, it.onItemClick)
                            // Without this check, each later Loaded emission would add another
                            // decoration and stack the item spacing.
                            if (itemDecorationCount == 0) {
                                addItemDecoration(InfoItemDecoration(context))
                            }
                        }
                        binding.recyclerView.adapter = InfoFragment(it.items, it.onItemClick)
                        performanceTracker.endPhases("renderPage")
                        // The page view is tracked only after the rows are on screen, once per
                        // Loaded emission.
                        trackPageView(AnalyticsPageData(name = "personalInfo"))
                    }

                    else -> {}
                }
            }
            // True shows the shimmer and hides the list; false does the reverse.
            loadingData.observe(viewLifecycleOwner) {
                setShimmerVisible(it)
            }
            // This runs after the observers are attached, so the matching endPhases call in the
            // menuData observer has a started phase to close.
            performanceTracker.startPhases("networkCall")
        }
    }
}
