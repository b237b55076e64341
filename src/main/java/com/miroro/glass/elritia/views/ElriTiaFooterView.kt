package com.miroro.glass.elritia.views

import analytics.pageview.PageTracker
import app.module3.ApiRegistry
import analytics.pageview.EventParamsBuilder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.scanner.ui.DismissPreciseLocationBannerAction
import app.scanner.ui.EnablePreciseLocationAction
import app.scanner.ui.FooterJoinClickListener
import app.scanner.ui.FooterLaunchClickListener
import app.scanner.ui.ShareLocationBannerAction
import app.styledtext.StringsHelper
import com.miroro.glass.elritia.R
import com.miroro.glass.elritia.databinding.FooterBinding
import footer.FooterViewData

/**
 * Click handler for the sign-in action: tracks the tap with the given extra parameters
 * and then runs the footer's sign-in callback.
 */
fun signInClickHandler(
    view: ElriTiaNonSignedInFooterView,
    footerView: ElriTiaFooterView,
    extraParams: () -> Map<String, Any>
): () -> Unit = {
    ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(view, "signIn") {
        // The map is read at tap time, not when the handler is built, so values that change later
        // are included.
        it.addPairs(*extraParams().toList().toTypedArray())
    }
    footerView.onSigninClick()
}

/**
 * Click handler for the feedback banner: tracks the tap with the given extra parameters
 * and then runs the footer's feedback callback.
 */
fun feedbackClickHandler(
    banner: ElriTiaFeedbackBanner,
    footerView: ElriTiaFooterView,
    extraParams: () -> Map<String, Any>
): () -> Unit = {
    ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(banner, "giveFeedback") {
        // As with sign-in, the parameters are rebuilt on each tap, and tracking runs before the
        // footer callback.
        it.addPairs(*extraParams().toList().toTypedArray())
    }
    footerView.onFeedbackClick()
}

/**
 * Footer of the scanner screen. From the user's location it offers one in-store action (sign in
 * when restricted, join or launch scan-and-go in a store that has it) and, from the footer data,
 * the precise-location banner or the in-store price share-location banner; out of store it asks
 * for feedback. The host (ElriTiaFragment) sets the callbacks.
 */
class ElriTiaFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : LinearLayout(context, attrs, defStyleAttrs) {

    /** What the action part of the footer offers. */
    enum class FooterType {
        NONE,
        IN_STORE_RESTRICTED,
        IN_STORE_JOIN,
        IN_STORE_LAUNCH,
    }

    companion object {
        /** Ordinal of the footer type shown before the first data arrives ([FooterType.NONE]). */
        const val DEFAULT_STATE = 0
    }

    /** Event params of the launch button: the host's analytics attributes. */
    open class TrackEventParams(private val attributes: () -> Map<String, Any?>) : (EventParamsBuilder) -> Unit {
        override fun invoke(builder: EventParamsBuilder) {
            builder.addPairs(*attributes().toList().toTypedArray())
        }
    }

    /** Event params of the join button, which only non-members see. */
    class JoinTrackEventParams(attributes: () -> Map<String, Any?>) : TrackEventParams(attributes) {
        override fun invoke(builder: EventParamsBuilder) {
            super.invoke(builder)
            builder.addPair(false, "isWalmartPlusMember")
        }
    }

    /** The join/launch footer. */
    val binding: FooterBinding

    var footerType: FooterType = FooterType.values()[DEFAULT_STATE]
        private set

    /** Analytics attributes of the scanner, read at each event. */
    var analyticsAttributes: () -> Map<String, Any> = { emptyMap() }

    /** Join or launch scan-and-go. */
    @JvmField
    var onActionClick: () -> Unit = {}
    var onSigninClick: () -> Unit = {}
    var onFeedbackClick: () -> Unit = {}
    var onRequestFineLocationPermissionClick: () -> Unit = {}
    var onInStorePriceShareLocationClick: () -> Unit = {}

    private val preciseLocationBanner = EnablePreciseLocationBanner(context)
    private val shareLocationBanner = SharePreciseLocationBanner(context)
    private val nonSignedInFooter = ElriTiaNonSignedInFooterView(context)
    private val actionFooter = ConstraintLayout(context)
    private val feedbackBanner = ElriTiaFeedbackBanner(context)

