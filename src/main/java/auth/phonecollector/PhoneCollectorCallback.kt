package auth.phonecollector

import analytics.pageview.EventParamsBuilder
import com.miroro.glass.auth.ui.phonecollector.PhoneCollectorBaseFragment
import com.miroro.glass.auth.ui.phonecollector.PhoneCollectorEnterPhoneFragment
import logging.LogTagged

/**
 * Callback shared by the phone collector screens. Kind 0 wraps a [PromoDiscountState2], or none, into a
 * [PromoDiscountContextImpl] (the promo discount controller's view model, which the controller builds
 * from null: no promo until a controller with one is bound); any other kind adds the enter-phone page parameters to an [EventParamsBuilder].
 */
class PhoneCollectorCallback(
    private val owner: LogTagged,
    private val kind: Int
) : (Any?) -> Any? {

    /**
     * Kind decides both how arg is cast and what is returned; a mismatched arg or owner throws
     * ClassCastException.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val input = arg as PromoDiscountState2?
            // This cast only asserts the owner type; its value is not used.
            owner as DefaultPromoDiscountViewController<*>
            PromoDiscountContextImpl(input)
        }
        else -> {
            val params = arg as EventParamsBuilder
            val fragment = owner as PhoneCollectorEnterPhoneFragment
            params.addPairs(
                *PhoneCollectorBaseFragment.buildTrackingPairs(
                    fragment.args.phoneStatus,
                    fragment.args.referrer
                )
            )
            // The enter-phone branch works only by adding to params, so it returns Unit.
            Unit
        }
    }
}