    private var data: ScannerFooterData? = null
    private var preciseLocationDismissed = false
    private var locationPermissionGranted = false

    init {
        orientation = VERTICAL
        for (part in listOf(preciseLocationBanner, shareLocationBanner, nonSignedInFooter, actionFooter, feedbackBanner)) {
            addView(part, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            part.visibility = GONE
        }
        binding = FooterBinding.inflate(LayoutInflater.from(context), actionFooter)

        val attributes: () -> Map<String, Any?> = { analyticsAttributes() }
        preciseLocationBanner.onEnableLocationClick = EnablePreciseLocationAction(preciseLocationBanner, this, attributes)
        preciseLocationBanner.onDismissClick = DismissPreciseLocationBannerAction(preciseLocationBanner, this, attributes)
        shareLocationBanner.onShareLocationClick = ShareLocationBannerAction(attributes, shareLocationBanner, this)
        nonSignedInFooter.signinAction = signInClickHandler(nonSignedInFooter, this) { analyticsAttributes() }
        feedbackBanner.giveFeedbackClick = feedbackClickHandler(feedbackBanner, this) { analyticsAttributes() }
        nonSignedInFooter.setData(
            FooterViewData(StringsHelper.getString(R.string.elri_tia_footer_sign_in_title)).apply {
                subtitle = StringsHelper.getString(R.string.elri_tia_footer_sign_in_button)
            }
        )
    }

    /** Shows the footer for [footerData]: the action for the user's location and the banners. */
    internal fun setData(footerData: ScannerFooterData) {
        data = footerData
        val location = footerData.userLocationResult
        footerType = when {
            !location.isInStore -> FooterType.NONE
            location.isRestricted -> FooterType.IN_STORE_RESTRICTED
            location.isInFendeMexEnabledStore && location.isWalmartPlusMember -> FooterType.IN_STORE_LAUNCH
            location.isInFendeMexEnabledStore -> FooterType.IN_STORE_JOIN
            else -> FooterType.NONE
        }
        nonSignedInFooter.visibility = if (footerType == FooterType.IN_STORE_RESTRICTED) VISIBLE else GONE
        when (footerType) {
            FooterType.IN_STORE_LAUNCH -> showAction(
                R.string.elri_tia_footer_launch_title,
                R.string.elri_tia_footer_launch_button,
                FooterLaunchClickListener(this, { analyticsAttributes() }),
            )
            FooterType.IN_STORE_JOIN -> showAction(
                R.string.elri_tia_footer_join_title,
                R.string.elri_tia_footer_join_button,
                FooterJoinClickListener(this, { analyticsAttributes() }),
            )
            else -> actionFooter.visibility = GONE
        }
        // Out of store there is nothing to act on in a store, so feedback is asked for instead.
        feedbackBanner.visibility = if (location.isInStore) GONE else VISIBLE
        refreshLocationBanner()
    }

    private fun showAction(titleRes: Int, buttonRes: Int, listener: OnClickListener) {
        binding.title.text = StringsHelper.getString(titleRes)
        binding.button.text = StringsHelper.getString(buttonRes)
        binding.button.setOnClickListener(listener)
        actionFooter.visibility = VISIBLE
    }

    /** Shows each location banner while its data asks for it and the user has not settled it. */
    fun refreshLocationBanner() {
        val footerData = data
        val showPrecise = footerData != null && footerData.showPreciseLocationBanner &&
            !preciseLocationDismissed && !locationPermissionGranted
        val showShare = footerData != null && footerData.showInStoreLocationBanner && !locationPermissionGranted
        preciseLocationBanner.visibility = if (showPrecise) VISIBLE else GONE
        shareLocationBanner.visibility = if (showShare) VISIBLE else GONE
    }

    /** The user closed the precise-location banner: it stays hidden on this screen. */
    fun onLocationBannerDismissClick() {
        preciseLocationDismissed = true
    }

    /** Fine location was granted: the banners asking for it go away. */
    fun onLocationPermissionGranted() {
        locationPermissionGranted = true
        refreshLocationBanner()
    }

}
